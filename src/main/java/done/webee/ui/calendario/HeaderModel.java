package done.webee.ui.calendario;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import done.webee.R;

/**
 * Title and explanation shown above the reservation form.
 */
public abstract class HeaderModel extends EpoxyModelWithHolder<HeaderModel.Holder> {
    String title;
    String message;

    @Override
    public void bind(Holder holder) {
        holder.titleTextView.setText(title);
        holder.messageTextView.setText(message);
    }

    static class Holder extends EpoxyHolder {
        TextView titleTextView;
        TextView messageTextView;

        @Override
        protected void bindView(View itemView) {
            titleTextView = itemView.findViewById(R.id.textview_title);
            messageTextView = itemView.findViewById(R.id.textview_subtitle);
        }
    }
}
