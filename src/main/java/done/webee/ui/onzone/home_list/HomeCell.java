package done.webee.ui.onzone.home_list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.model.Booking;

/**
 * Shows the name of one home (the booking's address name).
 */
public class HomeCell extends SimpleCell<Booking, HomeCell.ViewHolder> {

    public HomeCell(Booking booking) {
        super(booking);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_home;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
        // With no stored booking the row stays empty.
        Booking booking = getItem();
        holder.homeNameTextView.setText(booking != null ? booking.homeNumber : "");
    }

    static class ViewHolder extends SimpleViewHolder {
        TextView homeNameTextView;

        ViewHolder(View itemView) {
            super(itemView);
            homeNameTextView = itemView.findViewById(R.id.textview_home_name);
        }
    }
}
