/*
 * Concrete sub-item model that adds chainable setters, the holder factory, the layout, bind-time
 * checks and value-based equals and hashCode on top of FlatItemSubModelEpoxy. Each setter calls
 * onMutation before writing, so Epoxy can detect a change made after the model was added to a
 * controller. handlePreBind and handlePostBind then verify the state is unchanged around bind.
 * Equality compares text fields by value but listeners only by whether they are set, and Epoxy
 * uses it to decide whether a row must be rebound.
 */
package done.webee.ui.flat_list_item;

import android.view.View;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import done.webee.R;

public class FlatItemSubModelEpoxy_ extends FlatItemSubModelEpoxy implements GeneratedModel<FlatItemSubModelEpoxy.ViewHolder>, FlatItemSubModelEpoxyBuilder {
  private OnModelBoundListener<FlatItemSubModelEpoxy_, FlatItemSubModelEpoxy.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FlatItemSubModelEpoxy_, FlatItemSubModelEpoxy.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FlatItemSubModelEpoxy_, FlatItemSubModelEpoxy.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FlatItemSubModelEpoxy_, FlatItemSubModelEpoxy.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public FlatItemSubModelEpoxy_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo adds the model to the controller. addWithDebugValidation records the state at
    // that moment, so the validate calls in handlePreBind and handlePostBind have a reference to
    // compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePostBind(FlatItemSubModelEpoxy.ViewHolder holder, int position) {
    // The optional bound listener runs after bind, before the state check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Runs after bind; a setter called during bind changes the state and fails this check with the
    // given message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(FlatItemSubModelEpoxy.ViewHolder holder) {
    // The base unbind runs first, then the optional unbound listener sees the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FlatItemSubModelEpoxy_)) return false;
    // super.equals compares the base model's own state, such as its id, before this class's fields
    // are checked.
    if (!super.equals(o)) return false;

    FlatItemSubModelEpoxy_ that = (FlatItemSubModelEpoxy_) o;

    // Listeners compare only by presence. FlatItemCell creates a new lambda for each model, so two
    // rows whose texts match and that both have a click listener are equal even though the lambda
    // objects differ.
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
    // Null-safe comparison: two nulls are equal, while null and "" are not.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    if (photo != null ? !photo.equals(that.photo) : that.photo != null) {
      return false;
    }
    if (bottomRightNote != null ? !bottomRightNote.equals(that.bottomRightNote) : that.bottomRightNote != null) {
      return false;
    }
    if (bottomLeftNote != null ? !bottomLeftNote.equals(that.bottomLeftNote) : that.bottomLeftNote != null) {
      return false;
    }
    // The click listener follows the same presence-only rule as the lifecycle listeners.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so equal models hash alike. Each step is result = 31 * result + part, where a
    // listener part is 1 or 0 and a string part is its hash, or 0 when null.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (photo != null ? photo.hashCode() : 0);
    result = 31 * result + (bottomRightNote != null ? bottomRightNote.hashCode() : 0);
    result = 31 * result + (bottomLeftNote != null ? bottomLeftNote.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The click listener prints as its object's default text, not its behaviour.
    return "FlatItemSubModelEpoxy_{"
        + "name=" + name
        + ", description=" + description
        + ", photo=" + photo
        + ", bottomRightNote=" + bottomRightNote
        + ", bottomLeftNote=" + bottomLeftNote
        + ", onClickListener=" + onClickListener
        + "}" + super.toString();
  }

  @Override
  protected ViewHolder createNewHolder() {
    return new ViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // This is the same layout FlatSubItemCell inflates, so both holders find the same view ids.
    return R.layout.cell_sub_item;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder vh, ViewHolder object, int position) {
    // Runs before bind; it fails if a setter changed the model after it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Store a property that will be used in {@link FlatItemSubModelEpoxy#bind(FlatItemSubModelEpoxy.ViewHolder)}
   */
  public FlatItemSubModelEpoxy_ name(String name) {
    // onMutation comes before the write, so the base model checks the change while the old value
    // is still in place.
    onMutation();
    this.name = name;
    return this;
  }

  /**
   * Store a property that will be used in {@link FlatItemSubModelEpoxy#bind(FlatItemSubModelEpoxy.ViewHolder)}
   */
  public FlatItemSubModelEpoxy_ photo(String photo) {
    onMutation();
    this.photo = photo;
    return this;
  }

  /**
   * Store a property that will be used in {@link FlatItemSubModelEpoxy#bind(FlatItemSubModelEpoxy.ViewHolder)}
   */
  public FlatItemSubModelEpoxy_ bottomRightNote(String bottomRightNote) {
    onMutation();
    this.bottomRightNote = bottomRightNote;
    return this;
  }

  /**
   * Store a property that will be used in {@link FlatItemSubModelEpoxy#bind(FlatItemSubModelEpoxy.ViewHolder)}
   */
  public FlatItemSubModelEpoxy_ bottomLeftNote(String bottomLeftNote) {
    onMutation();
    this.bottomLeftNote = bottomLeftNote;
    return this;
  }

  /**
   * Store a property that will be used in {@link FlatItemSubModelEpoxy#bind(FlatItemSubModelEpoxy.ViewHolder)}
   */
  public FlatItemSubModelEpoxy_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  public FlatItemSubModelEpoxy_ id(long id) {
    super.id(id);
    return this;
  }
}
