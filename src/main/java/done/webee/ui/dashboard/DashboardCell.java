/*
 * Shows one Dashboard item as a tile in a SimpleRecyclerView list. getLayoutRes names the layout,
 * and onCreateViewHolder wraps the inflated view in a DashboardViewHolder whose views ButterKnife
 * fills. onBindViewHolder then copies the item's title, filter color, background image and badge
 * into those views. Because holders are reused across items, each bind sets or resets every view
 * it touches.
 */
package done.webee.ui.dashboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;
import com.squareup.picasso.Picasso;

import done.webee.R;
import done.webee.data.model.Dashboard;
import done.webee.util.StyleUtil;

public class DashboardCell extends SimpleCell<Dashboard, DashboardCell.DashboardViewHolder> {

    public DashboardCell(Dashboard dashboard) {
        super(dashboard);

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_dashboard;
    }

    @Override
    protected DashboardViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new DashboardViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(DashboardViewHolder holder, int position, final Context context, Object payload) {

        if (!TextUtils.isEmpty(getItem().title)) {
            holder.titleTextView.setText(getItem().title);
        } else {
            // Clearing the text matters because a reused holder would otherwise still show the
            // previous item's title.
            holder.titleTextView.setText("");
        }

        // The tint comes from StyleUtil.parseFilterColor applied to the item's filterColor, and it
        // sits over whatever image Picasso later puts in the view.
        holder.backgroundImageView.setColorFilter(StyleUtil.parseFilterColor(context, getItem().filterColor));

        // A non-empty dashboardBackground overrides background; background is used otherwise,
        // and an empty source is passed to Picasso as null.
        String backgroundSrc = getItem().background;
        if (!TextUtils.isEmpty(getItem().dashboardBackground)) {
            backgroundSrc = getItem().dashboardBackground;
        }

        // fit waits until the view is measured and resizes the image to it, and centerCrop fills
        // the view and trims the overflow. A failed load shows the grey_light color.
        Picasso.get().load(TextUtils.isEmpty(backgroundSrc) ? null : backgroundSrc)
                .fit()
                .centerCrop()
                .error(R.color.grey_light)
                .into(holder.backgroundImageView);

        if (!TextUtils.isEmpty(getItem().badgeTitle)) {
            holder.badgeTitleTextView.setVisibility(View.VISIBLE);
            holder.badgeTitleTextView.setText(getItem().badgeTitle);
        } else {
            // GONE lets the badge take no space, and it resets a holder that showed a badge for an
            // earlier item.
            holder.badgeTitleTextView.setVisibility(View.GONE);
        }
    }

    static class DashboardViewHolder extends SimpleViewHolder {

        @BindView(R.id.layout_dashboard_item_container)
        FrameLayout container;

        @BindView(R.id.imageview_dashboard_background_filter)
        ImageView backgroundImageView;

        @BindView(R.id.textview_dashboard_title)
        TextView titleTextView;

        @BindView(R.id.textview_dashboard_badge_title)
        TextView badgeTitleTextView;

        /**
         * ButterKnife.bind runs the matching _ViewBinding class, which fills the four annotated
         * fields from cellView.
         */
        DashboardViewHolder(View cellView) {
            super(cellView);
            ButterKnife.bind(this, cellView);
        }
    }
}
