/*
 * Shows an ImageHeaderModel as one list cell. It inflates the header layout, gets the title,
 * subtitle and photo views through the ViewHolder, and on each bind copies the model's text and
 * image into them. The image comes either from a photo string loaded through PicassoUtils or from
 * a ready drawable. In both cases it is tinted with the model's filter color.
 */
package done.webee.ui.image_header;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.util.PicassoUtils;
import done.webee.util.StyleUtil;

public class ImageHeaderCell extends SimpleCell<ImageHeaderModel, ImageHeaderCell.ViewHolder> {

    public ImageHeaderCell(ImageHeaderModel data) {
        super(data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_header;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
        ImageHeaderModel model = getItem();
        String title = model.title;
        String subTitle = model.subTitle;
        String photo = model.photo;
        Drawable drawable = model.drawable;

        // text
        if (!TextUtils.isEmpty(title)) {
            holder.titleTextView.setText(title);
        }
        if (!TextUtils.isEmpty(subTitle)) {
            holder.subTitleTextView.setText(subTitle);
        }
        // A model built with the drawable constructor has a null photo, and the reverse also
        // holds, so normally only one of these two branches runs.
        if (photo != null) {
            PicassoUtils.loadImage(context, photo, holder.photoImageView);
            holder.photoImageView.setColorFilter(StyleUtil.parseFilterColor(context, model.filterColor));

        }
        // If both fields were set afterwards, this branch runs second and sets the drawable on the
        // same image view.
        if (drawable != null ) {
            holder.photoImageView.setImageDrawable(drawable);
            holder.photoImageView.setColorFilter(StyleUtil.parseFilterColor(context, model.filterColor));
        }
    }

    /**
     * Holds the three header views, which ButterKnife fills from the cell view when the holder is
     * built.
     */
    static class ViewHolder extends SimpleViewHolder {

        @BindView(R.id.textview_header_title) TextView titleTextView;
        @BindView(R.id.textview_header_description) TextView subTitleTextView;
        @BindView(R.id.imageview_header_photo) ImageView photoImageView;

        ViewHolder(View cellView) {
            super(cellView);

            ButterKnife.bind(this, cellView);
        }
    }
}
