/*
 * A list cell that shows one OfferMessage with an optional rounded photo, a title and a
 * description. Tapping the photo opens a dialog showing the same image. Each bind sets photo
 * visibility, title text and description text explicitly, so a recycled view holder keeps nothing
 * from the message it showed before.
 */
package done.webee.ui.offer_detail;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.OfferMessage;
import done.webee.util.ConvertUtils;

import java.util.Objects;

public class OfferMessageCell extends SimpleCell<OfferMessage, OfferMessageCell.ViewHolder>{

    /**
     * The message becomes the cell's item, read through getItem() in binding and in the dialog.
     */
    public OfferMessageCell(OfferMessage offerMessage) {
        super(offerMessage);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_offer_message;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup viewGroup, View view) {
        return new ViewHolder(view);
    }


    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int i, Context context, Object o) {
        // photo
        if (!TextUtils.isEmpty(getItem().image)){
            // The photo is shown and loaded only when image is non-empty. Otherwise the view is
            // GONE and takes no space in the layout.
            viewHolder.offerPhotoImageView.setVisibility(View.VISIBLE);
            // Picasso loads the image asynchronously, cropped to fill the view. The rounding
            // radius is 4dp converted to pixels by ConvertUtils.
            Picasso.get()
                    .load(getItem().image)
                    .transform(new RoundedTransformation(ConvertUtils.dpToPx(4), 0))
                    .fit()
                    .centerCrop()
                    .into(viewHolder.offerPhotoImageView);
        } else {
            viewHolder.offerPhotoImageView.setVisibility(View.GONE);
        }
        // The title colour comes from LocalDataManager on every bind.
        viewHolder.titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());

        // Empty texts clear whatever the recycled view last showed, through the else branch
        // that clears it.
        if (!TextUtils.isEmpty(getItem().description)) {
            viewHolder.descriptionTextView.setText(getItem().description);
        } else {
            viewHolder.descriptionTextView.setText(null);
        }
        if (!TextUtils.isEmpty(getItem().title)) {
            viewHolder.titleTextView.setText(getItem().title);
        } else {
            viewHolder.titleTextView.setText(null);
        }
        // A GONE view receives no taps, so the dialog can only open when a photo is shown.
        viewHolder.offerPhotoImageView.setOnClickListener(view -> showQrDialog(context, view));

    }

    /**
     * Opens a Dialog styled with Custom_Dialog using the qr_dialog layout. Its window background
     * is made transparent so only the layout content is visible. requireNonNull throws a
     * NullPointerException if the dialog has no window.
     */
    private void showQrDialog(Context context, View view) {
        final Dialog dialog = new Dialog(context, R.style.Custom_Dialog);
        dialog.setContentView(R.layout.qr_dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        ImageView imageView = dialog.findViewById(R.id.imageview_dialog);
        // Loads the same getItem().image URL that the cell's photo uses.
        Picasso.get().load(getItem().image).fit().centerCrop().into(imageView);
        // Tapping the dialog's image is the only dismiss action set here.
        imageView.setOnClickListener(view1 -> dismissDialog(dialog, view1));
        dialog.show();
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, which uses
     * OfferMessageCell$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.imageview_cell_offer_image)
        ImageView offerPhotoImageView;
        @BindView(R.id.textview_cell_offer_context)
        TextView descriptionTextView;
        @BindView(R.id.textview_cell_offer_title)
        TextView titleTextView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
