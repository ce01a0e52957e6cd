package done.webee.ui.calendario;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import done.webee.R;

import java.util.List;

/**
 * Radio list of the chosen day's time slots ("HH:mm"). The checked slot is read from the view.
 */
public abstract class TimeSlotModel extends EpoxyModelWithHolder<TimeSlotModel.Holder> {
    List<String> timeSlotList;
    Holder holder;

    @Override
    public void bind(Holder holder) {
        this.holder = holder;
        RadioGroup group = holder.radioGroup;
        // A rebuilt model for the same day keeps the buttons and the slot already checked.
        if (timeSlotList == null || timeSlotList.equals(group.getTag())) {
            return;
        }
        group.removeAllViews();
        group.setTag(timeSlotList);
        TextView titleTextView = new TextView(group.getContext());
        titleTextView.setText(R.string.label_reservation_time_uppercase);
        group.addView(titleTextView);
        for (String timeSlot : timeSlotList) {
            RadioButton radioButton = new RadioButton(group.getContext());
            radioButton.setText(timeSlot);
            group.addView(radioButton);
        }
    }

    /**
     * The checked slot, or "" when none is checked.
     */
    public String getSelectedTimeSlot() {
        if (holder == null) {
            return "";
        }
        RadioButton checked = holder.radioGroup.findViewById(holder.radioGroup.getCheckedRadioButtonId());
        return checked != null ? checked.getText().toString() : "";
    }

    static class Holder extends EpoxyHolder {
        RadioGroup radioGroup;

        @Override
        protected void bindView(View itemView) {
            radioGroup = itemView.findViewById(R.id.radiogroup);
        }
    }
}
