/*
 * Concrete list model for DayModel2. It supplies the holder and the item layout and calls the
 * optional bound and unbound listeners. It also checks that the model's state does not change
 * between addTo and bind, or during bind. equals and hashCode look only at whether each listener
 * is set, together with the base model's state.
 */
package done.webee.ui.calendario;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import done.webee.R;

public class DayModel2_ extends DayModel2 implements GeneratedModel<DayModel2.Holder>, DayModel2Builder {
  private OnModelBoundListener<DayModel2_, DayModel2.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DayModel2_, DayModel2.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DayModel2_, DayModel2.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DayModel2_, DayModel2.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  protected DayModel2.Holder createNewHolder() {
    // A fresh holder per view holder. Its fields are filled when the base holder binds to the item
    // view.
    return new DayModel2.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout inflated for every DayModel2_ item.
    return R.layout.calenderio_day_model2;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DayModel2.Holder object,
      final int position) {
    // Compares the current state with the state recorded in addTo. A model mutated after being
    // added is reported before it is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DayModel2.Holder holder, int position) {
    // The listener runs after bind and before the final check, so changes the listener makes are
    // caught too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DayModel2.Holder holder) {
    // The base unbind runs before the unbound listener is told.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DayModel2_)) {
      return false;
    }
    // The base equals compares the model's own fields, such as its id.
    if (!super.equals(o)) {
      return false;
    }
    DayModel2_ that = (DayModel2_) o;
    // Only null-ness is compared. Two models with different non-null listeners still count as
    // equal, so a new listener instance alone does not force a rebind.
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
    return true;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state so the pre-bind and post-bind checks can detect later changes.
    addWithDebugValidation(controller);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 at its own step, which agrees with equals comparing only
    // null-ness. For example, with all four set the chain adds 31³+31²+31+1 beyond 31⁴ times the
    // base hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No fields of its own to print; the base toString supplies the details.
    return "DayModel2_{"
        + "}"
        + super.toString();
  }

  @Override
  public DayModel2_ id(long id) {
    super.id(id);
    return this;
  }
}
