/*
 * Concrete Epoxy model for one image selection item: setData fills the only configured field,
 * getDefaultLayout names the layout, and createNewHolder supplies the holder that
 * SingleSelectionWithImageModel.bind fills. setData calls onMutation before assigning, and the
 * pre-bind and post-bind hooks check that the model has not changed since it was added to a
 * controller. equals and hashCode compare data and whether each listener slot is set, and ignore
 * both the checked flag and the holder.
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

public class SingleSelectionWithImageModel_ extends SingleSelectionWithImageModel
    implements GeneratedModel<SingleSelectionWithImageModel.ComponentHolder>, SingleSelectionWithImageModelBuilder {
  /**
   * Bound, unbound and visibility listener slots; equals and hashCode only check whether each one
   * is null.
   */
  private OnModelBoundListener<SingleSelectionWithImageModel_, SingleSelectionWithImageModel.ComponentHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SingleSelectionWithImageModel_, SingleSelectionWithImageModel.ComponentHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SingleSelectionWithImageModel_, SingleSelectionWithImageModel.ComponentHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SingleSelectionWithImageModel_, SingleSelectionWithImageModel.ComponentHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs Epoxy's debug validation for the add that has just taken place.
    addWithDebugValidation(controller);
  }

  public SingleSelectionWithImageModel_ setData(Data data) {
    // onMutation runs before the field changes, so Epoxy can reject edits made after the model was
    // added to a controller.
    onMutation();
    super.data = data;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // The layout must contain the image, title and radio button ids, because the view binding
    // requires all three.
    return R.layout.dynamic_component_single_selection_with_image_model;
  }

  @Override
  public void handlePostBind(SingleSelectionWithImageModel.ComponentHolder holder, int position) {
    OnModelBoundListener<SingleSelectionWithImageModel_, SingleSelectionWithImageModel.ComponentHolder> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(SingleSelectionWithImageModel.ComponentHolder holder) {
    // The base unbind runs before the unbound listener is notified.
    super.unbind(holder);
    OnModelUnboundListener<SingleSelectionWithImageModel_, SingleSelectionWithImageModel.ComponentHolder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SingleSelectionWithImageModel_)) {
      return false;
    }
    // super.equals covers the base model state before data is compared.
    if (!super.equals(o)) {
      return false;
    }
    SingleSelectionWithImageModel_ that = (SingleSelectionWithImageModel_) o;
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
    // data is the only model field compared, so toggling checked never marks the model as changed.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Factor 31 folds each part in the same order as equals; a listener slot adds only 1 or 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SingleSelectionWithImageModel_{"
        + "data=" + data
        + "}"
        + super.toString();
  }

  @Override
  protected ComponentHolder createNewHolder() {
    return new ComponentHolder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder forObservableModel,
      SingleSelectionWithImageModel.ComponentHolder holder, int position) {
    // Fails if setData ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SingleSelectionWithImageModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Sets the id from a CharSequence through the base id(CharSequence) method.
   */
  public SingleSelectionWithImageModel_ setIdSequence(CharSequence idSequence) {
    super.id(idSequence);
    return this;
  }
}
