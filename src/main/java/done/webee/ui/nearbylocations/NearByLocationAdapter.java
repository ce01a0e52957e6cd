/*
 * Lists the facilities flagged as near-by locations and passes taps on a cell's header children to
 * a listener. The constructor copies only facilities whose isNearByLocation equals "1" into its
 * own list, so positions refer to that filtered list and not to the caller's. Binding shows or
 * hides the title, the HTML subtitle and the linkified HTML description field by field, colors the
 * title, and sets a click handler on each direct child of the header layout.
 */
package done.webee.ui.nearbylocations;

import android.text.Html;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Facility;

import java.util.ArrayList;
import java.util.List;

public class NearByLocationAdapter extends RecyclerView.Adapter<NearByLocationAdapter.ViewHolder> {

    private List<Facility> items;
    private OnItemClickListener mListener;

    /**
     * Example: facilities flagged "1", "0" and null give a list holding only the first, so
     * getItemCount returns 1.
     */
    public NearByLocationAdapter(List<Facility> items) {
        List<Facility> filtered = new ArrayList<>();
        for (Facility item : items) {
            String isNearByLocation = item.isNearByLocation;
            if (isNearByLocation != null && isNearByLocation.equals("1")) {
                filtered.add(item);
            }
        }
        this.items = filtered;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Facility item = items.get(position);

        // Views hidden for an empty field are made visible again here, so a recycled holder shows
        // the text of items that have it.
        if (!TextUtils.isEmpty(item.title)) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(item.title);
        } else holder.title.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(item.subtitle)) {
            holder.subTitle.setVisibility(View.VISIBLE);
            // The subtitle is rendered from HTML in legacy mode.
            holder.subTitle.setText(Html.fromHtml(item.subtitle, Html.FROM_HTML_MODE_LEGACY));
        } else holder.subTitle.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(item.description)) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(Html.fromHtml(item.description, Html.FROM_HTML_MODE_LEGACY));
            // Linkify runs after setText, turning web addresses, emails, phone numbers and map
            // addresses in the description into clickable spans.
            Linkify.addLinks(holder.description, Linkify.ALL);
        } else holder.description.setVisibility(View.GONE);

        holder.title.setTextColor(LocalDataManager.getGenericColorSecondary());

        // The listener is set on each child of the header layout rather than on the layout itself,
        // and it is replaced on every bind, so a recycled holder reports its current facility.
        for (int i = 0; i < holder.headerLayout.getChildCount(); i++) {
            View infoLayouts = holder.headerLayout.getChildAt(i);
            infoLayouts.setOnClickListener(v -> onItemClicked(item, v));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_near_by_location, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Must be called before any tap, because onItemClicked calls the listener without checking for
     * null.
     */
    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Forwards the facility captured at bind time.
     */
    private void onItemClicked(Facility item, View view) {
        mListener.onItemClick(item);
    }

    public interface OnItemClickListener {
        void onItemClick(Facility item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textview_near_by_location_description)
        TextView description;
        @BindView(R.id.near_by_location_header_layout)
        ConstraintLayout headerLayout;
        @BindView(R.id.textview_near_by_location_subtitle)
        TextView subTitle;
        @BindView(R.id.textview_near_by_location_title)
        TextView title;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
