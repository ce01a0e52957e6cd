/*
 * Holds the data for one hotel row in an Epoxy list and drives its bind lifecycle. Each fluent
 * setter calls onMutation before writing the URL, title, minimum price, stars, currency or click
 * listener into the parent's fields, and then returns this subtype so calls can be chained. addTo
 * registers the model with a controller and records its state. The pre-bind and post-bind hooks
 * then check that nothing changed since that point, and they call the optional bound and unbound
 * listeners. equals and hashCode cover the same fields, so Epoxy's diffing rebinds a row only when
 * one of them differs.
 */
package done.webee.ui.hotel_search_result;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import done.webee.R;

public class HotelSearchResultListModel_ extends HotelSearchResultListModel
        implements GeneratedModel<HotelSearchResultListModel.HotelListHolder>,HotelSearchResultListModelBuilder {

  /**
   * The four listener fields count in equals and hashCode only by whether they are null, never by
   * which listener they hold.
   */
  private OnModelBoundListener<HotelSearchResultListModel_, HotelListHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HotelSearchResultListModel_, HotelListHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HotelSearchResultListModel_, HotelListHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HotelSearchResultListModel_, HotelListHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public HotelSearchResultListModel_ id(long id) {
    super.id(id);
    return this;
  }

  public HotelSearchResultListModel_ setModelId(CharSequence modelId) {
    // Forwards to Epoxy's CharSequence overload of id, which lets a string key identify the row
    // instead of a number.
    super.id(modelId);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy inflates this layout for the row unless a layout is set explicitly on the model.
    return R.layout.model_hotel_list_item;
  }

  public HotelSearchResultListModel_ setUrl(String url) {
    // onMutation runs before the assignment so that Epoxy can reject a change made after the model
    // was added to a controller. Every setter below repeats this order.
    onMutation();
    this.url = url;
    return this;
  }

  public HotelSearchResultListModel_ setHotelTitle(String hotelTitle) {
    onMutation();
    this.hotelTitle = hotelTitle;
    return this;
  }

  public HotelSearchResultListModel_ setMinPrice(String minPrice) {
    onMutation();
    this.minPrice = minPrice;
    return this;
  }

  public HotelSearchResultListModel_ setStars(String stars) {
    onMutation();
    this.stars = stars;
    return this;
  }

  public HotelSearchResultListModel_ setClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public HotelSearchResultListModel_ setCurrency(String currency) {
    onMutation();
    this.currency = currency;
    return this;
  }

  @Override
  public void handlePostBind(HotelListHolder holder, int position) {
    // The listener runs before the validation, so a listener that changes the model is caught by
    // the check on the next line.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, HotelListHolder holder, int position) {
    // Called before binding. The position only goes into the error message if the model changed
    // after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(HotelListHolder holder) {
    // The parent clears the holder first, and only then is the unbound listener told.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }


  @Override
  protected HotelListHolder createNewHolder() {
    // Epoxy calls this for each new row view, and the parent fills the holder's views from the
    // inflated layout.
    return new HotelListHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super adds the model to the controller first. addWithDebugValidation then records its state,
    // which the later validateStateHasNotChangedSinceAdded calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HotelSearchResultListModel_)) return false;
    // super.equals compares the base model state, such as the id, before the fields of this class
    // are checked.
    if (!super.equals(o)) return false;

    HotelSearchResultListModel_ that = (HotelSearchResultListModel_) o;

    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
      return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
      return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
      return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
      return false;
    if (url != null ? !url.equals(that.url) : that.url != null) return false;
    if (hotelTitle != null ? !hotelTitle.equals(that.hotelTitle) : that.hotelTitle != null) return false;
    if (minPrice != null ? !minPrice.equals(that.minPrice) : that.minPrice != null) return false;
    if (stars != null ? !stars.equals(that.stars) : that.stars != null) return false;
    // The click listener is compared with equals. A new lambda instance on each build therefore
    // makes two otherwise identical models unequal, which forces a rebind.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null)
      return false;
    return currency != null ? currency.equals(that.currency) : that.currency == null;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field. Each listener adds 1 or 0, so two models that are equal
    // always get the same hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (url != null ? url.hashCode() : 0);
    result = 31 * result + (hotelTitle != null ? hotelTitle.hashCode() : 0);
    result = 31 * result + (minPrice != null ? minPrice.hashCode() : 0);
    result = 31 * result + (stars != null ? stars.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (currency != null ? currency.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The fields of this class come first, followed by the parent's own string.
    return "HotelSearchResultListModel_{" +
        "url=" + url +
        ", hotelTitle=" + hotelTitle +
        ", minPrice=" + minPrice +
        ", stars=" + stars +
        ", clickListener=" + clickListener +
        ", currency=" + currency +
        "}" + super.toString();
  }
}
