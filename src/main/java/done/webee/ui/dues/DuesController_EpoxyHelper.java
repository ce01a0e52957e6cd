package done.webee.ui.dues;

import com.airbnb.epoxy.ControllerHelper;

/**
 * Epoxy's helper for DuesController: found by name when the controller is created, it gives the
 * auto model field textHeaderModel_ a fresh header model with a fixed id before each build.
 */
public class DuesController_EpoxyHelper extends ControllerHelper<DuesController> {
  private final DuesController controller;

  public DuesController_EpoxyHelper(DuesController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    controller.textHeaderModel_ = new DuesHeaderModel_();
    controller.textHeaderModel_.id(-1);
    setControllerToStageTo(controller.textHeaderModel_, controller);
  }
}
