/*
 * Epoxy model for a row that shows the selected stay's check-in and check-out dates next to a down
 * arrow, with a click listener on the text.
 */
package done.webee.ui.service_list;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import done.webee.R;
import done.webee.app.WeBeeApp;
import done.webee.base.BaseEpoxyHolder;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.util.DateUtil;
import done.webee.util.StyleUtil;

import org.joda.time.DateTime;

public abstract class EpoxyStaySelectionModel extends EpoxyModelWithHolder<EpoxyStaySelectionModel.StaySelectionHolder> {

    View.OnClickListener clickListener;

    Booking selectedStay;

    @Override
    public void bind(StaySelectionHolder holder) {
        // selectedStay must be set before bind, since its checkIn and checkOut are read with no
        // null check. Both timestamps are parsed, formatted as day-month-year, and joined as
        // "checkIn / checkOut".
        DateTime checkIn = DateUtil.parseTimestamp(selectedStay.checkIn);
        DateTime checkOut = DateUtil.parseTimestamp(selectedStay.checkOut);
        String checkInText = DateUtil.formatDateTime(checkIn, "dd-MM-YYYY");
        String checkOutText = DateUtil.formatDateTime(checkOut, "dd-MM-YYYY");
        // The arrow goes in the end slot of the compound drawables, tinted with the stored
        // secondary colour, and is loaded through the app instance rather than the view's context.
        holder.staySelectionTextview.setCompoundDrawablesWithIntrinsicBounds(null, null,
                StyleUtil.getTintedDrawable(WeBeeApp.getInstance(), R.drawable.ic_arrow_down, LocalDataManager.getGenericColorSecondary()), null);
        holder.staySelectionTextview.setText(String.format("%s / %s", checkInText, checkOutText));
        holder.staySelectionTextview.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(StaySelectionHolder holder) {
        super.unbind(holder);
    }

    class StaySelectionHolder extends BaseEpoxyHolder {
        @BindView(R.id.textview_stay_selection)
        TextView staySelectionTextview;
    }
}
