/*
 * Binds a TagCell.ViewHolder's toggle button from its cell view and clears it again on unbind,
 * which may be called only once.
 */
package done.webee.ui.survey;

import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class TagCell$ViewHolder_ViewBinding implements Unbinder {
  private TagCell.ViewHolder target;

  public TagCell$ViewHolder_ViewBinding(TagCell.ViewHolder target, View source) {
    this.target = target;

    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.togglebutton_tag, "field 'toggleButton'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    TagCell.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so the instance no longer refers to the holder once unbind starts.
    this.target = null;

    target.toggleButton = null;
  }
}
