/*
 * Binds LoyaltyActivity's recycler view field after the base binding has handled the parent
 * class's views.
 */
package done.webee.ui.loyalty;

import android.view.View;

import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class LoyaltyActivity_ViewBinding extends JesusActivity_ViewBinding {
  private LoyaltyActivity target;

  public LoyaltyActivity_ViewBinding(LoyaltyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with the quoted field name if the layout lacks this id or the view is not an
    // EpoxyRecyclerView.
    target.loyaltyRecyclerView =
        Utils.findRequiredViewAsType(source,
            R.id.recyclerview_loyalty_transactions,
            "field 'loyaltyRecyclerView'",
            EpoxyRecyclerView.class);
  }
}
