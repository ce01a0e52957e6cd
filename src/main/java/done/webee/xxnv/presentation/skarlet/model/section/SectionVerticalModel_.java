/*
 * Epoxy model for a section header with a title and subtitle, built on SectionVerticalModel. The
 * setters mark the model as mutated before changing a field. equals and hashCode cover the title,
 * the subtitle and whether each listener is set. Epoxy checks that hash before and after binding
 * to catch models changed while in use. The bound listener runs after each bind, and the unbound
 * listener runs after each unbind.
 */
package done.webee.xxnv.presentation.skarlet.model.section;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import done.webee.R;

public class SectionVerticalModel_ extends SectionVerticalModel implements GeneratedModel<SectionVerticalModel.SectionHolder>, SectionVerticalModelBuilder {
  /**
   * Like the other three listener fields, this counts in equals and hashCode only by whether it is
   * null.
   */
  private OnModelBoundListener<SectionVerticalModel_, SectionVerticalModel.SectionHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SectionVerticalModel_, SectionVerticalModel.SectionHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SectionVerticalModel_, SectionVerticalModel.SectionHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SectionVerticalModel_, SectionVerticalModel.SectionHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  protected SectionVerticalModel.SectionHolder createNewHolder() {
    // Epoxy calls this to get a new holder, which then binds its TextViews from the view.
    return new SectionVerticalModel.SectionHolder();
  }

  @Override
  public SectionVerticalModel_ id(long id) {
    super.id(id);
    return this;
  }

  // Layout of this model.
  @Override
  protected int getDefaultLayout() {
    return R.layout.scarlet_model_section_vertical;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, SectionVerticalModel.SectionHolder holder, int position) {
    // Epoxy compares the current hashCode with the one recorded when the model was added. A change
    // to title, subTitle or listener presence in between raises this error.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(SectionVerticalModel.SectionHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second check, so it must not change the model's fields
      // either.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public SectionVerticalModel_ setSubTitle(String subTitle) {
    // onMutation comes first so that Epoxy can reject a change made after the model was added to a
    // controller, before the field is written.
    onMutation();
    this.subTitle = subTitle;
    return this;
  }

  public SectionVerticalModel_ setTitle(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  // Notifies the unbound listener after the base call.
  @Override
  public void unbind(SectionVerticalModel.SectionHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SectionVerticalModel_)) return false;
    if (!super.equals(o)) return false;
    SectionVerticalModel_ that = (SectionVerticalModel_) o;
    // Listeners are compared only by presence, so two models whose listeners are different
    // instances still count as equal.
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
    // Title and subTitle are compared by value, and two nulls count as equal.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (subTitle != null ? !subTitle.equals(that.subTitle) : that.subTitle != null) {
      return false;
    }
    return true;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation runs after the base add, so the validation sees the model already
    // added.
    addWithDebugValidation(controller);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, the same as its null check in equals. If everything is null, the
    // result is super.hashCode() times 31^6 = 887503681 in int arithmetic.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The model's own fields come first, followed by the base class string.
    return "SectionVerticalModel_{"
        + "title=" + title
        + ", subTitle=" + subTitle
        + "}"
        + super.toString();
  }
}
