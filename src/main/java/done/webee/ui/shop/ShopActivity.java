/*
 * Shows a shop's menus as a scrolling list under an image header, with a cart bar that counts shop
 * items in the cart. onCreate registers for events, adds the header cell, unwraps the shop from
 * the intent and then appends one cell per menu. Tapping a sub-item opens that menu item, and the
 * cart button runs a chain of checks before opening the cart. The cart bar is refreshed on every
 * resume. A success event finishes the screen, and an alert event reruns the cart checks.
 */
package done.webee.ui.shop;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.jaychang.srv.SimpleRecyclerView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.data.model.Dashboard;
import done.webee.data.model.Service;
import done.webee.data.model.Shop;
import done.webee.event.OnAlertEvent;
import done.webee.event.OnRequestSuccessEvent;
import done.webee.ui.cart.CartItemType;
import done.webee.ui.cart.CartManager;
import done.webee.ui.dashboard.ModuleType;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.ui.flat_list_item.FlatItemCell;
import done.webee.ui.flat_list_item.FlatItemModel;
import done.webee.ui.image_header.ImageHeaderCell;
import done.webee.ui.image_header.ImageHeaderModel;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.service_list.ServiceModuleType;
import done.webee.ui.stay_list.BookingStatus;
import done.webee.util.ControlUtils;
import done.webee.util.DataToViewModelConverter;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopActivity extends JesusActivity implements FlatItemCell.SubItemClickListener {
  /**
   * Set once in onCreate from the intent extra; the sub-item click handler reads it to map list
   * positions back to menus and items.
   */
  private Shop shop;

  @BindView(R.id.recyclerview_room_order_menu_list) SimpleRecyclerView menuListRecyclerView;

  @BindView(R.id.button_room_order_cart_count) Button cartItemCountButton;
  @BindView(R.id.button_room_order_cart_action) Button cartActionButton;
  @BindView(R.id.linearlayout_room_order_cart_container) LinearLayout cartContainerLinearLayout;

  @BindColor(R.color.white) int whiteColor;

  @Override
  public int getLayout() {
    return R.layout.activity_room_order;
  }

  @Override
  public boolean isBackButtonEnable() {
    return true;
  }

  @Override
  public boolean isToolbarEnable() {
    return true;
  }

  @Override
  public int navigationColor() {
    return R.color.white;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration happens before any UI is built. Because onRequestSuccessEvent is sticky, an
    // OnRequestSuccessEvent posted earlier is delivered as soon as this runs and finishes the
    // activity.
    EventBus.getDefault().register(this);
    // The header must be added before the menu cells so that it sits at position 0, which
    // onSubItemClick depends on when it subtracts one.
    setupHeader();
    handleData();
    // Reads shop, so it must follow handleData; if conversion gives no menus, only the header
    // stays in the list.
    showMenuItems(DataToViewModelConverter.convertMenus(this, shop.items));
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in onCreate, so events keep arriving while the screen is paused
    // or stopped.
    EventBus.getDefault().unregister(this);
  }
  @Override
  public void onResume() {
    super.onResume();
    // Recomputed on every resume so the bar reflects items added in the item or cart screens
    // opened from here.
    updateCartCount(getCartItemCount());
  }

  private void setupHeader() {
    String title = "";
    String desc = "";
    String background = "";
    String color = "";

    // Header text and image come from the shop dashboard entry; if none is found, the header is
    // built from four empty strings.
    Dashboard dashboard = HotelHelper.findDashboardByModule(ModuleType.shop);

    if(dashboard != null) {
      title = dashboard.title;
      desc = dashboard.subTitle;
      background = dashboard.background;
      color = dashboard.filterColor;
    }


    ImageHeaderModel imageHeaderModel = new ImageHeaderModel(
            title,
            desc,
            background,
            color);

    ImageHeaderCell imageHeaderCell = new ImageHeaderCell(imageHeaderModel);
    menuListRecyclerView.addCell(imageHeaderCell);
  }

  /**
   * Get cart item count
   *
   * @return Cart item count
   */
  private int getCartItemCount() {
    CartManager cartManager = CartManager.getInstance();
    // Counts only SHOP-type entries, so items of other cart types never show in this bar.
    return cartManager.countItemsOfType(CartItemType.SHOP);
  }

  private void setCartContainerVisible(boolean visible) {
    cartContainerLinearLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private void handleData() {
    // The shop is taken only from the intent, not from saved state; when the activity is
    // recreated, the same intent is read again.
    Parcelable parcelableExtra = getIntent().getParcelableExtra("shop_data");
    shop = Parcels.unwrap(parcelableExtra);
  }

  private void showMenuItems(List<FlatItemModel> menuItems) {
    // A null or empty list adds nothing, which leaves just the header cell.
    if (menuItems == null || menuItems.isEmpty()) {
      return;
    }

    List<FlatItemCell> menuItemCellList = new ArrayList<>();

    for (FlatItemModel menuItem : menuItems) {
      FlatItemCell menuItemCell = new FlatItemCell(menuItem);
      // Each cell reports taps on its children back to this activity through onSubItemClick.
      menuItemCell.setSubItemClickListener(this);
      menuItemCellList.add(menuItemCell);
    }

    menuListRecyclerView.addCells(menuItemCellList);
  }

  /**
   * Update cart item count
   *
   * @param cartItemCount Cart item count
   */
  private void updateCartCount(final int cartItemCount) {
    // Set visibility of cart
    setCartContainerVisible(cartItemCount > 0);
    // Set cart item count button
    if (cartItemCount == 1) {
      // Any count of 1 or more is put into the same format string, so 3 fills the label with "3".
      // At 0 the text is left unchanged and only the container is hidden.
      cartItemCountButton.setText(
          String.format(getString(R.string.label_x_item_in_cart_uppercase),
              String.valueOf(cartItemCount)));
    } else if (cartItemCount > 1) {
      cartItemCountButton.setText(
          String.format(getString(R.string.label_x_item_in_cart_uppercase),
              String.valueOf(cartItemCount)));
    }
  }

  /**
   * Stops at the first failed gate: no SHOP service configured, the location check refused, or the
   * selected stay marked invalid_booking. The cart opens, filtered to SHOP items, only when all
   * three pass.
   */
  @OnClick(R.id.button_room_order_cart_action) void onClickCartContainer() {
    // This screen checks and opens the cart for SHOP items, which its counter counts.
    ServiceModuleType serviceModuleType = ServiceModuleType.SHOP;
    Service service = HotelHelper.findServiceByType(serviceModuleType);

    if (service == null) {
      return;
    }

    // When this returns false, the method simply returns; any message the user sees comes from
    // ControlUtils.
    if (!ControlUtils.canUseServiceWithLocation(this, serviceModuleType.name(), null,
            service.isLocationBased)) {
      return;
    }

    Booking currentStay = LocalDataManager.getSelectedStay();

    // A missing stay or missing status skips this branch and goes on to open the cart.
    if (currentStay != null && currentStay.status != null && currentStay.status.equals(
            BookingStatus.invalid_booking.name())) {
      // One specific redeem code gets a warning dialog instead of the booking prompt; both paths
      // return without opening the cart.
      if (LocalDataManager.getRedeemCode().equals("419442")) {
        showInfoDialog2(getString(R.string.label_warning_uppercase),
                getString(R.string.label_add_accommodation_card_empty_state_title),
                getString(R.string.label_ok),
                null,
                DeloreanDialogFragment.OrientationType.HORIZONTAL, true);
      } else {
        Navigator.openAlertBooking(ShopActivity.this,
                getString(R.string.message_provide_your_accommondation_detail));
      }
      return;
    }
    // Open cart
    Navigator.openCart(this, CartItemType.SHOP, null, null);
  }

  /**
   * Example: a tap on the second child of the first menu arrives as (1, 1). It opens
   * shop.items.get(0).menuItems.get(1) and passes that menu's id along for the cart.
   */
  @Override public void onSubItemClick(int indexOfParent, int indexOfChild) {
    // The first cell is the header, so menu indices are shifted by one
    Navigator.openMenuItem(this,
            shop.items.get(indexOfParent - 1).menuItems.get(indexOfChild),
            CartItemType.SHOP,
            shop.items.get(indexOfParent - 1).id);
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) public void onRequestSuccessEvent(
          OnRequestSuccessEvent event) {
      // Ends this screen on any OnRequestSuccessEvent; the event's contents are not read.
      finish();
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onSignInOrStayEvent(OnAlertEvent event) {
    // Reruns the whole cart gate chain, so once the alert flow is done the checks are repeated and
    // the cart opens if they now pass.
    onClickCartContainer();
  }
}
