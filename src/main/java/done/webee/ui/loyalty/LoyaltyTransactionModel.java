/*
 * Epoxy row for one stay. bind fills in the hotel name, a check-in / check-out line and the signed
 * earned points. It then shows the stay's details in a nested list driven by this model's own
 * TransactionDetailController. Finally it tints the header indicator with the app's secondary
 * color.
 */
package done.webee.ui.loyalty;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyRecyclerView;

import done.webee.R;
import done.webee.app.WeBeeApp;
import done.webee.base.BaseEpoxyHolder;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.LoyaltyTransactionDetail;
import done.webee.util.StyleUtil;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public abstract class LoyaltyTransactionModel
        extends EpoxyModelWithHolder<LoyaltyTransactionModel.TransactionHolder> {

    String hotelName;
    String checkinDate;
    String checkoutDate;
    int earnedPoint;
    List<LoyaltyTransactionDetail> loyaltyTransactionDetails;
    /**
     * Each model instance owns its controller, and bind reattaches it to whichever recycled holder
     * it is given.
     */
    TransactionDetailController loyaltyController = new TransactionDetailController();

    @Override
    public void bind(final TransactionHolder holder) {
        // An empty name or a missing date leaves the view's previous text in place, while the
        // point view is cleared on zero.
        if (!TextUtils.isEmpty(hotelName))
            holder.textViewHHotelName.setText(hotelName);
        // Both dates must be present; "18-10-2018" and "22-10-2018" give "18-10-2018 /
        // 22-10-2018".
        if (!TextUtils.isEmpty(checkoutDate) && !TextUtils.isEmpty(checkinDate))
            holder.textViewBooking.setText(String.format("%s / %s", checkinDate, checkoutDate));
        // Zero clears the point text.
        if (earnedPoint != 0) {
            // The points label resource is appended to the format. So 12000 renders as "+12.000 "
            // plus the label, and -5000 as "-5.000 " plus the label; Locale.GERMAN supplies the
            // dot grouping.
            if (earnedPoint > 0) {
                String pointFormatted =
                        NumberFormat.getNumberInstance(Locale.GERMAN).format(earnedPoint);
                String value = String.format("+%s " + WeBeeApp
                        .getInstance()
                        .getString(R.string.label_points), String.valueOf(pointFormatted));
                holder.textViewPoint.setText(value);
            } else {
                String pointFormatted =
                        NumberFormat.getNumberInstance(Locale.GERMAN).format(earnedPoint);
                String value = String.format("%s " + WeBeeApp
                        .getInstance()
                        .getString(R.string.label_points), String.valueOf(pointFormatted));
                holder.textViewPoint.setText(value);
            }
        } else {
            holder.textViewPoint.setText("");
        }



        // A new layout manager is created on every bind, replacing any that the recycled view
        // already had.
        LinearLayoutManager layoutManager = new LinearLayoutManager(WeBeeApp.getInstance());
        holder.detailRecyclerView.setLayoutManager(layoutManager);
        holder.detailRecyclerView.setController(loyaltyController);

        // With null details the controller keeps its previous data, if it has any, so the nested
        // list is not cleared.
        if (loyaltyTransactionDetails != null)
            loyaltyController.setData(loyaltyTransactionDetails);

        // The indicator is tinted on every bind with the current secondary color from
        // LocalDataManager.
        Drawable indicatorDrawable = StyleUtil.getTintedDrawable(
                WeBeeApp.getInstance(),
                R.drawable.ic_expansion_header_indicator_grey_24dp,
                LocalDataManager.getGenericColorSecondary());
        holder.headerIndicator.setImageDrawable(indicatorDrawable);

    }

    @Override
    public void unbind(TransactionHolder holder) {
        super.unbind(holder);
    }


    class TransactionHolder extends BaseEpoxyHolder {
        @BindView(R.id.textview_transaction_hotel_name)
        TextView textViewHHotelName;
        @BindView(R.id.textview_transaction_booking)
        TextView textViewBooking;
        @BindView(R.id.textview_transaction_point)
        TextView textViewPoint;
        @BindView(R.id.headerIndicator)
        ImageView headerIndicator;
        @BindView(R.id.recyclerview_transaction_detail)
        EpoxyRecyclerView detailRecyclerView;
    }
}
