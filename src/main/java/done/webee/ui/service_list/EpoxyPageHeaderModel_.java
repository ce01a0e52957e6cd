/*
 * Concrete Epoxy model for the page header cell, built on EpoxyPageHeaderModel. Its chained
 * setters store the title, subtitle, icon and background icon, and each one calls onMutation first
 * so Epoxy can reject edits made after the model was added to a controller. Epoxy calls
 * handlePreBind before binding and handlePostBind after, and each checks the model against the
 * state recorded in addTo. equals and hashCode cover the four content fields plus whether each
 * listener is set, which Epoxy relies on when diffing to decide whether a header cell must be
 * rebound.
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

public class EpoxyPageHeaderModel_ extends EpoxyPageHeaderModel
    implements GeneratedModel<EpoxyPageHeaderModel.PageHeaderHolder>, EpoxyPageHeaderModelBuilder {
  /**
   * The four listener slots affect equals and hashCode only through whether they are null, never
   * through which listener they hold.
   */
  private OnModelBoundListener<EpoxyPageHeaderModel_, PageHeaderHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EpoxyPageHeaderModel_, PageHeaderHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EpoxyPageHeaderModel_, PageHeaderHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EpoxyPageHeaderModel_, PageHeaderHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void unbind(PageHeaderHolder object) {
    // The superclass unbind runs before the listener is told, so the listener sees the holder
    // after the model's own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public EpoxyPageHeaderModel_ setBackgroundIcon(int backgroundIcon) {
    // onMutation runs before the assignment, so if it throws, the field keeps its old value.
    onMutation();
    this.backgroundIcon = backgroundIcon;
    return this;
  }

  @Override
  public void handlePostBind(PageHeaderHolder object, int position) {
    // The bound listener is notified before the check below, so a change made by the listener
    // during the bind is also caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public EpoxyPageHeaderModel_ setIcon(String icon) {
    onMutation();
    this.icon = icon;
    return this;
  }

  public EpoxyPageHeaderModel_ setSubTitle(String subTitle) {
    onMutation();
    this.subTitle = subTitle;
    return this;
  }

  public EpoxyPageHeaderModel_ setTitle(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EpoxyPageHeaderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EpoxyPageHeaderModel_ that = (EpoxyPageHeaderModel_) o;
    // Only nullness is compared, so two models holding different non-null listeners still count as
    // equal here.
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
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (subTitle != null ? !subTitle.equals(that.subTitle) : that.subTitle != null) {
      return false;
    }
    if (backgroundIcon != that.backgroundIcon) {
      return false;
    }
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
      return false;
    }
    return true;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The plain add happens first; addWithDebugValidation then records the model's state so the
    // checks in handlePreBind and handlePostBind can tell whether it changed.
    addWithDebugValidation(controller);
  }

  @Override
  public int hashCode() {
    // Folds in the same fields, in the same order as equals, with multiplier 31, so equal models
    // hash alike; a set listener adds 1 and a null one adds 0. Example: with all listeners and
    // strings null and backgroundIcon 2, the result is super.hashCode()·31^8 + 62, wrapping on int
    // overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
    result = 31 * result + backgroundIcon;
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EpoxyPageHeaderModel_{"
        + "title=" + title
        + ", subTitle=" + subTitle
        + ", backgroundIcon=" + backgroundIcon
        + ", icon=" + icon
        + "}"
        + super.toString();
  }

  @Override
  protected PageHeaderHolder createNewHolder() {
    return new PageHeaderHolder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PageHeaderHolder object, int position) {
    // Throws if any setter changed the model between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy uses this layout unless another one is set on the model.
    return R.layout.cell_page_header;
  }

  @Override
  public EpoxyPageHeaderModel_ id(long id) {
    // Sets the id through the superclass but returns this typed as the subclass, so calls can keep
    // chaining.
    super.id(id);
    return this;
  }

  public EpoxyPageHeaderModel_ setStringId(CharSequence stringId) {
    super.id(stringId);
    return this;
  }

  public EpoxyPageHeaderModel_ setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Hands the callback to the superclass so a grid can override this header's span size.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
