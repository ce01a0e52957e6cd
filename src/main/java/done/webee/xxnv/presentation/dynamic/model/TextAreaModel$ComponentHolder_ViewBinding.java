/*
 * Connects a TextAreaModel.ComponentHolder to its layout: the constructor finds the required
 * EditText by id and stores it in content, and unbind releases it again.
 */
package done.webee.xxnv.presentation.dynamic.model;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class TextAreaModel$ComponentHolder_ViewBinding implements Unbinder {
  private TextAreaModel.ComponentHolder target;

  public TextAreaModel$ComponentHolder_ViewBinding(TextAreaModel.ComponentHolder target,
      View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.textview_input_content, "field 'content'", EditText.class);
  }

  @Override
  public void unbind() {
    TextAreaModel.ComponentHolder target = this.target;
    // Unbind works only once: target is nulled just below, so a second call throws here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
