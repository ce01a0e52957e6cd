/*
 * Concrete Epoxy model for the radio group section: chained setters fill the inherited fields,
 * getDefaultLayout supplies the layout, and createNewHolder makes the holder that
 * RadioGroupModel.bind fills. Each setter calls onMutation before assigning, and handlePreBind and
 * handlePostBind check that the model's state has not changed since it was added to a controller,
 * so all setters must run before addTo. equals and hashCode cover the seven configured fields and
 * whether each listener slot is set, and Epoxy uses them to decide whether a model has changed and
 * must be rebound.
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

/**
 * Radio Group Model Epoxy
 */
public class RadioGroupModel_ extends RadioGroupModel
    implements GeneratedModel<RadioGroupModel.ComponentHolder>, RadioGroupModelBuilder {
  /**
   * Bound, unbound and visibility listener slots; equals and hashCode only check whether each one
   * is null, not which listener it holds.
   */
  private OnModelBoundListener<RadioGroupModel_, RadioGroupModel.ComponentHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<RadioGroupModel_, RadioGroupModel.ComponentHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<RadioGroupModel_, RadioGroupModel.ComponentHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<RadioGroupModel_, RadioGroupModel.ComponentHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs Epoxy's debug validation for the add that has just taken place.
    addWithDebugValidation(controller);
  }

  public RadioGroupModel_ setValidationList(List<Validation> validationList) {
    // onMutation runs before the field changes, so Epoxy can reject edits made after the model was
    // added; every setter keeps this order.
    onMutation();
    super.validationList = validationList;
    return this;
  }

  public RadioGroupModel_ setCheckItemList(List<Data> checkItemList) {
    onMutation();
    super.checkItemList = checkItemList;
    return this;
  }

  /**
   * The listener takes part in equals, so passing a new listener instance makes the model differ
   * from its previous version.
   */
  public RadioGroupModel_ setOnPriceUpdateListener(OnPriceUpdateListener onPriceUpdateListener) {
    onMutation();
    super.onPriceUpdateListener = onPriceUpdateListener;
    return this;
  }

  public RadioGroupModel_ setCurrency(String currency) {
    onMutation();
    super.currency = currency;
    return this;
  }

  /**
   * bind uses sectionId as the key of the button-built and selected-id maps and as the view tag.
   */
  public RadioGroupModel_ setSectionId(String sectionId) {
    onMutation();
    super.sectionId = sectionId;
    return this;
  }

  public RadioGroupModel_ setTitle(String title) {
    onMutation();
    super.title = title;
    return this;
  }

  public RadioGroupModel_ setSubTitle(String subTitle) {
    onMutation();
    super.subTitle = subTitle;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.dynamic_component_model_radio_group;
  }

  @Override
  public void handlePostBind(RadioGroupModel.ComponentHolder holder, int position) {
    OnModelBoundListener<RadioGroupModel_, RadioGroupModel.ComponentHolder> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(RadioGroupModel.ComponentHolder holder) {
    // The base unbind runs before the unbound listener is notified.
    super.unbind(holder);
    OnModelUnboundListener<RadioGroupModel_, RadioGroupModel.ComponentHolder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RadioGroupModel_)) {
      return false;
    }
    // super.equals covers the base model state before the subclass fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    RadioGroupModel_ that = (RadioGroupModel_) o;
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
    // holder, selectedTitle, oldPrice and the two maps are left out, so changes to them never
    // count as a model change.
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
    // Each field is folded in with factor 31 in the same order as equals, which keeps hashCode
    // consistent with it; a listener slot adds only 1 or 0.
    int result = super.hashCode();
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
  public String toString() {
    // Lists the configured fields, followed by the base model's own string.
    return "RadioGroupModel_{"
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
  protected ComponentHolder createNewHolder() {
    return new ComponentHolder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder forObservableModel,
      RadioGroupModel.ComponentHolder holder, int position) {
    // Fails if a setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public RadioGroupModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Sets the id from a CharSequence through the base id(CharSequence) method.
   */
  public RadioGroupModel_ setIdSequence(CharSequence idSequence) {
    super.id(idSequence);
    return this;
  }
}
