/*
 * Feeds a list of AvailableRooms into a list-style view, with one row per room showing its room
 * number in a checked text cell.
 */
package done.webee.ui.lifeco_therapy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;

import done.webee.R;
import done.webee.data.model.AvailableRooms;

import java.util.List;

public class TherapyRoomAdapter extends ArrayAdapter<AvailableRooms> {
    private Context mContext;
    private List<AvailableRooms> availableRoomsList;

    public TherapyRoomAdapter(@NonNull Context context,  List<AvailableRooms> list) {
        super(context, 0 , list);
        mContext = context;
        availableRoomsList = list;
    }

    @NonNull
    @Override
    public View getView(int position,  View convertView,  ViewGroup parent) {
        // Reuses a recycled row when one is given and inflates cell_radio_button only for new
        // rows; a reused row just has its text replaced.
        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_radio_button, parent,false);
        }
        // Reads from the list passed to the constructor, the same one ArrayAdapter holds, so
        // position must be within its size.
        AvailableRooms availableRooms = availableRoomsList.get(position);
        CheckedTextView remoteRadioButton = convertView.findViewById(R.id.radio_button);
        remoteRadioButton.setText(availableRooms.roomNo);
        return convertView;
    }


}
