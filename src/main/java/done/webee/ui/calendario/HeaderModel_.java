package done.webee.ui.calendario;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import done.webee.R;

import java.util.Objects;

public class HeaderModel_ extends HeaderModel implements GeneratedModel<HeaderModel.Holder> {

  @Override
  protected HeaderModel.Holder createNewHolder() {
    return new HeaderModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.dynamic_component_title_model;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HeaderModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(HeaderModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public HeaderModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public HeaderModel_ message(String message) {
    onMutation();
    this.message = message;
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
    if (!(o instanceof HeaderModel_) || !super.equals(o)) return false;
    HeaderModel_ that = (HeaderModel_) o;
    return Objects.equals(title, that.title) && Objects.equals(message, that.message);
  }

  @Override
  public int hashCode() {
    return 31 * super.hashCode() + Objects.hash(title, message);
  }

  @Override
  public String toString() {
    return "HeaderModel_{title=" + title + ", message=" + message + "}" + super.toString();
  }
}
