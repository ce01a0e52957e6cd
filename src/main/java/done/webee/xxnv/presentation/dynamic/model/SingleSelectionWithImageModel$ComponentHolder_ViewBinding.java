/*
 * Attaches SingleSelectionWithImageModel.ComponentHolder to its inflated layout: the constructor
 * finds the image, title and radio button views by id, and unbind nulls the target and all three
 * fields so the holder no longer references any view.
 */
package done.webee.xxnv.presentation.dynamic.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class SingleSelectionWithImageModel$ComponentHolder_ViewBinding implements Unbinder {
  private SingleSelectionWithImageModel.ComponentHolder target;

  public SingleSelectionWithImageModel$ComponentHolder_ViewBinding(
      SingleSelectionWithImageModel.ComponentHolder target, View source) {
    this.target = target;

    // Each lookup fails if the view is missing or has another type, and the message names the
    // holder field it was meant for.
    target.image = Utils.findRequiredViewAsType(source, R.id.imageview_single_selection_item, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.textview_title_single_selection_item, "field 'title'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_single_selection_item, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SingleSelectionWithImageModel.ComponentHolder target = this.target;
    // Only one unbind is allowed; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.radioButton = null;
  }
}
