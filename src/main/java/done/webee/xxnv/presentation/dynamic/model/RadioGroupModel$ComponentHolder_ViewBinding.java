/*
 * Connects RadioGroupModel.ComponentHolder to its inflated layout: the constructor finds the
 * required RadioGroup by id and stores it on the holder, and unbind clears that field so the
 * holder no longer references the view.
 */
package done.webee.xxnv.presentation.dynamic.model;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class RadioGroupModel$ComponentHolder_ViewBinding implements Unbinder {
  private RadioGroupModel.ComponentHolder target;

  public RadioGroupModel$ComponentHolder_ViewBinding(RadioGroupModel.ComponentHolder target,
      View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    RadioGroupModel.ComponentHolder target = this.target;
    // Only one unbind is allowed; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
  }
}
