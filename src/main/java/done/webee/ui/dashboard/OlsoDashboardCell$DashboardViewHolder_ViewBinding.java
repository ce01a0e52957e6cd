/*
 * Binds an OlsoDashboardCell.DashboardViewHolder to its title text view and item container from a
 * source view. unbind nulls both fields and throws if the bindings were already cleared.
 */
package done.webee.ui.dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class OlsoDashboardCell$DashboardViewHolder_ViewBinding implements Unbinder {
  private OlsoDashboardCell.DashboardViewHolder target;

  public OlsoDashboardCell$DashboardViewHolder_ViewBinding(
      OlsoDashboardCell.DashboardViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail with an error naming the quoted
    // field.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_dashboard_title, "field 'titleTextView'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.layout_dashboard_item_container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OlsoDashboardCell.DashboardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.container = null;
  }
}
