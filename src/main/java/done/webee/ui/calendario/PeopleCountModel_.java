package done.webee.ui.calendario;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import done.webee.R;

public class PeopleCountModel_ extends PeopleCountModel implements GeneratedModel<PeopleCountModel.Holder> {

  @Override
  protected PeopleCountModel.Holder createNewHolder() {
    return new PeopleCountModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_people_count;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PeopleCountModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(PeopleCountModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The label is the model's id.
   */
  public PeopleCountModel_ setLabel(CharSequence label) {
    super.id(label);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Compared by identity, so every rebuilt copy is bound and can read the view's current input.
   */
  @Override
  public boolean equals(Object o) {
    return o == this;
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  @Override
  public String toString() {
    return "PeopleCountModel_{}" + super.toString();
  }
}
