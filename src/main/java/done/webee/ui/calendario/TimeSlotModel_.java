package done.webee.ui.calendario;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import done.webee.R;

import java.util.List;
import java.util.Objects;

public class TimeSlotModel_ extends TimeSlotModel implements GeneratedModel<TimeSlotModel.Holder> {

  @Override
  protected TimeSlotModel.Holder createNewHolder() {
    return new TimeSlotModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.dynamic_component_model_radio_group;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TimeSlotModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(TimeSlotModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The label is the model's id.
   */
  public TimeSlotModel_ setLabel(CharSequence label) {
    super.id(label);
    return this;
  }

  public TimeSlotModel_ setTimeSlotList(List<String> timeSlotList) {
    onMutation();
    this.timeSlotList = timeSlotList;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Compared by identity, so every rebuilt copy is bound and can read the view's checked slot.
   */
  @Override
  public boolean equals(Object o) {
    return o == this;
  }

  @Override
  public int hashCode() {
    return 31 * super.hashCode() + Objects.hashCode(timeSlotList);
  }

  @Override
  public String toString() {
    return "TimeSlotModel_{timeSlotList=" + timeSlotList + "}" + super.toString();
  }
}
