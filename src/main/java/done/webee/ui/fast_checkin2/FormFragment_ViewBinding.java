/*
 * Butter Knife binding that assigns FormFragment's frameLayout from the frame_form view, and on
 * unbind clears both that field and its own target reference.
 */
package done.webee.ui.fast_checkin2;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class FormFragment_ViewBinding implements Unbinder {
  private FormFragment target;

  public FormFragment_ViewBinding(FormFragment target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_form, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FormFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
  }
}
