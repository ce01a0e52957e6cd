/*
 * Shows an ImageHeaderModel as a list cell using a separate header layout. It binds the same three
 * views as ImageHeaderCell but ignores the model's photo, drawable and filter color. Each bind
 * writes the non-empty title and subtitle, and paints the image view's background with a fixed
 * color resource.
 */
package done.webee.ui.image_header;

import android.content.Context;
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

public class OlsoImageHeaderCell extends SimpleCell<ImageHeaderModel, OlsoImageHeaderCell.ViewHolder> {

    public OlsoImageHeaderCell(ImageHeaderModel data) {
        super(data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_olso_header;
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

        // text
        if (!TextUtils.isEmpty(title)) {
            holder.titleTextView.setText(title);
        }
        if (!TextUtils.isEmpty(subTitle)) {
            holder.subTitleTextView.setText(subTitle);
        }

        // Context.getColor requires API level 23 or higher.
        holder.photoImageView.setBackgroundColor(context.getColor(R.color.olso_blue));
    }

    /**
     * The fields are filled by ButterKnife when the holder is built from the inflated cell view.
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
