package done.webee.ui.service_list;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import done.webee.R;
import done.webee.base.BaseEpoxyHolder;
import done.webee.util.PicassoUtils;

/**
 * Header row with title, subtitle and a background image that comes from a resource id or a remote
 * icon.
 */
public abstract class EpoxyPageHeaderModel extends EpoxyModelWithHolder<EpoxyPageHeaderModel.PageHeaderHolder> {

    String title;

    String subTitle;

    String icon;

    int backgroundIcon;

    @Override
    public void bind(PageHeaderHolder holder) {
        // An empty title clears the TextView, so a recycled holder does not show the previous
        // row's text.
        if (!TextUtils.isEmpty(title)) {
            holder.titleTextView.setText(title);
        } else {
            holder.titleTextView.setText(null);
        }

        if (!TextUtils.isEmpty(subTitle)) {
            holder.subTitleTextView.setText(subTitle);
        } else {
            holder.subTitleTextView.setText(null);
        }

        // Zero means no resource; any other value is passed to setImageResource.
        if (backgroundIcon != 0) {
            holder.backgroundIconImageView.setImageResource(backgroundIcon);
        } else {
            holder.backgroundIconImageView.setImageDrawable(null);
        }

        // Runs after the resource branch, so when both are set the remote icon is the one that
        // shows.
        if (!TextUtils.isEmpty(icon)) {
            // A remote icon is shown faded, as a background decoration
            PicassoUtils.loadImage(holder.backgroundIconImageView.getContext(), icon, holder.backgroundIconImageView);
            // The faded alpha is reset when a later bind has no remote icon.
            holder.backgroundIconImageView.setAlpha(.2f);
        } else {
            holder.backgroundIconImageView.setAlpha(1f);
        }
    }

    @Override
    public void unbind(PageHeaderHolder holder) {
        super.unbind(holder);
    }


    class PageHeaderHolder extends BaseEpoxyHolder {
        @BindView(R.id.imageview_page_header_background_icon)
        ImageView backgroundIconImageView;

        @BindView(R.id.textview_page_header_title)
        TextView titleTextView;

        @BindView(R.id.textview_page_header_sub_title)
        TextView subTitleTextView;
    }
}
