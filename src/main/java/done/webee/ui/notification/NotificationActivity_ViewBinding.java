/*
 * Looks up the two views that NotificationActivity binds, by id in the given root view, after the
 * parent JesusActivity_ViewBinding has done its own binding. findRequiredViewAsType checks that
 * each view exists and casts it, using the quoted field name in its error message.
 */
package done.webee.ui.notification;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class NotificationActivity_ViewBinding extends JesusActivity_ViewBinding {
  private NotificationActivity target;

  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_request_list, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.notificationRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_inbox, "field 'notificationRecyclerView'", SimpleRecyclerView.class);
  }
}
