/*
 * Concrete counter list model: it supplies the holder and layout, chainable setters for the five
 * inherited fields, and bind hooks that check the model was not changed after being added. Each
 * setter calls onMutation before writing; addTo enables the debug check, and handlePreBind and
 * handlePostBind then compare the model's state before and after bind. equals and hashCode cover
 * the five fields plus whether each optional listener is set, and so decide whether Epoxy treats
 * two builds of the model as the same.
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
import done.webee.xxnv.data.dynamic.Validation;
import done.webee.xxnv.presentation.callbacks.OnPriceUpdateListener;

import java.util.List;

public class CounterListModel_ extends CounterListModel implements GeneratedModel<CounterListModel.ComponentHolder>, CounterListModelBuilder {
  /**
   * Optional listener; equals and hashCode see only whether it is set, not which one.
   */
  private OnModelBoundListener<CounterListModel_, CounterListModel.ComponentHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CounterListModel_, CounterListModel.ComponentHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CounterListModel_, CounterListModel.ComponentHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CounterListModel_, CounterListModel.ComponentHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  protected CounterListModel.ComponentHolder createNewHolder() {
    return new CounterListModel.ComponentHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout must contain R.id.epoxy_sublist, since the view binding looks it up as required.
    return R.layout.dynamic_sub_list;
  }

  @Override
  public CounterListModel_ id(long id) {
    super.id(id);
    return this;
  }

  public CounterListModel_ setModelKey(CharSequence modelKey) {
    // Passes the key to the CharSequence id overload, so string keys can identify the model.
    super.id(modelKey);
    return this;
  }

  @Override
  public void unbind(CounterListModel.ComponentHolder holder) {
    // The base unbind runs before the optional unbound listener is told.
    super.unbind(holder);
    OnModelUnboundListener<CounterListModel_, CounterListModel.ComponentHolder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, holder);
    }
  }

  public CounterListModel_ setCounterItemList(List<Data> counterItemList) {
    // Each setter first calls onMutation() and only then writes the field; both steps are needed for the
    // change check made at bind time.
    this.onMutation();
    super.counterItemList = counterItemList;
    return this;
  }

  public CounterListModel_ setValidationList(List<Validation> validationList) {
    this.onMutation();
    super.validationList = validationList;
    return this;
  }

  public CounterListModel_ setCurrency(String currency) {
    this.onMutation();
    super.currency = currency;
    return this;
  }

  public CounterListModel_ setOnPriceUpdateListener(OnPriceUpdateListener onPriceUpdateListener) {
    this.onMutation();
    super.onPriceUpdateListener = onPriceUpdateListener;
    return this;
  }

  public CounterListModel_ setSectionId(String sectionId) {
    this.onMutation();
    super.sectionId = sectionId;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, CounterListModel.ComponentHolder holder, int position) {
    // Throws with this message if the model's state differs from what was recorded when it was
    // added to the controller, as set up by addWithDebugValidation.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(CounterListModel.ComponentHolder holder, int position) {
    OnModelBoundListener<CounterListModel_, CounterListModel.ComponentHolder> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, holder, position);
    }
    // Checked after the bound listener so changes made during bind or by that listener are caught
    // too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time for the later bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CounterListModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CounterListModel_ that = (CounterListModel_) o;
    // Listeners match when both are null or both set; two different listener objects still compare
    // equal.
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
    // Null-safe field comparisons; onPriceUpdateListener uses its own equals, so two distinct
    // listener objects make models unequal unless that type says otherwise.
    if (counterItemList != null ? !counterItemList.equals(that.counterItemList) : that.counterItemList != null) {
      return false;
    }
    if (validationList != null ? !validationList.equals(that.validationList) : that.validationList != null) {
      return false;
    }
    if (currency != null ? !currency.equals(that.currency) : that.currency != null) {
      return false;
    }
    if (onPriceUpdateListener != null ? !onPriceUpdateListener.equals(that.onPriceUpdateListener) : that.onPriceUpdateListener != null) {
      return false;
    }
    if (sectionId != null ? !sectionId.equals(that.sectionId) : that.sectionId != null) {
      return false;
    }
    // Selection state from CounterListModel is not compared, so count changes alone never make two
    // models unequal.
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: listener fields add 1 or 0, other fields their own hashCode; e.g. with only
    // the bound listener set, the first step gives 31 * base + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (counterItemList != null ? counterItemList.hashCode() : 0);
    result = 31 * result + (validationList != null ? validationList.hashCode() : 0);
    result = 31 * result + (currency != null ? currency.hashCode() : 0);
    result = 31 * result + (onPriceUpdateListener != null ? onPriceUpdateListener.hashCode() : 0);
    result = 31 * result + (sectionId != null ? sectionId.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Fields print before the base description, which is appended last.
    return "CounterListModel_{"
        + "counterItemList=" + counterItemList
        + ", validationList=" + validationList
        + ", currency=" + currency
        + ", onPriceUpdateListener=" + onPriceUpdateListener
        + ", sectionId=" + sectionId
        + "}" + super.toString();
  }
}
