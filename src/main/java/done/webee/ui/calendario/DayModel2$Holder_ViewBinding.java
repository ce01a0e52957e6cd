/*
 * Fills DayModel2.Holder: it finds the background container and loads both background drawables
 * using the item view's context. unbind nulls all three fields and throws IllegalStateException if
 * it is called again.
 */
package done.webee.ui.calendario;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class DayModel2$Holder_ViewBinding implements Unbinder {
  private DayModel2.Holder target;

  public DayModel2$Holder_ViewBinding(DayModel2.Holder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container_calendario_background, "field 'container'", LinearLayout.class);
    Context context = source.getContext();
    // ContextCompat.getDrawable resolves the drawable the same way across API levels.
    target.selectedBackground = ContextCompat.getDrawable(context, R.drawable.calendario_bg_selected);
    target.normalBackground = ContextCompat.getDrawable(context, R.drawable.calendario_bg);
  }

  @Override
  public void unbind() {
    DayModel2.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.selectedBackground = null;
    target.normalBackground = null;
  }
}
