package done.webee.ui.lifeco_therapy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;

import done.webee.R;
import done.webee.data.model.Therapies;

import java.util.List;

/**
 * Shows each therapy name in a single checkable row. The list passed in is kept and read directly.
 */
public class TherapyAdapter extends ArrayAdapter<Therapies> {
    private Context mContext;
    private List<Therapies> therapiesList;

    public TherapyAdapter(@NonNull Context context, List<Therapies> list) {
        super(context, 0, list);
        mContext = context;
        therapiesList = list;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_radio_button, parent, false);
        }
        CheckedTextView radioButton = convertView.findViewById(R.id.radio_button);
        radioButton.setText(therapiesList.get(position).name);
        return convertView;
    }
}
