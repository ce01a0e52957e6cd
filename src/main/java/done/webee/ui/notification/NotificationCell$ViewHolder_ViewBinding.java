/*
 * Fills the five view fields of a NotificationCell.ViewHolder from its row view, and clears them
 * again on unbind.
 */
package done.webee.ui.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class NotificationCell$ViewHolder_ViewBinding implements Unbinder {
  private NotificationCell.ViewHolder target;

  public NotificationCell$ViewHolder_ViewBinding(NotificationCell.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or
    // belongs to a view of another type.
    target.circleStatusImageView = Utils.findRequiredViewAsType(source, R.id.imageview_notification_circle_status, "field 'circleStatusImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.textview_notification_title, "field 'nameTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.textview_notification_time, "field 'timeTextView'", TextView.class);
    target.commentTextView = Utils.findRequiredViewAsType(source, R.id.textview_notification_body, "field 'commentTextView'", TextView.class);
    target.containerRequest = Utils.findRequiredViewAsType(source, R.id.container_notification, "field 'containerRequest'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NotificationCell.ViewHolder target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.circleStatusImageView = null;
    target.nameTextView = null;
    target.timeTextView = null;
    target.commentTextView = null;
    target.containerRequest = null;
  }
}
