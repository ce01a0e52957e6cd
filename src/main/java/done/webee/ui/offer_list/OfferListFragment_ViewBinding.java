/*
 * Looks up the fragment's recycler view and swipe refresh layout by id in the given root view and
 * stores them in the fragment's fields. Unbind clears both fields. The constructor throws when a
 * view is missing or has the wrong type, and a second unbind throws IllegalStateException.
 */
package done.webee.ui.offer_list;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;

public class OfferListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value means the bindings are already cleared.
   */
  private OfferListFragment target;

  public OfferListFragment_ViewBinding(OfferListFragment target, View source) {
    this.target = target;

    target.offersRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_offers, "field 'offersRecyclerView'", SimpleRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_offer_list, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OfferListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offersRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
