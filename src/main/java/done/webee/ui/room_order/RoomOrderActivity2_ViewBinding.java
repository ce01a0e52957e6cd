/*
 * Binds RoomOrderActivity2's annotated fields with Butterknife. The constructor lets the base
 * binding run first, then finds each required view in source by id, casts it and assigns it to the
 * activity's package-visible field. The cart action button also gets a click listener that calls
 * onClickCartContainer. A missing id or wrong view type fails during binding, not later.
 */
package done.webee.ui.room_order;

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

public class RoomOrderActivity2_ViewBinding extends JesusActivity_ViewBinding {
  private RoomOrderActivity2 target;

  /**
   * Holds the clicked view alongside the target for as long as this binding lives.
   */
  private View cartActionView;

  public RoomOrderActivity2_ViewBinding(final RoomOrderActivity2 target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.menuItemListRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_room_order_menu_item_list, "field 'menuItemListRecyclerView'", SimpleRecyclerView.class);
    target.cartItemCountButton = Utils.findRequiredViewAsType(source, R.id.button_room_order_cart_count, "field 'cartItemCountButton'", Button.class);
    // The description text names both the field and the click method, so the error raised for a
    // missing id points at both.
    view = Utils.findRequiredView(source, R.id.button_room_order_cart_action, "field 'cartActionButton' and method 'onClickCartContainer'");
    target.cartActionButton = Utils.castView(view, R.id.button_room_order_cart_action, "field 'cartActionButton'", Button.class);
    cartActionView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap cannot open the cart
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCartContainer();
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_header_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_header_description, "field 'subTitleTextView'", TextView.class);
    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_header_photo, "field 'photoImageView'", ImageView.class);
    target.cartContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearlayout_room_order_cart_container, "field 'cartContainerLinearLayout'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout_skarlet, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingLayout_skarlet, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.pinnedTitle = Utils.findRequiredViewAsType(source, R.id.textview_pinned_title, "field 'pinnedTitle'", TextView.class);
  }
}
