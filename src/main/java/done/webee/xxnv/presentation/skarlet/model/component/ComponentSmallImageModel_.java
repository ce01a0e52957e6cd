package done.webee.xxnv.presentation.skarlet.model.component;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import done.webee.R;

import java.util.Objects;

public class ComponentSmallImageModel_ extends ComponentSmallImageModel implements GeneratedModel<ComponentModel.Holder> {

  @Override
  protected ComponentModel.Holder createNewHolder() {
    return new ComponentModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_component_small_image;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ComponentModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ComponentModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ComponentSmallImageModel_ id(long id) {
    super.id(id);
    return this;
  }

  public ComponentSmallImageModel_ setTitle(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public ComponentSmallImageModel_ setSubtitle(String subtitle) {
    onMutation();
    this.subtitle = subtitle;
    return this;
  }

  public ComponentSmallImageModel_ setOverline(String overline) {
    onMutation();
    this.overline = overline;
    return this;
  }

  public ComponentSmallImageModel_ setImage(String image) {
    onMutation();
    this.image = image;
    return this;
  }

  public ComponentSmallImageModel_ setNotice(String notice) {
    onMutation();
    this.notice = notice;
    return this;
  }

  public ComponentSmallImageModel_ setClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ComponentSmallImageModel_) || !super.equals(o)) return false;
    ComponentSmallImageModel_ that = (ComponentSmallImageModel_) o;
    // The click listener only counts by presence, as Epoxy does for listener attributes.
    return Objects.equals(title, that.title) && Objects.equals(subtitle, that.subtitle)
        && Objects.equals(overline, that.overline) && Objects.equals(image, that.image)
        && Objects.equals(notice, that.notice) && (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public int hashCode() {
    return 31 * super.hashCode() + Objects.hash(title, subtitle, overline, image, notice, clickListener != null);
  }

  @Override
  public String toString() {
    return "ComponentSmallImageModel_{title=" + title + ", subtitle=" + subtitle + ", overline=" + overline
        + ", image=" + image + ", notice=" + notice + "}" + super.toString();
  }
}
