/*
 * Renders one dashboard entry as a list cell with a title, an optional badge and a tinted
 * background picture that is loaded twice: once cropped to a short strip and once to a tall frame.
 * Each bind shows the strip, hides the tall frame, and stores both image views and the container
 * in fields. toggleImages uses these fields later, outside the bind cycle, to swap which picture
 * is visible. The holder is marked not recyclable, so the stored views are not handed to another
 * item.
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

public class VakkoDashboardCell extends SimpleCell<Dashboard, VakkoDashboardCell.DashboardViewHolder> {

    /**
     * Target width in pixels for both background loads; both heights are derived from it.
     */
    private int screenWidth;

    /**
     * Null until the first bind, so toggleImages and getImageContainer need a bind to have
     * happened first.
     */
    private ImageView imageView;
    private ImageView imageViewBig;

    private FrameLayout imageContainer;

    public VakkoDashboardCell(Dashboard item, int screenWidth) {
        super(item);
        this.screenWidth = screenWidth;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_vakko_dashboard;
    }

    @Override
    protected void onBindViewHolder(DashboardViewHolder holder, int position, Context context, Object payloads) {
        // A null or empty title clears the text rather than leaving an earlier value in place.
        if (!TextUtils.isEmpty(getItem().title)) {
            holder.titleTextView.setText(getItem().title);
        } else {
            holder.titleTextView.setText("");
        }

        // Both pictures get the same tint, derived from filterColor.
        holder.backgroundImageView.setColorFilter(StyleUtil.parseFilterColor(context, getItem().filterColor));
        holder.backgroundImageViewBig.setColorFilter(StyleUtil.parseFilterColor(context, getItem().filterColor));

        String imageUrl = getItem().background;

        // Short strip at one third of the width: screenWidth 1080 loads a 1080x360 image.
        Picasso.get().load(imageUrl)
                .resize(screenWidth, screenWidth / 3)
                .centerCrop()
                .placeholder(R.color.grey_light)
                .into(holder.backgroundImageView);


        // Tall frame at 3:2 height to width: 1080 gives 1080x1620. The double arithmetic stops 3/2
        // from truncating to 1.
        Picasso.get().load(imageUrl)
                .resize(screenWidth, (int) (screenWidth * (3.0 / 2.0)))
                .centerCrop()
                .placeholder(R.color.grey_light)
                .into(holder.backgroundImageViewBig);


        // Stored so toggleImages can reach these views after the bind returns.
        setImageView(holder.backgroundImageView);
        setImageViewBig(holder.backgroundImageViewBig);

        setImageContainer(holder.container);

        // Every bind starts in the strip state, whatever toggleImages left before.
        holder.backgroundImageView.setVisibility(View.VISIBLE);
        holder.backgroundImageViewBig.setVisibility(View.GONE);

        // An empty or null badge title hides the badge entirely instead of showing a blank label.
        if (!TextUtils.isEmpty(getItem().badgeTitle)){
            holder.badgeTitleTextView.setVisibility(View.VISIBLE);
            holder.badgeTitleTextView.setText(getItem().badgeTitle);
        }else{
            holder.badgeTitleTextView.setVisibility(View.GONE);
        }


        holder.backgroundImageView.setVisibility(View.VISIBLE);
        holder.backgroundImageViewBig.setVisibility(View.GONE);
    }

    @Override
    protected DashboardViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        DashboardViewHolder holder = new DashboardViewHolder(cellView);
        // Keeps this holder from being reused for another item while the cell's fields still point
        // at its views.
        holder.setIsRecyclable(false);
        return holder;
    }

    // Switches between the small and the big background image.
    public void toggleImages(){
        // Each view flips on its own. After a bind (strip visible, frame gone), one call shows the
        // tall frame and a second call brings the strip back.
        if (getImageView().getVisibility() == View.VISIBLE){
            getImageView().setVisibility(View.GONE);
        }else{
            getImageView().setVisibility(View.VISIBLE);
        }

        if (getImageViewBig().getVisibility() == View.VISIBLE){
            getImageViewBig().setVisibility(View.GONE);
        }else{
            getImageViewBig().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated binding class.
     */
    static class DashboardViewHolder extends SimpleViewHolder {

        @BindView(R.id.imageview_dashboard_background_filter)
        ImageView backgroundImageView;

        @BindView(R.id.imageview_dashboard_background_filter_big)
        ImageView backgroundImageViewBig;

        @BindView(R.id.textview_dashboard_title)
        TextView titleTextView;

        @BindView(R.id.textview_dashboard_badge_title)
        TextView badgeTitleTextView;

        @BindView(R.id.layout_dashboard_item_container)
        FrameLayout container;

        DashboardViewHolder(View cellView) {
            super(cellView);
            ButterKnife.bind(this, cellView);
        }
    }


    private ImageView getImageView(){
        return imageView;
    }

    private ImageView getImageViewBig(){
        return imageViewBig;
    }

    private void setImageContainer(FrameLayout imageContainer) {
        this.imageContainer = imageContainer;
    }

    private void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    private void setImageViewBig(ImageView imageViewBig) {
        this.imageViewBig = imageViewBig;
    }


    /**
     * Returns the container stored by the most recent bind, or null before any bind.
     */
    public FrameLayout getImageContainer() {
        return imageContainer;
    }
}
