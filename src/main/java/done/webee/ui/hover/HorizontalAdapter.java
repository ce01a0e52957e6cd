/*
 * Feeds a list of HorizontalModel items into a RecyclerView, one item_horizontal row per item.
 * onCreateViewHolder inflates a row and binds its views through ButterKnife. onBindViewHolder
 * copies one model's photo, name, description, duration and price into those views. Each field's
 * empty case resets its view, so a recycled holder does not keep the previous item's content.
 */
package done.webee.ui.hover;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import done.webee.R;
import done.webee.custom_view.RoundedTransformation;
import done.webee.util.ConvertUtils;

import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.ViewHolder> {
    /**
     * Held by reference, not copied: the item count and positions follow whatever this list
     * contains, so changes to it need a notify call.
     */
    private final List<HorizontalModel> horizontalModels;

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageview_horizontal_item_photo)
        ImageView photoImageView;
        @BindView(R.id.textview_horizontal_item_name)
        TextView nameTextView;
        @BindView(R.id.textview_horizontal_item_duration)
        TextView durationTextView;
        @BindView(R.id.textview_horizontal_item_price)
        TextView priceTextView;
        @BindView(R.id.textview_horizontal_item_description)
        HtmlTextView descriptionTextView;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public HorizontalAdapter(List<HorizontalModel> horizontalModelList) {
        this.horizontalModels = horizontalModelList;
    }

    // 绑定 View
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // position is supplied by RecyclerView and stays below getItemCount, which is the list
        // size.
        HorizontalModel horizontalModel =  horizontalModels.get(position);

        // 为TextView设置文本
        String photo = horizontalModel.photo;
        // The literal string "null" counts as a missing URL, so the grey colour is shown instead
        // of a load attempt. Otherwise the image is fitted and center-cropped to the view, and
        // RoundedTransformation gets 4dp converted to pixels.
        if (!TextUtils.isEmpty(photo) && !photo.equals("null")) {
            Picasso
                    .get()
                    .load(photo)
                    .transform(new RoundedTransformation(ConvertUtils.dpToPx(4), 0))
                    .fit()
                    .centerCrop()
                    .error(R.color.grey_light)
                    .placeholder(R.color.grey_light)
                    .into(viewHolder.photoImageView);
        } else {
            viewHolder.photoImageView.setImageResource(R.color.grey_light);
        }

        String name = horizontalModel.name;
        if (!TextUtils.isEmpty(name)) {
            viewHolder.nameTextView.setText(name);
        } else {
            viewHolder.nameTextView.setText("");
        }

        String description = horizontalModel.description;
        if (!TextUtils.isEmpty(description)) {
            // Visibility is set in both branches because holders are recycled; an empty
            // description removes the view instead of leaving a blank gap.
            viewHolder.descriptionTextView.setVisibility(View.VISIBLE);
            viewHolder.descriptionTextView.setHtml(description);
        } else {
            viewHolder.descriptionTextView.setVisibility(View.GONE);
        }

        String duration = horizontalModel.duration;
        if (!TextUtils.isEmpty(duration)) {
            // A trailing apostrophe is appended, e.g. "30" is shown as 30'.
            viewHolder.durationTextView.setText(String.format("%s'", duration));
        } else {
            viewHolder.durationTextView.setText("");
        }

        String price = horizontalModel.price;
        if (!TextUtils.isEmpty(price)) {
            viewHolder.priceTextView.setText(price);
        } else {
            viewHolder.priceTextView.setText("");
        }
    }

    // 定制 View
    @Override
    public HorizontalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return horizontalModels.size();
    }
}
