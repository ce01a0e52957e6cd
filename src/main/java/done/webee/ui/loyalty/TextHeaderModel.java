package done.webee.ui.loyalty;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import done.webee.R;
import done.webee.data.local.LocalDataManager;

/**
 * Section title above the transaction list, in the secondary colour.
 */
public abstract class TextHeaderModel extends EpoxyModelWithHolder<TextHeaderModel.Holder> {
    String title;

    @Override
    public void bind(Holder holder) {
        holder.titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        holder.titleTextView.setText(title);
    }

    static class Holder extends EpoxyHolder {
        TextView titleTextView;

        @Override
        protected void bindView(View itemView) {
            titleTextView = itemView.findViewById(R.id.textview_section_title);
        }
    }
}
