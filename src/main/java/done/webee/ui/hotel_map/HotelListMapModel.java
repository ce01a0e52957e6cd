/*
 * Draws one hotel card of the map's horizontal list from plain values held on the model. The
 * values are set through the subclass HotelListMapModel_, and bind copies them onto the views of a
 * HotelListHolder, formatting the title, price and star rating on the way. isSnapped decides
 * whether the view bound to R.id.selected shows, and updateSnapped lets the adapter change that
 * flag on a model that is already in the list.
 */
package done.webee.ui.hotel_map;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import done.webee.R;
import done.webee.app.WeBeeApp;
import done.webee.base.BaseEpoxyHolder;
import done.webee.util.ConvertUtils;
import done.webee.util.PicassoUtils;

import java.util.Locale;

public abstract class HotelListMapModel extends EpoxyModelWithHolder<HotelListMapModel.HotelListHolder> {

    /**
     * Image address. The click listener is attached to the image only when this is non-empty, so
     * an image-less card cannot be tapped.
     */
    String url;

    String hotelTitle;

    String minPrice;

    String stars;

    String currency;

    View.OnClickListener clickListener;

    boolean isSnapped;

    public HotelListMapModel() {
    }

    @Override
    public void bind(HotelListHolder holder) {

        // Each block below clears its view when its value is empty, so a recycled holder does not
        // keep what an earlier hotel set on that view.
        if (!TextUtils.isEmpty(hotelTitle)) {
            // The title is shown upper-cased in the device's default locale.
            holder.textViewHotelDescription.setText(hotelTitle.toUpperCase(Locale.getDefault()));
            holder.textViewHotelDescription.setTextColor(WeBeeApp.getInstance().getApplicationContext().getResources().getColor(R.color.palette_1));
        } else {
            holder.textViewHotelDescription.setText(null);
        }

        if (isSnapped) {
            holder.view.setBackgroundColor(WeBeeApp.getInstance().getApplicationContext().getResources().getColor(R.color.palette_1));
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.view.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(url)) {
            PicassoUtils.loadImage(WeBeeApp.getInstance().getApplicationContext(),
                    url,
                    holder.imageViewHotelLogo,
                    4);
            holder.imageViewHotelLogo.setOnClickListener(clickListener);
        } else {
            holder.imageViewHotelLogo.setImageDrawable(null);
            holder.imageViewHotelLogo.setOnClickListener(null);
        }
        if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(currency)) {
            // The price line is the amount formatted for currency, then a space, then the
            // per-night label. It is shown only when both minPrice and currency are non-empty.
            String priceText = ConvertUtils.formatCurrency(ConvertUtils.parseDoubleOrZero(minPrice, currency), currency) + " " +
                    WeBeeApp.getInstance().getApplicationContext().getString(R.string.label_per_night);
            holder.textViewHotelMinPrice.setText(priceText);
        } else {
            holder.textViewHotelMinPrice.setText(null);
        }
        if (!TextUtils.isEmpty(stars)) {
            try {
                // A stars value such as "4.5" gives a rating of 4.5. Text that does not parse
                // hides the bar, and an empty value leaves the bar as it was.
                float starDouble = Float.parseFloat(stars);
                holder.ratingBarStar.setRating(starDouble);
            } catch (NumberFormatException e) {
                holder.ratingBarStar.setVisibility(View.GONE);
            }
        }
    }

    public void updateSnapped(Boolean isSnapped){
        // Writes the field directly, without the onMutation check that the builder setters run, so
        // it can be called on models already added to the adapter.
        this.isSnapped = isSnapped;
    }

    @Override
    public void unbind(HotelListHolder holder) {
        super.unbind(holder);
    }

    /**
     * The fields are filled, and later nulled, by HotelListMapModel$HotelListHolder_ViewBinding
     * using these ids.
     */
    class HotelListHolder extends BaseEpoxyHolder {
        @BindView(R.id.textview_hotel_name)
        TextView textViewHotelDescription;
        @BindView(R.id.textview_hotel_star)
        RatingBar ratingBarStar;
        @BindView(R.id.imageview_hotel_photo)
        ImageView imageViewHotelLogo;
        @BindView(R.id.textview_hotel_min_price)
        TextView textViewHotelMinPrice;
        @BindView(R.id.selected)
        View view;
    }


}
