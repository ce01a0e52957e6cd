/*
 * Renders each available slot as a checkable row showing its saat text, reusing recycled rows
 * where it can.
 */
package done.webee.ui.lifeco_therapy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import done.webee.R;
import done.webee.data.model.AvailableSlots;

import java.util.List;

public class TherapySlotsAdapter extends ArrayAdapter<AvailableSlots> {
    private Context mContext;
    private List<AvailableSlots> availableSlotsList;

    public TherapySlotsAdapter(Context context, List<AvailableSlots> availableSlotsList) {
        // Resource id 0 is passed because getView inflates the row itself, and the list is also
        // kept here for the lookups in getView.
        super(context, 0, availableSlotsList);
        this.mContext = context;
        this.availableSlotsList = availableSlotsList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation happens only when no recycled row is offered, and a reused row just gets new
        // text.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_radio_button, parent, false);
        }

        // Get the data item for this position
        AvailableSlots slots = availableSlotsList.get(position);
        // Show the slot time on the radio button
        CheckedTextView radioButton = convertView.findViewById(R.id.radio_button);
        radioButton.setText(slots.saat);

        return convertView;
    }
}
