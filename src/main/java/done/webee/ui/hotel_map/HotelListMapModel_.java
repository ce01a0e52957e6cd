/*
 * Gives HotelListMapModel its Epoxy plumbing: chained setters, a holder factory, the item layout,
 * optional bind and unbind listeners, and value-based equals and hashCode. Every setter and both
 * id methods return this, so a model is built in one chain, as HotelMapAdapter does. Epoxy calls
 * handlePreBind, then bind, then handlePostBind, and the two hooks around bind check that the
 * model still matches its state when it was added. equals and hashCode cover the same fields,
 * which keeps them consistent for Epoxy's diffing.
 */
package done.webee.ui.hotel_map;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import done.webee.R;

public class HotelListMapModel_ extends HotelListMapModel implements GeneratedModel<HotelListMapModel.HotelListHolder>, HotelListMapModelBuilder {
    /**
     * The four listener fields take part in equals and hashCode only by whether they are set.
     */
    private OnModelBoundListener<HotelListMapModel_, HotelListMapModel.HotelListHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<HotelListMapModel_, HotelListMapModel.HotelListHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<HotelListMapModel_, HotelListMapModel.HotelListHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<HotelListMapModel_, HotelListMapModel.HotelListHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public HotelListMapModel_() {
        super();
    }

    @Override
    public void handlePostBind(HotelListMapModel.HotelListHolder object, int index) {
        OnModelBoundListener<HotelListMapModel_, HotelListMapModel.HotelListHolder> onModelBoundListener_epoxyGeneratedModel = this.onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The bound listener runs before the check below, so a listener that changes the model
            // makes the bind fail with the during-bind message.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, index);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, HotelListMapModel.HotelListHolder object, int index) {
        // Fails with this message when a setter changed the model after it was added to a
        // controller and before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

    @Override
    public void unbind(HotelListMapModel.HotelListHolder object) {
        super.unbind(object);
        OnModelUnboundListener<HotelListMapModel_, HotelListMapModel.HotelListHolder> onModelUnboundListener_epoxyGeneratedModel = this.onModelUnboundListener_epoxyGeneratedModel;
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation ties the model to this controller and keeps its hashCode from the
        // time of the add, which the bind hooks check against.
        addWithDebugValidation(controller);
    }

    public HotelListMapModel_ setHotelId(CharSequence charSequence) {
        // The hotel id string becomes the Epoxy id, which Epoxy hashes to a long, so two hotels
        // with the same id get the same model id.
        super.id(charSequence);
        return this;
    }

    /**
     * Each setter calls onMutation() before writing so a change after the model is added can be caught.
     */
    public HotelListMapModel_ setUrl(String str) {
        onMutation();
        this.url = str;
        return this;
    }

    public HotelListMapModel_ setHotelTitle(String hotelTitle) {
        onMutation();
        this.hotelTitle = hotelTitle;
        return this;
    }

    /**
     * Builder-time form of updateSnapped. Unlike updateSnapped, this call counts as a mutation.
     */
    public HotelListMapModel_ setSnapped(boolean snap) {
        onMutation();
        this.isSnapped = snap;
        return this;
    }

    public HotelListMapModel_ setMinPrice(String minPrice) {
        onMutation();
        this.minPrice = minPrice;
        return this;
    }

    public HotelListMapModel_ setStars(String stars) {
        onMutation();
        this.stars = stars;
        return this;
    }

    public HotelListMapModel_ setCurrency(String currency) {
        onMutation();
        this.currency = currency;
        return this;
    }

    public HotelListMapModel_ setClickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    protected HotelListMapModel.HotelListHolder createNewHolder() {
        // A fresh empty holder. Its view fields stay null until it is bound to an inflated
        // model_hotel_map_list_item view.
        return new HotelListMapModel.HotelListHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_hotel_map_list_item;
    }

    @Override
    public HotelListMapModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HotelListMapModel_)) {
            return false;
        }
        // super.equals compares the base model state, such as the id, before any field here is
        // checked.
        if (!super.equals(o)) {
            return false;
        }
        HotelListMapModel_ that = (HotelListMapModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Null-safe comparisons: two nulls match, but a null and a non-null do not.
        if (url != null ? !url.equals(that.url) : that.url != null) {
            return false;
        }
        if (hotelTitle != null ? !hotelTitle.equals(that.hotelTitle) : that.hotelTitle != null) {
            return false;
        }
        if (minPrice != null ? !minPrice.equals(that.minPrice) : that.minPrice != null) {
            return false;
        }
        if (stars != null ? !stars.equals(that.stars) : that.stars != null) {
            return false;
        }
        if (currency != null ? !currency.equals(that.currency) : that.currency != null) {
            return false;
        }
        // clickListener is compared with its own equals, which for a lambda is identity, so two
        // models built with separate lambdas differ.
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the base hash and folds in each field with the usual times-31 step, where a
        // set listener adds 1 and an unset one adds 0. With every field here null or unset and a
        // base hash h, the ten steps give h times 31 to the tenth power, wrapping in int.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (hotelTitle != null ? hotelTitle.hashCode() : 0);
        result = 31 * result + (minPrice != null ? minPrice.hashCode() : 0);
        result = 31 * result + (stars != null ? stars.hashCode() : 0);
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the value fields and isSnapped, then appends the base model's own toString.
        // isSnapped appears here but in neither equals nor hashCode.
        return "HotelListMapModel_{" +
                "url=" + url +
                ", hotelTitle=" + hotelTitle +
                ", minPrice=" + minPrice +
                ", stars=" + stars +
                ", currency=" + currency +
                ", clickListener=" + clickListener +
                ", isSnapped=" + isSnapped +
                "}" + super.toString();
    }
}
