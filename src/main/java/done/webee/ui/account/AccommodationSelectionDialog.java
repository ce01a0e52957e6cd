package done.webee.ui.account;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.greenrobot.eventbus.EventBus;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.event.OnRefreshStayListEvent;

import java.util.List;

/**
 * Lets the user switch the selected stay among the stored stays. A pick is saved as the selected
 * stay and the stay list is refreshed, which rebuilds the screens that show it.
 */
public class AccommodationSelectionDialog extends DialogFragment {

    public static AccommodationSelectionDialog newInstance() {
        return new AccommodationSelectionDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<Booking> stays = LocalDataManager.getStayList();
        Booking selectedStay = LocalDataManager.getSelectedStay();
        String[] labels = new String[stays.size()];
        int checkedItem = -1;
        for (int i = 0; i < stays.size(); i++) {
            Booking stay = stays.get(i);
            // For example "Seabreeze Inn - Room: 204"; a stay without rooms shows only the hotel.
            labels[i] = (stay.hotelName != null ? stay.hotelName : "")
                    + (stay.rooms != null && stay.rooms.length > 0 ? " - " + getString(R.string.label_room_number) + ": " + stay.rooms[0] : "");
            if (selectedStay != null && stay.id != null && stay.id.equals(selectedStay.id)) {
                checkedItem = i;
            }
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.label_my_accommodations_uppercase)
                .setSingleChoiceItems(labels, checkedItem, (dialog, which) -> {
                    Booking stay = stays.get(which);
                    LocalDataManager.saveSelectedAccommodationId(stay.id);
                    LocalDataManager.saveSelectedStay(stay);
                    EventBus.getDefault().post(new OnRefreshStayListEvent(true));
                    dialog.dismiss();
                })
                .create();
    }
}
