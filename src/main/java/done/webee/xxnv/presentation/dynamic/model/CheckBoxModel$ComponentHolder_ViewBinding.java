/*
 * Binds the single CheckBox of a CheckBoxModel holder from an inflated row and clears it on
 * unbind; findRequiredViewAsType fails if the view is absent or of another type.
 */
package done.webee.xxnv.presentation.dynamic.model;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class CheckBoxModel$ComponentHolder_ViewBinding implements Unbinder {
  private CheckBoxModel.ComponentHolder target;

  public CheckBoxModel$ComponentHolder_ViewBinding(CheckBoxModel.ComponentHolder target,
      View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox_multiple_choice, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // release the bound views
    if (target != null) {
      target.checkBox = null;
      target = null;
    }
  }

}
