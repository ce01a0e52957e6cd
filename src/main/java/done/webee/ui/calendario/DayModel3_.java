package done.webee.ui.calendario;

import android.widget.RadioGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import done.webee.R;
import done.webee.data.model.alacarte.ReservationSlot;

import java.util.List;
import java.util.Objects;

public class DayModel3_ extends DayModel3 implements GeneratedModel<DayModel3.Holder>, DayModel3Builder {

  @Override
  protected DayModel3.Holder createNewHolder() {
    return new DayModel3.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_day3;
  }

  /**
   * The first bind adds one button per day. A rebuilt copy bound to the same row keeps those
   * buttons and the day already checked, and takes over the selection listener.
   */
  @Override
  public void bind(DayModel3.Holder holder) {
    RadioGroup group = holder.containerRadioGroup;
    int index = group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
    if (index < 0) {
      super.bind(holder);
      return;
    }
    selectedDate = reservationSlotList.get(index).date;
    group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
      int checkedButtonIndex = radioGroup.indexOfChild(radioGroup.findViewById(checkedId));
      adapterCallbacks.onSlotSelected(checkedButtonIndex);
      selectedDate = reservationSlotList.get(checkedButtonIndex).date;
    });
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DayModel3.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DayModel3.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DayModel3_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public DayModel3_ reservationSlotList(List<ReservationSlot> reservationSlotList) {
    onMutation();
    this.reservationSlotList = reservationSlotList;
    return this;
  }

  public DayModel3_ adapterCallbacks(CalendarioController.AdapterCallbacks adapterCallbacks) {
    onMutation();
    this.adapterCallbacks = adapterCallbacks;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Compared by identity, so every rebuilt copy is bound and picks up the day checked in the view.
   */
  @Override
  public boolean equals(Object o) {
    return o == this;
  }

  @Override
  public int hashCode() {
    return 31 * super.hashCode() + Objects.hashCode(reservationSlotList);
  }

  @Override
  public String toString() {
    return "DayModel3_{reservationSlotList=" + reservationSlotList + "}" + super.toString();
  }
}
