/*
 * Shows one ElektraLoyaltyCard in a SimpleRecyclerView cell: its type as the title, its
 * description, and its start and end dates reformatted as a range. onBindViewHolder reads the card
 * with getItem and sets every TextView on each bind, falling back to empty text. A recycled view
 * therefore never keeps another card's values.
 */
package done.webee.ui.elektra;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.util.DateUtil;

public class ElektraLoyaltyCardCell extends SimpleCell<ElektraLoyaltyCard, ElektraLoyaltyCardCell.ViewHolder>{

    /**
     * Pattern used to parse the raw start and end dates; formatDate renders them as
     * day/month/year.
     */
    static String format = "yyyy-MM-dd HH:mm:ss.SSS";

    /**
     * Parses dateRaw with format and renders it as "dd/MM/yyyy", so a raw value carrying time and
     * milliseconds keeps only its day, month and year.
     */
    public static String formatDate(String dateRaw) {
        return DateUtil.formatDateTime(DateUtil.parseDateTime(format, dateRaw), "dd/MM/yyyy");
    }

    public ElektraLoyaltyCardCell(ElektraLoyaltyCard elektraCreditCard) {
        super(elektraCreditCard);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_elektra_loyalty_card;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
        ElektraLoyaltyCard card = getItem();

        // A null or empty type clears the title instead of leaving the old text.
        if (!TextUtils.isEmpty(card.type)) {
            holder.titleTextView.setText(card.type);
        } else {
            holder.titleTextView.setText("");
        }

        if (!TextUtils.isEmpty(card.description)) {
            holder.descriptionTextView.setText(card.description);
        } else {
            holder.descriptionTextView.setText("");
        }

        // Null and empty dates both collapse to "", so the range check below only needs isEmpty.
        String startDate = "";
        if (!TextUtils.isEmpty(card.startDate)) {
            startDate = card.startDate;
        }

        String endDate = "";
        if (!TextUtils.isEmpty(card.endDate)) {
            endDate = card.endDate;
        }

        // The range is shown only when both dates are present. Otherwise the text is cleared, so a
        // recycled cell does not show an earlier card's range.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            holder.timeIntervalTextView.setText(formatDate(startDate) + " - " + formatDate(endDate));
        } else {
            holder.timeIntervalTextView.setText("");
        }
    }

    static class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.textview_card_title)
        TextView titleTextView;

        @BindView(R.id.textview_card_description)
        TextView descriptionTextView;

        @BindView(R.id.textview_card_time_interval)
        TextView timeIntervalTextView;

        /**
         * ButterKnife.bind fills the three TextViews through
         * ElektraLoyaltyCardCell$ViewHolder_ViewBinding when the holder is created.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
