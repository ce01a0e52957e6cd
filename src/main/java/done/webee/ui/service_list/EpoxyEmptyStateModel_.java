/*
 * Concrete Epoxy row model for an empty state. It adds chainable setters, the layout and holder,
 * bind hooks and value equality to the abstract model. Callers chain setters and then add the
 * model to an EpoxyController. Each setter calls onMutation first, so Epoxy can refuse changes
 * once the model has been added. Around each bind, handlePreBind and handlePostBind check that the
 * model's state, as seen by equals and hashCode, still matches what addTo recorded.
 */
package done.webee.ui.service_list;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import done.webee.R;
import done.webee.ui.empty_state.EmptyStateActionType;

public class EpoxyEmptyStateModel_ extends EpoxyEmptyStateModel implements GeneratedModel<EpoxyEmptyStateModel.EmptyStateHolder>, EpoxyEmptyStateModelBuilder {
  /**
   * Optional lifecycle listeners; equals and hashCode look only at whether each one is set, not at
   * which object it is.
   */
  private OnModelBoundListener<EpoxyEmptyStateModel_, EpoxyEmptyStateModel.EmptyStateHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EpoxyEmptyStateModel_, EpoxyEmptyStateModel.EmptyStateHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EpoxyEmptyStateModel_, EpoxyEmptyStateModel.EmptyStateHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EpoxyEmptyStateModel_, EpoxyEmptyStateModel.EmptyStateHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void unbind(EmptyStateHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void handlePostBind(EmptyStateHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This check runs after the listener, so a listener that edits the model is caught as a change
    // made during bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, EmptyStateHolder object,
      int position) {
    // Catches setters that ran after addTo but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  protected int getDefaultLayout() {
    // The holder finds its views by id in this layout, so the layout must contain the button and
    // title ids or binding fails.
    return R.layout.cell_actionable_empty_state;
  }

  @Override
  protected EmptyStateHolder createNewHolder() {
    return new EmptyStateHolder();
  }

  @Override
  public EpoxyEmptyStateModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Keys the row by text instead of by a number.
   */
  public EpoxyEmptyStateModel_ setId(CharSequence key) {
    super.id(key);
    return this;
  }

  public EpoxyEmptyStateModel_ setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public EpoxyEmptyStateModel_ setTitle(String title) {
    // The mutation check comes before the assignment, so a rejected edit leaves the field
    // unchanged.
    onMutation();
    this.title = title;
    return this;
  }

  public EpoxyEmptyStateModel_ setActionTitle(String actionTitle) {
    onMutation();
    this.actionTitle = actionTitle;
    return this;
  }

  public EpoxyEmptyStateModel_ setActionType(EmptyStateActionType actionType) {
    onMutation();
    this.actionType = actionType;
    return this;
  }

  public EpoxyEmptyStateModel_ setClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public String toString() {
    return "EpoxyEmptyStateModel_{"
        + "clickListener=" + clickListener
        + ", title=" + title
        + ", actionTitle=" + actionTitle
        + ", actionType=" + actionType
        + "}" + super.toString();
  }

  @Override
  public boolean equals(Object _o) {
    if (_o == this) return true;
    if (!(_o instanceof EpoxyEmptyStateModel_)) return false;
    if (!super.equals(_o)) return false;
    EpoxyEmptyStateModel_ that = (EpoxyEmptyStateModel_) _o;
    // Only presence matters here: two models that each hold a different non-null listener still
    // pass.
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
    // The click listener is compared with equals, so a new listener instance on each rebuild makes
    // otherwise equal models differ, and the row is bound again.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (actionTitle != null ? !actionTitle.equals(that.actionTitle) : that.actionTitle != null) {
      return false;
    }
    if (actionType != null ? !actionType.equals(that.actionType) : that.actionType != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener step multiplies by 31 and adds 1 or 0. For example, with super hash h and only
    // the bound listener set, the four steps give 29791 × (31h + 1) in int arithmetic.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Every field that equals checks also feeds the hash, so equal models hash alike and the bind
    // checks can notice later edits.
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (actionTitle != null ? actionTitle.hashCode() : 0);
    result = 31 * result + (actionType != null ? actionType.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added, so the pre- and post-bind checks have something
    // to compare against.
    addWithDebugValidation(controller);
  }
}
