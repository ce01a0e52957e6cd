/*
 * Wires ShopActivity2's annotated fields to views in its layout and routes the cart action
 * button's clicks to onClickCartContainer. The superclass binding runs first. Then each required
 * view is looked up by id and cast, and a missing view or one of the wrong type throws an
 * exception that names the field. The cart button view is also kept in a field of its own, next to
 * the listener attached to it.
 */
package done.webee.ui.shop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class ShopActivity2_ViewBinding extends JesusActivity_ViewBinding {
  private ShopActivity2 target;

  private View cartActionView;

  public ShopActivity2_ViewBinding(ShopActivity2 target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.menuItemListRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_shop_menu_item_list, "field 'menuItemListRecyclerView'", SimpleRecyclerView.class);
    target.cartItemCountButton = Utils.findRequiredViewAsType(source, R.id.button_room_order_cart_count, "field 'cartItemCountButton'", Button.class);
    // Looked up untyped first because the same view serves both the cartActionButton field and the
    // click listener; castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.button_room_order_cart_action, "field 'cartActionButton' and method 'onClickCartContainer'");
    target.cartActionButton = Utils.castView(view, R.id.button_room_order_cart_action, "field 'cartActionButton'", Button.class);
    cartActionView = view;
    // The debouncing listener drops clicks that follow the previous one too closely, so a fast
    // double tap runs the cart checks only once.
    cartActionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickCartContainer();
      }
    });
    target.cartContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearlayout_room_order_cart_container, "field 'cartContainerLinearLayout'", LinearLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_header_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_header_description, "field 'subTitleTextView'", TextView.class);
    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_header_photo, "field 'photoImageView'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout_skarlet, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingLayout_skarlet, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.pinnedTitle = Utils.findRequiredViewAsType(source, R.id.textview_pinned_title, "field 'pinnedTitle'", TextView.class);
  }
}
