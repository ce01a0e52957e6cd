/*
 * Draws one hotel row from strings set on the model: an upper-cased title, an image that also
 * takes the click listener, a price per night and a star rating. Values are applied only in bind,
 * and unbind does only what the base class does.
 */
package done.webee.ui.hotel_search_result;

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

/**
 * One hotel row; the title, image and price are cleared when absent, the stars are only set when present.
 */
public abstract class HotelSearchResultListModel extends EpoxyModelWithHolder<HotelSearchResultListModel.HotelListHolder> {

  String hotelTitle;

  String url;

  String minPrice;

  String stars;

  View.OnClickListener clickListener;

  String currency;

  // Fills the row's views from the model's values.
  @Override
  public void bind(HotelListHolder holder) {
    if (!TextUtils.isEmpty(hotelTitle)) {
      // Upper-cases in the default locale, the same way the list filter does. The title color is
      // set from the palette on each bind.
      holder.textViewHotelDescription.setText(hotelTitle.toUpperCase(Locale.getDefault()));
      holder.textViewHotelDescription.setTextColor(WeBeeApp.getInstance().getApplicationContext().getResources().getColor(R.color.palette_1));
    } else {
      holder.textViewHotelDescription.setText(null);
    }
    if (!TextUtils.isEmpty(url)) {
      PicassoUtils.loadImage(WeBeeApp.getInstance().getApplicationContext(), url, holder.imageViewHotelLogo, 4);
      // Only rows with an image get the click listener, and it sits on the image view rather than
      // the whole row.
      holder.imageViewHotelLogo.setOnClickListener(clickListener);
    } else {
      holder.imageViewHotelLogo.setImageDrawable(null);
      holder.imageViewHotelLogo.setOnClickListener(null);
    }

    // The price needs both values. For example, minPrice "120" with currency "EUR" becomes the
    // amount formatted by ConvertUtils, a space, and the per-night label.
    if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(currency)) {
      String priceText = ConvertUtils.formatCurrency(ConvertUtils.parseDoubleOrZero(minPrice, currency), currency) + " " + WeBeeApp.getInstance().getApplicationContext().getString(R.string.label_per_night);
      holder.textViewHotelMinPrice.setText(priceText);
    } else {
      holder.textViewHotelMinPrice.setText("");
    }

    if (!TextUtils.isEmpty(stars)) {
      try {
        // Stars arrive as text, so "4" becomes a rating of 4.0. Text that is not a number hides
        // the bar instead.
        final float starCount = Float.parseFloat(stars);
        holder.ratingBarStar.setRating(starCount);
      } catch (NumberFormatException numberFormatException){
        holder.ratingBarStar.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void unbind(HotelListHolder holder) {
    super.unbind(holder);
  }

  class HotelListHolder extends BaseEpoxyHolder {

    @BindView(R.id.textview_hotel_name)
    TextView textViewHotelDescription;

    @BindView(R.id.imageview_hotel_photo)
    ImageView imageViewHotelLogo;

    @BindView(R.id.textview_hotel_min_price)
    TextView textViewHotelMinPrice;

    @BindView(R.id.textview_hotel_star)
    RatingBar ratingBarStar;

  }
}
