/*
 * Adds the Epoxy bind lifecycle to EpoxyStaySelectionModel for the stay-selection cell. The
 * controller adds the model through addTo. handlePreBind and handlePostBind then check that the
 * model's state has not changed since it was added, and unbind forwards to an optional listener.
 * equals and hashCode compare clickListener and selectedStay, plus whether each lifecycle listener
 * is set, so Epoxy can tell when the cell needs rebinding.
 */
package done.webee.ui.service_list;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import done.webee.R;

public class EpoxyStaySelectionModel_ extends EpoxyStaySelectionModel
    implements GeneratedModel<EpoxyStaySelectionModel.StaySelectionHolder>, EpoxyStaySelectionModelBuilder {
  /**
   * The four listener fields are only tested for null in equals and hashCode, so replacing one
   * non-null listener with another does not make two models unequal.
   */
  private OnModelBoundListener<EpoxyStaySelectionModel_, StaySelectionHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EpoxyStaySelectionModel_, StaySelectionHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EpoxyStaySelectionModel_, StaySelectionHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EpoxyStaySelectionModel_, StaySelectionHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public EpoxyStaySelectionModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePostBind(StaySelectionHolder object, int position) {
    OnModelBoundListener<EpoxyStaySelectionModel_, StaySelectionHolder> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController modelController) {
    // super.addTo registers the model with the controller first, and only then is it set up for
    // the debug validation that handlePreBind and handlePostBind rely on.
    super.addTo(modelController);
    addWithDebugValidation(modelController);
  }

  @Override
  public void unbind(StaySelectionHolder object) {
    // The superclass unbinds first, and the listener sees the holder afterwards.
    super.unbind(object);
    OnModelUnboundListener<EpoxyStaySelectionModel_, StaySelectionHolder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, StaySelectionHolder object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used for this cell unless another one is supplied.
    return R.layout.cell_stay_selection;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || !(o instanceof EpoxyStaySelectionModel_)) return false;
    if (!super.equals(o)) return false;

    EpoxyStaySelectionModel_ that = (EpoxyStaySelectionModel_) o;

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
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (selectedStay != null ? !selectedStay.equals(that.selectedStay) : that.selectedStay != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 for presence, and the two fields add their own
    // hashes. For example, with only the bound listener set and both fields null, the result is
    // super.hashCode() times 31^6 plus 31^5, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (selectedStay != null ? selectedStay.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the two fields, then appends the superclass description.
    return "EpoxyStaySelectionModel_{" +
        "clickListener=" + clickListener +
        ", selectedStay=" + selectedStay +
        "}" + super.toString();
  }

  @Override
  protected StaySelectionHolder createNewHolder() {
    return new EpoxyStaySelectionModel.StaySelectionHolder();
  }
}
