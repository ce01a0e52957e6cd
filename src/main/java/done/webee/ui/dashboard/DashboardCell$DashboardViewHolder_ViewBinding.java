/*
 * Connects a DashboardCell.DashboardViewHolder to the four views of its cell layout through
 * ButterKnife. The constructor looks each view up by id in the source view and stores it in the
 * holder, and unbind later drops those references.
 */
package done.webee.ui.dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class DashboardCell$DashboardViewHolder_ViewBinding implements Unbinder {
  private DashboardCell.DashboardViewHolder target;

  public DashboardCell$DashboardViewHolder_ViewBinding(DashboardCell.DashboardViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing from source
    // or the view has another type.
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.imageview_dashboard_background_filter, "field 'backgroundImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_dashboard_title, "field 'titleTextView'", TextView.class);
    target.badgeTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_dashboard_badge_title, "field 'badgeTitleTextView'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.layout_dashboard_item_container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DashboardCell.DashboardViewHolder target = this.target;
    // A second unbind call lands here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImageView = null;
    target.titleTextView = null;
    target.badgeTitleTextView = null;
    target.container = null;
  }
}
