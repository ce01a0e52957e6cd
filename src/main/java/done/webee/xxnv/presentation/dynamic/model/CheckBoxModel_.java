/*
 * Concrete Epoxy model for one checkbox row. Chained setters fill the item, currency and listener,
 * and equals and hashCode decide when two rows count as the same. addTo records state when the
 * model joins a controller, and the bind hooks check that this state has not changed since, so
 * setters belong before addTo. The holder is created here and inflated from this class's layout.
 */
package done.webee.xxnv.presentation.dynamic.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import done.webee.R;
import done.webee.xxnv.data.dynamic.Data;
import done.webee.xxnv.presentation.callbacks.OnItemStateChangeListener;

public class CheckBoxModel_ extends CheckBoxModel implements GeneratedModel<CheckBoxModel.ComponentHolder>, CheckBoxModelBuilder {
  private OnModelBoundListener<CheckBoxModel_, CheckBoxModel.ComponentHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CheckBoxModel_, CheckBoxModel.ComponentHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CheckBoxModel_, CheckBoxModel.ComponentHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CheckBoxModel_, CheckBoxModel.ComponentHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public CheckBoxModel_() {
    super();
  }

  public CheckBoxModel_ setItem(Data item) {
    // Called before each assignment so Epoxy can detect a change made after the model was added;
    // each setter returns this for chaining.
    onMutation();
    this.item = item;
    return this;
  }

  public CheckBoxModel_ setCurrency(String currency) {
    onMutation();
    this.currency = currency;
    return this;
  }

  public CheckBoxModel_ setOnItemStateChangeListener(OnItemStateChangeListener onItemStateChangeListener) {
    onMutation();
    this.onItemStateChangeListener = onItemStateChangeListener;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller,
      ComponentHolder holder, int position) {
    // Throws with this message if the model changed between addTo and bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ComponentHolder holder,
      int position) {
    // The optional bound listener runs before the post-bind check, so changes it makes are caught
    // too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ComponentHolder holder) {
    // Runs CheckBoxModel's unbind, which saves the tick and detaches the listener, before the
    // unbound listener is called.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  protected ComponentHolder createNewHolder() {
    return new ComponentHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Row layout; it must contain the checkbox id the holder's binding looks up.
    return R.layout.dynamic_component_checkbox_model;
  }

  @Override
  public CheckBoxModel_ id(long id) {
    super.id(id);
    return this;
  }

  public CheckBoxModel_ setModelId(CharSequence value) {
    // Derives the numeric id from the text, so rows built from the same id string get the same id.
    super.id(value);
    return this;
  }

  @Override
  public String toString() {
    // The base description is appended after this model's fields.
    return "CheckBoxModel_{"
        + "item=" + item
        + ", currency=" + currency
        + ", onItemStateChangeListener=" + onItemStateChangeListener
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CheckBoxModel_)) {
      return false;
    }
    // After the base comparison, the four listeners count only by whether they are set; isChecked
    // is not compared, so ticking does not make rows differ.
    if (!super.equals(o)) return false;
    CheckBoxModel_ that = (CheckBoxModel_) o;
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
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (currency != null ? !currency.equals(that.currency) : that.currency != null) {
      return false;
    }
    // The item-state listener is compared by equals, unlike the four Epoxy listeners.
    if (onItemStateChangeListener != null ? !onItemStateChangeListener.equals(that.onItemStateChangeListener) : that.onItemStateChangeListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, matching equals; each data field adds its hash, or
    // 0 when null.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (currency != null ? currency.hashCode() : 0);
    result = 31 * result + (onItemStateChangeListener != null ? onItemStateChangeListener.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // Records the state that the pre- and post-bind checks compare against.
    addWithDebugValidation(holder);
  }
}
