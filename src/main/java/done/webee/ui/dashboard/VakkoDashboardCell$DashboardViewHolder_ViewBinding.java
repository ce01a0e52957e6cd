/*
 * Connects a dashboard cell's view holder to its layout by looking up five views by resource id
 * and storing them in the holder's fields. unbind later sets those fields back to null and drops
 * the holder reference, so each binding can be cleared only once.
 */
package done.webee.ui.dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class VakkoDashboardCell$DashboardViewHolder_ViewBinding implements Unbinder {
  private VakkoDashboardCell.DashboardViewHolder target;

  public VakkoDashboardCell$DashboardViewHolder_ViewBinding(VakkoDashboardCell.DashboardViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from the layout or
    // the view has another type.
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.imageview_dashboard_background_filter, "field 'backgroundImageView'", ImageView.class);
    target.backgroundImageViewBig = Utils.findRequiredViewAsType(source, R.id.imageview_dashboard_background_filter_big, "field 'backgroundImageViewBig'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_dashboard_title, "field 'titleTextView'", TextView.class);
    target.badgeTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_dashboard_badge_title, "field 'badgeTitleTextView'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.layout_dashboard_item_container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VakkoDashboardCell.DashboardViewHolder target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImageView = null;
    target.backgroundImageViewBig = null;
    target.titleTextView = null;
    target.badgeTitleTextView = null;
    target.container = null;
  }
}
