/*
 * Builds the reservation screen's list from two inputs: the restaurant's slots and the selected
 * day index. Each build adds, in order, a header, the day picker, the chosen day's time slots, a
 * party-size row and a note row. CalendarioActivity reads the models back in this order. The index
 * must be valid for the list, since data.get throws on an empty list or an out-of-range index.
 */
package done.webee.ui.calendario;

import android.content.Context;

import com.airbnb.epoxy.Typed2EpoxyController;

import done.webee.R;
import done.webee.data.model.alacarte.ReservationSlot;

import java.util.List;

public class CalendarioController extends Typed2EpoxyController<List<ReservationSlot>,Integer> {

    AdapterCallbacks adapterCallbacks;
    Context context;

    /**
     * The callbacks go to the day picker so that selections reach the activity, which calls
     * setData again.
     */
    public CalendarioController(CalendarioController.AdapterCallbacks adapterCallbacks,Context context) {
        this.adapterCallbacks = adapterCallbacks;
        this.context = context;
    }

    @Override
    protected void buildModels(List<ReservationSlot> data, Integer selectedIndex) {

        new HeaderModel_()
                .id("header_model")
                .title(context.getResources().getString(R.string.label_reservation_uppercase))
                .message(context.getResources().getString(R.string.message_provide_reservation_info))
        .addTo(this);

        new DayModel3_()
                .id("radiogroup")
                .reservationSlotList(data)
                .adapterCallbacks(adapterCallbacks)
        .addTo(this);

        // Only the selected day's timeSlots are shown. A new index passed to setData rebuilds this
        // row.
        new TimeSlotModel_()
                .setLabel("slot_model")
                .setTimeSlotList(data.get(selectedIndex).timeSlots)
        .addTo(this);

        new PeopleCountModel_()
                .setLabel("people_count_model")
        .addTo(this);

        new NoteModel_()
                .id("note_model")
        .addTo(this);
    }

    /**
     * Receives the position of the chosen day, which becomes the next selectedIndex.
     */
    public interface AdapterCallbacks {
        void onSlotSelected(int adapterPosition);
    }


}
