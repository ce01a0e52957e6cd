package done.webee.ui.loyalty;

import com.airbnb.epoxy.ControllerHelper;

/**
 * Epoxy's helper for LoyaltyController: found by name when the controller is created, it gives the
 * auto model field textHeaderModel_ a fresh header model with a fixed id before each build.
 */
public class LoyaltyController_EpoxyHelper extends ControllerHelper<LoyaltyController> {
  private final LoyaltyController controller;

  public LoyaltyController_EpoxyHelper(LoyaltyController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    controller.textHeaderModel_ = new TextHeaderModel_();
    controller.textHeaderModel_.id(-1);
    setControllerToStageTo(controller.textHeaderModel_, controller);
  }
}
