/*
 * Looks up InboxFragment's swipe-refresh layout and recycler view by id in the inflated view,
 * failing if either is missing or of the wrong type; unbind nulls both fields.
 */
package done.webee.ui.request_list;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;

public class InboxFragment_ViewBinding implements Unbinder {
  private InboxFragment target;

  public InboxFragment_ViewBinding(InboxFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_request_list, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.inboxRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_inbox, "field 'inboxRecyclerView'", SimpleRecyclerView.class);
  }

  @Override
  public void unbind() {
    InboxFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.inboxRecyclerView = null;
  }
}
