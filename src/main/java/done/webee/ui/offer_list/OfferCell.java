/*
 * Renders one Offer as a list cell. The holder looks up its views once when it is created, and
 * each bind then sets text, image, status badge, rating containers and dimming from the offer's
 * string fields. A tap on the cell body goes to an optional OfferClickListener set by the list
 * screen. A tap on the not-rated container opens the offer's survey through Navigator. Text
 * fields, badge background, alpha and container visibility are set again on every bind, so a
 * recycled view does not keep them from an earlier offer.
 */
package done.webee.ui.offer_list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.model.Offer;
import done.webee.util.Navigator;
import done.webee.util.PicassoUtils;

public class OfferCell extends SimpleCell<Offer, OfferCell.ViewHolder> {

    /**
     * Optional listener. While it is null, taps on the cell body do nothing.
     */
    OfferClickListener offerClickListener;

    public interface OfferClickListener {
        void onOfferClick(Offer model);
    }

    public OfferCell(Offer item) {
        super(item);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_offer;
    }

    @Override
    protected OfferCell.ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new OfferCell.ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(OfferCell.ViewHolder holder, int position, Context context, Object object) {
        // A non-empty status shows the badge and lets bindRatingState pick a rating container. An
        // empty status hides the badge and both containers.
        if (!TextUtils.isEmpty(getItem().status)){
            holder.mainLinearLayout.setEnabled(true);
            holder.statusTextView.setVisibility(View.VISIBLE);
            bindRatingState(context,holder);
            // Only the exact string "true" dims the cell to half opacity. Null, empty or any other
            // value, including "TRUE", gives full opacity.
            if(!TextUtils.isEmpty(getItem().locked) ){
                if(getItem().locked.equals("true")){
                    holder.mainLinearLayout.setAlpha(0.5f);
                } else {
                    holder.mainLinearLayout.setAlpha(1.0f);
                }
            }else {
                holder.mainLinearLayout.setAlpha(1.0f);
            }
        }else {
            holder.statusTextView.setVisibility(View.GONE);
            holder.ratedContainer.setVisibility(View.GONE);
            holder.notRatedContainer.setVisibility(View.GONE);
            holder.mainLinearLayout.setAlpha(1.0f);
        }

        // Show offer image.
        PicassoUtils.loadImage(
                context,
                getItem().photo,
                holder.offerPhotoImageView);

        // Empty text fields are cleared, so a recycled view does not keep text from a previous
        // offer.
        if (!TextUtils.isEmpty(getItem().subtitle)) {
            holder.descriptionTextView.setText(getItem().subtitle);
        } else {
            holder.descriptionTextView.setText("");
        }


        if (!TextUtils.isEmpty(getItem().discount)) {
            holder.discountTextView.setText(getItem().discount);
        } else {
            holder.discountTextView.setText("");
        }


        // With an empty status the badge keeps its old text, but it is already hidden by the
        // branch above.
        if (!TextUtils.isEmpty(getItem().status)) {
            holder.statusTextView.setText(getItem().status);
        }
        if (!TextUtils.isEmpty(getItem().badgeColor)) {
            // Color.parseColor throws IllegalArgumentException for a string it does not recognise
            // as a color.
            holder.statusTextView.setBackgroundColor(Color.parseColor(getItem().badgeColor));
        } else {
            // With no badge color, the layout's original background is rebuilt from the state
            // saved in the holder. newDrawable gives each bind its own drawable instance.
            holder.statusTextView.setBackground(holder.defaultStatusBackground == null
                    ? null : holder.defaultStatusBackground.newDrawable());
        }


        if (!TextUtils.isEmpty(getItem().title)) {
            holder.titleTextView.setText(getItem().title);
        } else {
            holder.titleTextView.setText("");
        }

        // The offer is captured now so the click reports the offer that was bound, not whatever
        // getItem() returns later.
        Offer offer = getItem();
        holder.mainLinearLayout.setOnClickListener(view -> notifyOfferClicked(offer, view));
    }

    /**
     * Shows no rating container when the offer has no survey id. Otherwise it shows the rated
     * container when a rating exists and the not-rated one when it does not. Click listeners on
     * both containers are set again on every bind with a survey.
     */
    private void bindRatingState(Context context, ViewHolder holder) {
        if (!TextUtils.isEmpty(getItem().surveyId)) {

            if(TextUtils.isEmpty(getItem().rating)){
                holder.ratedContainer.setVisibility(View.GONE);
                holder.notRatedContainer.setVisibility(View.VISIBLE);
            }else {
                holder.ratedContainer.setVisibility(View.VISIBLE);
                holder.notRatedContainer.setVisibility(View.GONE);

            }

            // openOfferDetail reads getItem() when the tap happens, so the survey opened is the
            // one for the cell's item at that moment.
            holder.notRatedContainer.setOnClickListener(view -> {
                openOfferDetail(context,view);
            });

            holder.ratedContainer.setOnClickListener(view -> {
                onRatedContainerClick(view);
            });

        }else {
            holder.ratedContainer.setVisibility(View.GONE);
            holder.notRatedContainer.setVisibility(View.GONE);

        }
    }

    private static void onRatedContainerClick(View view) {
        return;
    }

    /**
     * The view argument is unused. The survey id, offer id and survey type all come from the
     * cell's item.
     */
    private void openOfferDetail(Context context, View view) {
        Navigator.openSurvey(context,getItem().surveyId,getItem().id,getItem().surveyType);
    }

    private void notifyOfferClicked(Offer offer, View view) {
        if (offerClickListener != null) {
            offerClickListener.onOfferClick(offer);
        }
    }

    public void setOfferClickListener(OfferClickListener offerClickListener) {
        this.offerClickListener = offerClickListener;
    }

    /**
     * Holds the cell's views. ButterKnife.bind fills the annotated fields in the constructor.
     */
    static class ViewHolder extends SimpleViewHolder {

        @BindView(R.id.imageview_offer_photo)
        ImageView offerPhotoImageView;

        @BindView(R.id.textview_offer_discount)
        TextView discountTextView;

        @BindView(R.id.textview_offer_title)
        TextView titleTextView;

        @BindView(R.id.textview_offer_description)
        TextView descriptionTextView;

        @BindView(R.id.textview_offer_status)
        TextView statusTextView;

        @BindView(R.id.linearlayout_offer_photo_main)
        LinearLayout mainLinearLayout;

        @BindView(R.id.linearlayout_offer_not_rated_container)
        LinearLayout notRatedContainer;

        @BindView(R.id.linearlayout_offer_rated_container)
        LinearLayout ratedContainer;

        /**
         * The status view's background from the layout, captured before any bind changes it, so a
         * cell without a badge color can get it back. It is null when the layout gives no
         * background.
         */
        Drawable.ConstantState defaultStatusBackground;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Must run after ButterKnife.bind, because statusTextView is null until then.
            Drawable background = statusTextView.getBackground();
            defaultStatusBackground = background == null ? null : background.getConstantState();
        }
    }
}
