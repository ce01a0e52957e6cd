package done.webee.ui.loyalty;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import done.webee.R;

import java.util.Objects;

public class TextHeaderModel_ extends TextHeaderModel implements GeneratedModel<TextHeaderModel.Holder> {

  @Override
  protected TextHeaderModel.Holder createNewHolder() {
    return new TextHeaderModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.cell_section;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TextHeaderModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(TextHeaderModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TextHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  public TextHeaderModel_ setTitle(String title) {
    onMutation();
    this.title = title;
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
    if (!(o instanceof TextHeaderModel_) || !super.equals(o)) return false;
    return Objects.equals(title, ((TextHeaderModel_) o).title);
  }

  @Override
  public int hashCode() {
    return 31 * super.hashCode() + Objects.hashCode(title);
  }

  @Override
  public String toString() {
    return "TextHeaderModel_{title=" + title + "}" + super.toString();
  }
}
