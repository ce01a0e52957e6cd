/*
 * Day picker that fills a horizontal RadioGroup with one button per reservation slot. Each button
 * is labelled with the weekday, day of month and month parsed from the slot's date. The first
 * button starts checked and sets selectedDate. Each later change reports the button's index
 * through adapterCallbacks and updates selectedDate. CalendarioActivity reads getSelectedDate when
 * it builds the due date.
 */
package done.webee.ui.calendario;

import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import done.webee.R;
import done.webee.base.BaseEpoxyHolder;
import done.webee.data.model.alacarte.ReservationSlot;
import done.webee.util.DateUtil;

import java.util.List;

public abstract class DayModel3 extends EpoxyModelWithHolder<DayModel3.Holder> {

    List<ReservationSlot> reservationSlotList;

    CalendarioController.AdapterCallbacks adapterCallbacks;

    /**
     * The date string of the checked slot, returned to the activity by getSelectedDate.
     */
    String selectedDate;

    @Override
    public void bind(DayModel3.Holder holder) {

        holder.containerRadioGroup.setOrientation(RadioGroup.HORIZONTAL);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One params object is shared by all buttons, giving each a 64 px right margin for
        // spacing.
        params.setMargins(0, 0, 64, 0);
        for (int i = 0; i < reservationSlotList.size(); i++) {


            RadioButton radioButton = new RadioButton(holder.containerRadioGroup.getContext());
            radioButton.setBackground(ContextCompat.getDrawable(holder.containerRadioGroup.getContext(), R.drawable.selector_calendario));
            radioButton.setLayoutParams(params);
            radioButton.setGravity(Gravity.CENTER);
            // An empty StateListDrawable hides the radio circle, so only the selector background
            // and text color show the checked state.
            radioButton.setButtonDrawable(new StateListDrawable());
            radioButton.setPadding(64, 64, 64, 64);
            // Ids start at 100: the third button gets 102. The listener maps a checked id back to
            // its position with indexOfChild, not by subtraction.
            radioButton.setId(i + 100);
            radioButton.setTextColor(new ColorStateList(new int[][]{
                    new int[]{android.R.attr.state_checked},
                    new int[]{}
            }, new int[]{
                    radioButton.getContext().getResources().getColor(R.color.black),
                    radioButton.getContext().getResources().getColor(R.color.grey)
            }));

            // The default check happens before the listener is attached, so it fires no callback,
            // and selectedDate is set directly instead.
            if (i == 0) {
                radioButton.setChecked(true);
                selectedDate = reservationSlotList.get(i).date;
            }

            String date = reservationSlotList.get(i).date;
            // The label has three parts — upper-cased weekday, day of month and month name —
            // separated by blank lines.
            radioButton.setText(DateUtil.getWeekdayName(date).toUpperCase() + "\n\n" + DateUtil.getDayOfMonth(date) + "\n\n" + DateUtil.getMonthName(date));
            holder.containerRadioGroup.addView(radioButton);
        }

        holder.containerRadioGroup.check(holder.containerRadioGroup.getCheckedRadioButtonId());
        holder.containerRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // The child index equals the slot index because buttons are added in list order. The
            // callback runs before selectedDate is updated.
            int checkedButtonIndex = group.indexOfChild(group.findViewById(checkedId));
            adapterCallbacks.onSlotSelected(checkedButtonIndex);
            selectedDate = reservationSlotList.get(checkedButtonIndex).date;
        });
    }


    /**
     * Null until bind runs with a non-empty slot list.
     */
    public String getSelectedDate() {
        return selectedDate;
    }

    class Holder extends BaseEpoxyHolder {

        @BindView(R.id.radiogroup_day_model_container)
        RadioGroup containerRadioGroup;

    }
}
