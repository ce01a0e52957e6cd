/*
 * List item that shows one checkable chip per reservation slot inside a single-selection
 * ChipGroup. It uses color state lists so checked and unchecked chips differ in stroke and text
 * color. Chips are added in list order, so a chip's child index equals its slot's index. Checking
 * a chip reports that index through adapterCallbacks.
 */
package done.webee.ui.calendario;

import android.content.res.ColorStateList;
import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import done.webee.R;
import done.webee.base.BaseEpoxyHolder;
import done.webee.data.model.alacarte.ReservationSlot;

import java.util.List;

public abstract class DayModel extends EpoxyModelWithHolder<DayModel.Holder> {

    /**
     * Both fields must be set before bind: bind iterates the list, and the listener calls the
     * callbacks.
     */
    List<ReservationSlot> reservationSlotList;

    CalendarioController.AdapterCallbacks adapterCallbacks;

    @Override
    public void bind(DayModel.Holder holder) {
        // Single selection keeps at most one chip checked, so checkedId identifies one slot.
        holder.dayContainerChipGrop.setSingleSelection(true);
        holder.dayContainerChipGrop.removeAllViews();
        for (int i = 0;i< reservationSlotList.size();i++) {

            Chip chip = new Chip(holder.dayContainerChipGrop.getContext());
            chip.setText(reservationSlotList.get(i).date + "\nrobin");
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setCheckedIcon(null);
            chip.setChipCornerRadius(20);
            chip.setChipStrokeWidth(8);
            chip.setHeight(500);
            chip.setWidth(300);
            chip.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            // The first matching state wins, so "checked" must come before the empty catch-all
            // set. A checked chip gets a palette_1 stroke and black text; any other chip gets a
            // grey_light stroke and grey text.
            final int[][] states = new int[][]{
                    new int[]{android.R.attr.state_checked},
                    new int[]{}
            };

            final int[] colors = new int[]{
                    holder.dayContainerChipGrop.getContext().getResources().getColor(R.color.palette_1),
                    holder.dayContainerChipGrop.getContext().getResources().getColor(R.color.grey_light)
            };

            ColorStateList strokeColor = new ColorStateList(states, colors);



            // A single empty state set makes the background white in every state.
            ColorStateList backgroundColor = new ColorStateList(new int[][]{
                    new int[]{}
            }, new int[] {

                    holder.dayContainerChipGrop.getContext().getResources().getColor(R.color.white)
            });

            ColorStateList textColor = new ColorStateList(states, new int[]{
                    holder.dayContainerChipGrop.getContext().getResources().getColor(R.color.black),
                    holder.dayContainerChipGrop.getContext().getResources().getColor(R.color.grey)

            });
            chip.setChipBackgroundColor(backgroundColor);
            chip.setChipStrokeColor(strokeColor);
            chip.setTextColor(textColor);
            chip.setChipStrokeWidth(8);


            // The group is cleared before the loop, so each bind holds one chip per slot.
            holder.dayContainerChipGrop.addView(chip);
        }

        holder.dayContainerChipGrop.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                // checkedId is a view id; it is mapped to the chip's position, which matches the slot list.
                int position = group.indexOfChild(group.findViewById(checkedId));
                // When the selection is cleared, checkedId is View.NO_ID. findViewById then gives
                // null and indexOfChild gives -1, so nothing is reported.
                if (position >= 0) {
                    adapterCallbacks.onSlotSelected(position);
                }
            }
        });

    }

    /**
     * BaseEpoxyHolder fills the annotated field from the item view.
     */
    static class Holder extends BaseEpoxyHolder {

        @BindView(R.id.chipgroup_calendario_day_container)
        ChipGroup dayContainerChipGrop;
    }
}
