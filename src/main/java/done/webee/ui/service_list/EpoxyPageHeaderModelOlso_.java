/*
 * Concrete Epoxy row model for the Olso page header. It adds chainable setters for title, subtitle
 * and icon, the layout and holder, bind hooks and value equality to the abstract model. Setters
 * call onMutation before writing, so Epoxy can refuse edits once the model is in a controller.
 * Around each bind, handlePreBind and handlePostBind compare the current state with the state
 * recorded by addTo, using the same fields as equals and hashCode.
 */
package done.webee.ui.service_list;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import done.webee.R;

public class EpoxyPageHeaderModelOlso_ extends EpoxyPageHeaderModelOlso implements GeneratedModel<EpoxyPageHeaderModelOlso.PageHeaderHolder>, EpoxyPageHeaderModelOlsoBuilder {
  /**
   * These lifecycle listeners are compared only by whether they are set.
   */
  private OnModelBoundListener<EpoxyPageHeaderModelOlso_, EpoxyPageHeaderModelOlso.PageHeaderHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EpoxyPageHeaderModelOlso_, EpoxyPageHeaderModelOlso.PageHeaderHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EpoxyPageHeaderModelOlso_, EpoxyPageHeaderModelOlso.PageHeaderHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EpoxyPageHeaderModelOlso_, EpoxyPageHeaderModelOlso.PageHeaderHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void unbind(PageHeaderHolder object) {
    super.unbind(object);
    // The listener is notified after the parent's unbind has run.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void handlePostBind(PageHeaderHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Because this runs after the listener, a listener that edits the model fails the check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      PageHeaderHolder object, int position) {
    // Fails if a setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  protected int getDefaultLayout() {
    // The holder's three view ids must be present in this layout.
    return R.layout.cell_page_header_olso;
  }

  @Override
  protected PageHeaderHolder createNewHolder() {
    return new PageHeaderHolder();
  }

  @Override
  public EpoxyPageHeaderModelOlso_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Accepts a text key instead of a numeric id.
   */
  public EpoxyPageHeaderModelOlso_ setId(CharSequence key) {
    super.id(key);
    return this;
  }

  public EpoxyPageHeaderModelOlso_ setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public EpoxyPageHeaderModelOlso_ setTitle(String title) {
    // The check runs before the write, so a rejected edit leaves the title unchanged.
    onMutation();
    this.title = title;
    return this;
  }

  public EpoxyPageHeaderModelOlso_ setSubTitle(String subTitle) {
    onMutation();
    this.subTitle = subTitle;
    return this;
  }

  public EpoxyPageHeaderModelOlso_ setIcon(String icon) {
    onMutation();
    this.icon = icon;
    return this;
  }

  @Override
  public String toString() {
    return "EpoxyPageHeaderModelOlso_{"
        + "title=" + title
        + ", subTitle=" + subTitle
        + ", icon=" + icon
        + "}" + super.toString();
  }

  @Override
  public boolean equals(Object _o) {
    if (_o == this) return true;
    if (!(_o instanceof EpoxyPageHeaderModelOlso_)) return false;
    if (!super.equals(_o)) return false;
    EpoxyPageHeaderModelOlso_ that = (EpoxyPageHeaderModelOlso_) _o;
    // Two models that each have a different but non-null listener still pass these checks.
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
    // Strings compare by content, so rebuilt models with the same text are equal and need no
    // rebind.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (subTitle != null ? !subTitle.equals(that.subTitle) : that.subTitle != null) {
      return false;
    }
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener step adds 1 or 0 after a multiply by 31. With super hash h and only the
    // unbound listener set, the four steps give 923521h + 961 in int arithmetic.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
    // The fields hashed here match those in equals, which the bind checks rely on to spot later
    // edits.
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added, for the pre- and post-bind checks.
    addWithDebugValidation(controller);
  }
}
