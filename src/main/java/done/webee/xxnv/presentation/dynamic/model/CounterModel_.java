/*
 * Concrete counter row model: it picks the row layout and holder, exposes chainable setters for
 * item, listener and currency, and runs the bind hooks that detect changes made after the model
 * was added. Setters call onMutation before writing, addTo records state, and handlePreBind and
 * handlePostBind compare against it. equals and hashCode cover the three fields plus which
 * optional listeners are present.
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
import done.webee.xxnv.presentation.callbacks.OnCountChangeListener;

public class CounterModel_ extends CounterModel implements GeneratedModel<CounterModel.ComponentHolder>, CounterModelBuilder {
  /**
   * Like the other three listener fields below, compared only by whether it is set.
   */
  private OnModelBoundListener<CounterModel_, CounterModel.ComponentHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CounterModel_, CounterModel.ComponentHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CounterModel_, CounterModel.ComponentHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CounterModel_, CounterModel.ComponentHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  protected CounterModel.ComponentHolder createNewHolder() {
    return new CounterModel.ComponentHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout that must hold the counter, title, plus and minus view ids the binding requires.
    return R.layout.dynamic_component_model_counter;
  }

  @Override
  public CounterModel_ id(long id) {
    // Returns CounterModel_ so chains like id(...).setItem(...) stay typed.
    super.id(id);
    return this;
  }

  public CounterModel_ setModelKey(CharSequence modelKey) {
    // Routes a string key to the CharSequence id overload.
    super.id(modelKey);
    return this;
  }

  @Override
  public void unbind(CounterModel.ComponentHolder holder) {
    // Runs CounterModel.unbind, which saves the count text, before telling the unbound listener.
    super.unbind(holder);
    OnModelUnboundListener<CounterModel_, CounterModel.ComponentHolder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, holder);
    }
  }

  /**
   * Calling onMutation() first lets the bind-time check catch an item swapped after the model was added.
   */
  public CounterModel_ setItem(Data item) {
    this.onMutation();
    super.item = item;
    return this;
  }

  public CounterModel_ setOnCountChangeListener(OnCountChangeListener onCountChangeListener) {
    // Must be set before a plus or minus tap, since the click handlers call it without a null
    // check.
    this.onMutation();
    super.onCountChangeListener = onCountChangeListener;
    return this;
  }

  public CounterModel_ setCurrency(String currency) {
    this.onMutation();
    super.currency = currency;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, CounterModel.ComponentHolder holder, int position) {
    // Throws with this message when the model was changed after addTo recorded it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(CounterModel.ComponentHolder holder, int position) {
    OnModelBoundListener<CounterModel_, CounterModel.ComponentHolder> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, holder, position);
    }
    // Runs after the bound listener so its changes are caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the current state for the bind checks above.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CounterModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CounterModel_ that = (CounterModel_) o;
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
    // item is compared with Data.equals, so the count text and isSet flag in CounterModel never
    // affect equality.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // onCountChangeListener uses its own equals, so a new listener object per build makes the
    // models unequal unless that type overrides equals.
    if (onCountChangeListener != null ? !onCountChangeListener.equals(that.onCountChangeListener) : that.onCountChangeListener != null) {
      return false;
    }
    if (currency != null ? !currency.equals(that.currency) : that.currency != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Presence flags add 1 or 0, matching equals, which ignores which listener is set.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (onCountChangeListener != null ? onCountChangeListener.hashCode() : 0);
    result = 31 * result + (currency != null ? currency.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the three fields, then the base description.
    return "CounterModel_{"
        + "item=" + item
        + ", onCountChangeListener=" + onCountChangeListener
        + ", currency=" + currency
        + "}" + super.toString();
  }
}
