/*
 * Runs the JesusActivity_ViewBinding setup with the same target and source first, then looks up
 * the recycler view in source and assigns it to OfferDetailActivity.offerDetailRecyclerView.
 */
package done.webee.ui.offer_detail;

import android.view.View;

import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class OfferDetailActivity_ViewBinding extends JesusActivity_ViewBinding {
  private OfferDetailActivity target;

  public OfferDetailActivity_ViewBinding(OfferDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // SimpleRecyclerView. The quoted field name appears in that error.
    target.offerDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_offer_detail, "field 'offerDetailRecyclerView'", SimpleRecyclerView.class);
  }
}
