package done.webee.ui.jesus;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

/**
 * Binds the optional toolbar of JesusActivity; the screens' bindings extend this one.
 */
public class JesusActivity_ViewBinding implements Unbinder {
  private JesusActivity target;

  public JesusActivity_ViewBinding(JesusActivity target, View source) {
    this.target = target;

    target.jesusToolbar = Utils.findOptionalViewAsType(source, R.id.webee_toolbar, "field 'jesusToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JesusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jesusToolbar = null;
  }
}
