/*
 * Wires ShopActivity's list and cart bar views, and its white colour resource, after the
 * superclass binding. Clicks on the cart action button go to onClickCartContainer through a
 * debouncing listener. Every view is required, so a missing id or a wrong type throws with the
 * field named in the message.
 */
package done.webee.ui.shop;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class ShopActivity_ViewBinding extends JesusActivity_ViewBinding {
  private ShopActivity target;

  private View cartActionView;

  public ShopActivity_ViewBinding(ShopActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.menuListRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_room_order_menu_list, "field 'menuListRecyclerView'", SimpleRecyclerView.class);
    target.cartItemCountButton = Utils.findRequiredViewAsType(source, R.id.button_room_order_cart_count, "field 'cartItemCountButton'", Button.class);
    // Fetched as a plain View because it backs both the button field and the click listener;
    // castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.button_room_order_cart_action, "field 'cartActionButton' and method 'onClickCartContainer'");
    target.cartActionButton = Utils.castView(view, R.id.button_room_order_cart_action, "field 'cartActionButton'", Button.class);
    cartActionView = view;
    cartActionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickCartContainer();
      }
    });
    target.cartContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearlayout_room_order_cart_container, "field 'cartContainerLinearLayout'", LinearLayout.class);
    // The colour is resolved through the layout's own context, and ContextCompat covers the
    // getColor API differences across Android versions.
    Context context = source.getContext();
    target.whiteColor = ContextCompat.getColor(context, R.color.white);
  }
}
