/*
 * Concrete Epoxy model for the checkbox list. Chained setters fill the fields that
 * CheckBoxListModel reads, and equals and hashCode define when two instances count as the same for
 * diffing. addTo records the model's state when it joins a controller, and the pre- and post-bind
 * hooks check that this state has not changed since, so all fields must be set before the model is
 * added. The holder is created here and inflated from the layout this class names.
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

public class CheckBoxListModel_ extends CheckBoxListModel implements GeneratedModel<CheckBoxListModel.ComponentHolder>, CheckBoxListModelBuilder {
  private OnModelBoundListener<CheckBoxListModel_, CheckBoxListModel.ComponentHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CheckBoxListModel_, CheckBoxListModel.ComponentHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CheckBoxListModel_, CheckBoxListModel.ComponentHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CheckBoxListModel_, CheckBoxListModel.ComponentHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public CheckBoxListModel_() {
    super();
  }

  public CheckBoxListModel_ setValidationList(List<Validation> validationList) {
    // Called before each assignment so Epoxy can detect a change made after the model was added to
    // a controller; every setter follows this order and returns this for chaining.
    onMutation();
    this.validationList = validationList;
    return this;
  }

  public CheckBoxListModel_ setCheckItemList(List<Data> checkItemList) {
    onMutation();
    this.checkItemList = checkItemList;
    return this;
  }

  public CheckBoxListModel_ setOnPriceUpdateListener(OnPriceUpdateListener onPriceUpdateListener) {
    onMutation();
    this.onPriceUpdateListener = onPriceUpdateListener;
    return this;
  }

  public CheckBoxListModel_ setCurrency(String currency) {
    onMutation();
    this.currency = currency;
    return this;
  }

  public CheckBoxListModel_ setSectionId(String sectionId) {
    onMutation();
    this.sectionId = sectionId;
    return this;
  }

  public CheckBoxListModel_ setTitle(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public CheckBoxListModel_ setSubTitle(String subTitle) {
    onMutation();
    this.subTitle = subTitle;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller,
      ComponentHolder holder, int position) {
    // Throws with this message if the model's state changed between addTo and bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ComponentHolder holder,
      int position) {
    // The bound listener runs before the second check, so a listener that mutates the model is
    // also caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ComponentHolder holder) {
    // Base unbind runs first, then the optional unbound listener.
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
    // Layout inflated for each row; it must contain the views the holder's binding looks up.
    return R.layout.dynamic_checkbox_list;
  }

  @Override
  public CheckBoxListModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Derives the numeric id from the text through Epoxy's id(CharSequence), so equal strings give
   * equal ids.
   */
  public CheckBoxListModel_ setModelId(CharSequence value) {
    super.id(value);
    return this;
  }

  @Override
  public String toString() {
    // The base description is appended after this model's fields.
    return "CheckBoxListModel_{"
        + "validationList=" + validationList
        + ", checkItemList=" + checkItemList
        + ", onPriceUpdateListener=" + onPriceUpdateListener
        + ", currency=" + currency
        + ", sectionId=" + sectionId
        + ", title=" + title
        + ", subTitle=" + subTitle
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CheckBoxListModel_)) {
      return false;
    }
    // The base comparison comes first; the four listener fields are compared only by whether they
    // are set, so two models with different non-null bound listeners still count as equal.
    if (!super.equals(o)) return false;
    CheckBoxListModel_ that = (CheckBoxListModel_) o;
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
    // Data fields are compared by equals, with two nulls counting as equal; checkedIds and holder
    // are not compared, so ticking boxes never makes a model differ.
    if (validationList != null ? !validationList.equals(that.validationList) : that.validationList != null) {
      return false;
    }
    if (checkItemList != null ? !checkItemList.equals(that.checkItemList) : that.checkItemList != null) {
      return false;
    }
    if (onPriceUpdateListener != null ? !onPriceUpdateListener.equals(that.onPriceUpdateListener) : that.onPriceUpdateListener != null) {
      return false;
    }
    if (currency != null ? !currency.equals(that.currency) : that.currency != null) {
      return false;
    }
    if (sectionId != null ? !sectionId.equals(that.sectionId) : that.sectionId != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (subTitle != null ? !subTitle.equals(that.subTitle) : that.subTitle != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not, and each data field adds its hash
    // or 0. Example: with only the bound listener set, this step gives 31 times the base hash plus
    // 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (validationList != null ? validationList.hashCode() : 0);
    result = 31 * result + (checkItemList != null ? checkItemList.hashCode() : 0);
    result = 31 * result + (onPriceUpdateListener != null ? onPriceUpdateListener.hashCode() : 0);
    result = 31 * result + (currency != null ? currency.hashCode() : 0);
    result = 31 * result + (sectionId != null ? sectionId.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // Records the state that handlePreBind and handlePostBind later compare against.
    addWithDebugValidation(holder);
  }
}
