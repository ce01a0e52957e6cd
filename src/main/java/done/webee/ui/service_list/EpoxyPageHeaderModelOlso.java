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
 * Header row with the same cell ids as EpoxyPageHeaderModel, but with no resource-based
 * background.
 */
public abstract class EpoxyPageHeaderModelOlso extends EpoxyModelWithHolder<EpoxyPageHeaderModelOlso.PageHeaderHolder> {

    String title;

    String subTitle;

    String icon;

    @Override
    public void bind(PageHeaderHolder holder) {
        // Empty or null values clear the recycled view's earlier text.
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

        // Only a remote icon sets the image; without one, the old image is cleared.
        if (!TextUtils.isEmpty(icon)) {
            // A remote icon is shown faded, as a background decoration
            PicassoUtils.loadImage(holder.backgroundIconImageView.getContext(), icon, holder.backgroundIconImageView);
            // The faded alpha is reset when a later bind has no icon.
            holder.backgroundIconImageView.setAlpha(.2f);
        } else {
            holder.backgroundIconImageView.setImageDrawable(null);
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
