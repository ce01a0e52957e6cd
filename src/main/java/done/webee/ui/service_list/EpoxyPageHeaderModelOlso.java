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
        // Empty or null values leave the recycled view's earlier text in place.
        if (!TextUtils.isEmpty(title)) {
            holder.titleTextView.setText(title);
        }

        if (!TextUtils.isEmpty(subTitle)) {
            holder.subTitleTextView.setText(subTitle);
        }

        // Only a remote icon sets the image; without one, a recycled view keeps its old image.
        if (!TextUtils.isEmpty(icon)) {
            // A remote icon is shown faded, as a background decoration
            PicassoUtils.loadImage(holder.backgroundIconImageView.getContext(), icon, holder.backgroundIconImageView);
            // The faded alpha stays on the view for later binds.
            holder.backgroundIconImageView.setAlpha(.2f);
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
