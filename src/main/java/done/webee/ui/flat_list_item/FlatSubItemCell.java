/*
 * Cell for a standalone sub-item row in a SimpleCell list, showing the photo, name, optional HTML
 * description and two notes of a FlatSubItemModel. It inflates cell_sub_item and builds its
 * ViewHolder through ButterKnife. On each bind it reads the model from getItem and writes every
 * view, so a recycled row keeps no values from its previous item. Its display rules match
 * FlatItemSubModelEpoxy.bind, except that it has no note container and sets no click listener.
 */
package done.webee.ui.flat_list_item;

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
import com.squareup.picasso.Picasso;

import done.webee.R;
import done.webee.custom_view.RoundedTransformation;
import done.webee.util.ConvertUtils;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class FlatSubItemCell extends SimpleCell<FlatSubItemModel, FlatSubItemCell.ViewHolder> {
    public FlatSubItemCell(FlatSubItemModel model) {
        super(model);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_sub_item;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup viewGroup, View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object o) {

        FlatSubItemModel model = getItem();

        // photo url
        if (!TextUtils.isEmpty(model.photo) && !model.photo.equals("null")) {
            // Picasso fits and centre-crops the image to the view, applies RoundedTransformation
            // with 4 dp in pixels, and shows the grey colour while loading or on error.
            Picasso.get().load(model.photo)
                    .transform(new RoundedTransformation(ConvertUtils.dpToPx(4), 0))
                    .fit().centerCrop()
                    .placeholder(R.color.grey_light)
                    .error(R.color.grey_light)
                    .into(holder.photoImageView);
        } else {
            // Replaces any image a recycled view still shows from an earlier bind.
            holder.photoImageView.setImageResource(R.color.grey_light);
        }

        // name
        String name = model.name;
        if (!TextUtils.isEmpty(name)) {
            holder.nameTextView.setText(name);
        } else {
            holder.nameTextView.setText("");
        }

        //description
        String description = model.description;
        // GONE removes the description from the layout. VISIBLE is set again explicitly because a
        // recycled view may have been hidden.
        if (!TextUtils.isEmpty(description)) {
            holder.descriptionTextView.setVisibility(View.VISIBLE);
            holder.descriptionTextView.setHtml(description);
        } else {
            holder.descriptionTextView.setVisibility(View.GONE);
        }

        // bottom right note
        String bottomRightNote = model.bottomRightNote;
        // Notes are blanked rather than hidden, unlike the description.
        if (!TextUtils.isEmpty(bottomRightNote)) {
            holder.bottomRightTextView.setText(bottomRightNote);
        } else {
            holder.bottomRightTextView.setText("");
        }

        // bottom Left note
        String bottomLeftNote = model.bottomLeftNote;
        if (!TextUtils.isEmpty(bottomLeftNote)) {
            holder.bottomLeftTextView.setText(bottomLeftNote);
        } else {
            holder.bottomLeftTextView.setText("");
        }
    }

    static class ViewHolder extends SimpleViewHolder {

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


        /**
         * ButterKnife.bind fills the annotated fields through
         * FlatSubItemCell$ViewHolder_ViewBinding; a missing id fails here.
         */
        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

        }
    }

}
