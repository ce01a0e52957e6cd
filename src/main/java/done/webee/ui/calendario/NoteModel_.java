package done.webee.ui.calendario;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import done.webee.R;

public class NoteModel_ extends NoteModel implements GeneratedModel<NoteModel.Holder> {

  @Override
  protected NoteModel.Holder createNewHolder() {
    return new NoteModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.dynamic_component_model_text_area;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, NoteModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(NoteModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public NoteModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Compared by identity, so every rebuilt copy is bound and can read the view's current input.
   */
  @Override
  public boolean equals(Object o) {
    return o == this;
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  @Override
  public String toString() {
    return "NoteModel_{}" + super.toString();
  }
}
