/*
 * Displays one sub-item row managed by Epoxy: a photo, name, optional HTML description and two
 * bottom notes. The package-private fields hold the row's state. FlatItemSubModelEpoxy_ extends
 * this class with chainable setters and value equality, and bind copies every field into the
 * holder's views each time the row is shown. Every branch writes its view, so a recycled holder
 * keeps nothing from a previous row.
 */
package done.webee.ui.flat_list_item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.squareup.picasso.Picasso;

import done.webee.R;
import done.webee.base.BaseEpoxyHolder;
import done.webee.custom_view.RoundedTransformation;
import done.webee.util.ConvertUtils;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class FlatItemSubModelEpoxy extends EpoxyModelWithHolder<FlatItemSubModelEpoxy.ViewHolder> {
    String name;

    String description;

    String photo;

    String bottomRightNote;

    String bottomLeftNote;

    View.OnClickListener onClickListener;

    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // Empty text and the literal string "null" both count as no photo and get the grey colour.
        // A real URL is loaded by Picasso, fitted and centre-cropped, and transformed with
        // RoundedTransformation using 4 dp converted to pixels.
        if (!TextUtils.isEmpty(photo) && !photo.equals("null")) {
            Picasso.get().load(photo)
                    .transform(new RoundedTransformation(ConvertUtils.dpToPx(4), 0))
                    .fit().centerCrop()
                    .placeholder(R.color.grey_light)
                    .error(R.color.grey_light)
                    .into(holder.photoImageView);
        } else {
            // Setting the resource also replaces any image left in a recycled view.
            holder.photoImageView.setImageResource(R.color.grey_light);
        }

        if (!TextUtils.isEmpty(name)) {
            holder.nameTextView.setText(name);
        } else {
            holder.nameTextView.setText("");
        }
        if (!TextUtils.isEmpty(description)) {
            holder.descriptionTextView.setVisibility(View.VISIBLE);
            // Description text is rendered as HTML.
            holder.descriptionTextView.setHtml(description);
        } else {
            holder.descriptionTextView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bottomRightNote)) {
            holder.bottomRightTextView.setText(bottomRightNote);
        } else {
            holder.bottomRightTextView.setText("");
        }
        if (!TextUtils.isEmpty(bottomLeftNote)) {
            holder.bottomLeftTextView.setText(bottomLeftNote);
        } else {
            holder.bottomLeftTextView.setText("");
        }
        // The container is hidden only when both notes are empty; a right note alone keeps it
        // visible beside an empty left text.
        if (TextUtils.isEmpty(bottomLeftNote) && TextUtils.isEmpty(bottomRightNote)) {
            holder.bottomNoteContainer.setVisibility(View.GONE);
        } else {
            holder.bottomNoteContainer.setVisibility(View.VISIBLE);
        }

        // Only the photo receives the click listener, not the whole row; a null listener clears
        // any earlier one.
        holder.photoImageView.setOnClickListener(onClickListener);


    }

    /**
     * The field ids must match those looked up in FlatItemSubModelEpoxy$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.imageview_sub_item_photo)
        ImageView photoImageView;

        @BindView(R.id.textview_sub_item_name)
        TextView nameTextView;

        @BindView(R.id.textview_sub_item_bottom_right_note)
        TextView bottomRightTextView;

        @BindView(R.id.textview_sub_item_bottom_left_note)
        TextView bottomLeftTextView;

        @BindView(R.id.textview_sub_item_description)
        HtmlTextView descriptionTextView;

        @BindView(R.id.bottom_note_container)
        LinearLayout bottomNoteContainer;

    }
}
