/*
 * Concrete Epoxy model for a service tile, extending EpoxyServiceModel with a chained setter for
 * each of its seven fields, and each setter calls onMutation before writing. Epoxy calls
 * handlePreBind before the inherited bind and handlePostBind after, and both check that the model
 * did not change after being added to a controller. unbind tells an optional listener once the
 * superclass has run. equals and hashCode cover every field, and the click listener and selected
 * stay are compared with their own equals, so handing in a new listener instance makes the model
 * differ and the tile is rebound.
 */
package done.webee.ui.service_list;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import done.webee.R;
import done.webee.data.model.Booking;

public class EpoxyServiceModel_ extends EpoxyServiceModel
        implements GeneratedModel<EpoxyServiceModel.ServiceHolder>, EpoxyServiceModelBuilder {
  /**
   * The four listener slots affect equality only by whether they are set.
   */
  private OnModelBoundListener<EpoxyServiceModel_, ServiceHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EpoxyServiceModel_, ServiceHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EpoxyServiceModel_, ServiceHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EpoxyServiceModel_, ServiceHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void unbind(ServiceHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * The listener takes part in equals, so passing a new lambda or object on each build makes the
   * model unequal to the previous one and forces a rebind.
   */
  public EpoxyServiceModel_ setClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public void handlePostBind(ServiceHolder object, int position) {
    // The listener runs before the check, so any change it makes to the model is caught too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public EpoxyServiceModel_ setIcon(String icon) {
    onMutation();
    this.icon = icon;
    return this;
  }

  public EpoxyServiceModel_ setIsAccommodationNotRequired(boolean isAccommodationNotRequired) {
    onMutation();
    this.isAccommodationNotRequired = isAccommodationNotRequired;
    return this;
  }

  public EpoxyServiceModel_ setIsUserLogin(boolean isUserLogin) {
    onMutation();
    this.isUserLogin = isUserLogin;
    return this;
  }

  public EpoxyServiceModel_ setName(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  /**
   * This value drives the alternating colours in bind and is part of equality, so moving a tile to
   * another position changes its model.
   */
  public EpoxyServiceModel_ setPosition(int position) {
    onMutation();
    this.position = position;
    return this;
  }

  /**
   * The Booking is compared with its own equals and hashCode, so equality here depends on how
   * Booking defines them.
   */
  public EpoxyServiceModel_ setSelectedStay(Booking selectedStay) {
    onMutation();
    this.selectedStay = selectedStay;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EpoxyServiceModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EpoxyServiceModel_ that = (EpoxyServiceModel_) o;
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
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (isAccommodationNotRequired != that.isAccommodationNotRequired) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (isUserLogin != that.isUserLogin) {
      return false;
    }
    if (selectedStay != null ? !selectedStay.equals(that.selectedStay) : that.selectedStay != null) {
      return false;
    }
    if (position != that.position) {
      return false;
    }
    return true;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added, so handlePreBind and handlePostBind can compare
    // against it.
    addWithDebugValidation(controller);
  }

  @Override
  public int hashCode() {
    // Uses the same field order as equals, and booleans add 1 or 0. Example: with all listeners
    // and object fields null, both flags false and position 5, the result is
    // super.hashCode()·31^11 + 5, wrapping on overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (isAccommodationNotRequired ? 1 : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (isUserLogin ? 1 : 0);
    result = 31 * result + (selectedStay != null ? selectedStay.hashCode() : 0);
    result = 31 * result + position;
    return result;
  }

  @Override
  public String toString() {
    // The click listener and stay are printed through their own toString, and the superclass text
    // is appended after the brace.
    return "EpoxyServiceModel_{"
            + "icon=" + icon
            + ", name=" + name
            + ", isAccommodationNotRequired=" + isAccommodationNotRequired
            + ", clickListener=" + clickListener
            + ", isUserLogin=" + isUserLogin
            + ", selectedStay=" + selectedStay
            + ", position=" + position
            + "}"
            + super.toString();
  }

  @Override
  protected ServiceHolder createNewHolder() {
    return new ServiceHolder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ServiceHolder object, int position) {
    // Throws if the model changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  protected int getDefaultLayout() {
    // This is the default layout for a service tile unless another one is set on the model.
    return R.layout.cell_new_request;
  }

  @Override
  public EpoxyServiceModel_ id(long id) {
    // Returns this typed as the subclass so calls can keep chaining; setStringId below does the
    // same with a text id.
    super.id(id);
    return this;
  }

  public EpoxyServiceModel_ setStringId(CharSequence stringId) {
    super.id(stringId);
    return this;
  }
}
