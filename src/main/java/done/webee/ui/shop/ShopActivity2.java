/*
 * Shows one shop's menus in a collapsing-toolbar screen: a header image with title and description
 * that collapses to a pinned title, a list of menus whose active flag follows their opening hours,
 * and a cart bar counting shop items. onCreate first reads the shop and a navigation flag from the
 * intent, since the header and the list both depend on them. It then styles the toolbar, fills the
 * header and list, and records the screen name. Item taps open the dynamic menu item screen, and
 * reaching the maximum item count shows a dialog. Cart button checks and event handling match
 * ShopActivity: success finishes, alert reruns the checks.
 */
package done.webee.ui.shop;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jaychang.srv.SimpleRecyclerView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.app.WeBeeApp;
import done.webee.constant.ScreenNames;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.data.model.Dashboard;
import done.webee.data.model.Menu;
import done.webee.data.model.MenuItem;
import done.webee.data.model.Service;
import done.webee.data.model.Shop;
import done.webee.event.OnAlertEvent;
import done.webee.event.OnRequestSuccessEvent;
import done.webee.ui.cart.CartItemType;
import done.webee.ui.cart.CartManager;
import done.webee.ui.dashboard.ModuleType;
import done.webee.ui.delorean.Delorean;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.room_order.MenuAdapter;
import done.webee.ui.room_order.MenuItemCell;
import done.webee.ui.service_list.ServiceModuleType;
import done.webee.ui.stay_list.BookingStatus;
import done.webee.util.ControlUtils;
import done.webee.util.DateUtil;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;
import done.webee.util.PicassoUtils;
import done.webee.util.StyleUtil;
import done.webee.xxnv.presentation.dynamic.features.DynamicType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shop menu list activity
 */
public class ShopActivity2 extends JesusActivity implements MenuItemCell.OnMenuItemClickListener {
  /**
   * May be null; updateHeader and setupMenuList both check it before use.
   */
  private Shop shop;
  /**
   * Chooses the header source: true uses the shop's own name, description and photo, and false
   * uses the shop dashboard entry.
   */
  private boolean isNavigateFromCardList;
  @BindView(R.id.recyclerview_shop_menu_item_list) SimpleRecyclerView menuItemListRecyclerView;
  @BindView(R.id.button_room_order_cart_count) Button cartItemCountButton;
  @BindView(R.id.button_room_order_cart_action) Button cartActionButton;
  @BindView(R.id.linearlayout_room_order_cart_container) LinearLayout cartContainerLinearLayout;
  @BindView(R.id.textview_header_title) TextView titleTextView;
  @BindView(R.id.textview_header_description) TextView subTitleTextView;
  @BindView(R.id.imageview_header_photo) ImageView photoImageView;
  @BindView(R.id.appbarlayout_skarlet) AppBarLayout appBarLayout;
  @BindView(R.id.collapsingLayout_skarlet) CollapsingToolbarLayout collapsingToolbarLayout;
  @BindView(R.id.textview_pinned_title) TextView pinnedTitle;

  @Override
  public int getLayout() {
    return R.layout.activity_shop2;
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
    // Because the success subscription is sticky, an event posted before this screen opened
    // finishes it right here.
    EventBus.getDefault().register(this);
    // Must run first, because updateHeader and setupMenuList read shop and isNavigateFromCardList.
    handleData();
    setupCollapsingToolbar();
    setupMenuList();
    setScreenName(ScreenNames.SHOP_ITEM_LIST_SCREEN.name());
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Refreshed on every resume so items added in screens opened from here are counted.
    updateCartCount(getCartItemCount());
  }

  /**
   * Get cart item count
   *
   * @return Cart item count
   */
  private int getCartItemCount() {
    CartManager cartManager = CartManager.getInstance();
    return cartManager.countItemsOfType(CartItemType.SHOP);
  }

  private void setCartContainerVisible(boolean visible) {
    cartContainerLinearLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private void handleData() {
    // Both extras go through Parcels.unwrap, so the opener must wrap the boolean flag with Parcels
    // as well as the shop.
    shop =
        Parcels.unwrap(getIntent().getParcelableExtra("shop_data"));
    isNavigateFromCardList =
        Parcels.unwrap(getIntent().getParcelableExtra("is_navigate_from_card_list"));
  }

  private void updateHeader() {
    // Without a shop dashboard entry nothing is set, so the header keeps the layout's defaults
    // even for a shop opened from the card list.
    Dashboard dashboard = HotelHelper.findDashboardByModule(ModuleType.shop);

    if (dashboard == null) {
      return;
    }

    // The shop branch needs both a shop and the flag; otherwise the dashboard branch runs.
    if (shop != null && isNavigateFromCardList) {
      String shopName = shop.name;
      // Empty strings are skipped so that the layout's text is not blanked out.
      if (!TextUtils.isEmpty(shopName)) titleTextView.setText(shopName);

      String shopDescription = shop.description;
      if (!TextUtils.isEmpty(shopDescription)) {
        // The description is parsed as HTML; the flags overload of fromHtml requires API level 24
        // or later.
        subTitleTextView.setText(Html.fromHtml(shopDescription, Html.FROM_HTML_MODE_LEGACY));
      }

      String shopPhoto = shop.photo;
      if (shopPhoto != null) {
        PicassoUtils.loadImage(this, shopPhoto, photoImageView);
        // The tint still comes from the dashboard entry's filter colour, even though the image is
        // the shop's own.
        photoImageView.setColorFilter(
            StyleUtil.parseFilterColor(ShopActivity2.this, dashboard.filterColor));
      }

      // The pinned title is set straight from shop.name, so it is written even when the header
      // title above was skipped for being empty.
      pinnedTitle.setText(shop.name);
      pinnedTitle.setTextColor(getResources().getColor(R.color.white));
    }else {
      String title = dashboard.title;
      String desc = dashboard.subTitle;
      String background = dashboard.background;
      String color = dashboard.filterColor;

      if (!TextUtils.isEmpty(title)) titleTextView.setText(title);
      if (!TextUtils.isEmpty(desc)) subTitleTextView.setText(desc);
      if (background != null) {
        PicassoUtils.loadImage(this, background, photoImageView);
        photoImageView.setColorFilter(StyleUtil.parseFilterColor(ShopActivity2.this, color));
      }

      // As in the shop branch, the pinned title takes dashboard.title directly, without the empty
      // check used for the header.
      pinnedTitle.setText(dashboard.title);
      pinnedTitle.setTextColor(getResources().getColor(R.color.white));
    }
  }

  private void setupCollapsingToolbar() {
    // Configure collapsing toolbar
    collapsingToolbarLayout.setBackgroundColor(LocalDataManager.getGenericColorSecondary());
    // Background and content scrim use the same secondary colour, so the collapsed bar matches the
    // expanded one.
    collapsingToolbarLayout.setContentScrimColor(LocalDataManager.getGenericColorSecondary());

    // The font is loaded from assets each time the screen is created; createFromAsset fails if the
    // file is absent.
    Typeface typeface = Typeface.createFromAsset(WeBeeApp.getInstance().getAssets(),
        "fonts/font_medium.otf");
    collapsingToolbarLayout.setCollapsedTitleTypeface(typeface);

    appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      // Remembers whether the pinned title was last shown, so GONE is set once on leaving the
      // collapsed state rather than on every scroll step.
      boolean isShow = true;
      // -1 marks the range as not yet measured; it is read on the first callback and then reused.
      int scrollRange = -1;

      @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (scrollRange == -1) {
          scrollRange = appBarLayout.getTotalScrollRange();
        }
        // Show the pinned title only while the toolbar is fully collapsed
        if (scrollRange + verticalOffset == 0) {
          pinnedTitle.setVisibility(View.VISIBLE);
          isShow = true;
        } else if (isShow) {
          pinnedTitle.setVisibility(View.GONE);
          isShow = false;
        }
      }
    });
  }

  private void setupMenuList() {
    updateHeader();

    // Setup recyclerview
    menuItemListRecyclerView.setItemViewCacheSize(100);

    // Starting from an empty list lets a null shop skip the loop; shop.items may itself be null,
    // hence the null check below.
    List<Menu> menuList = new ArrayList<>();
    if (shop != null) menuList = shop.items;
    // No adapter is set for a missing or empty menu list, so the list stays empty.
    if (menuList != null && menuList.size() > 0) {
      for (Menu menu : menuList) {
        // Updates the menus in place: each isActive compares the current time with the 24-hour
        // opening and closing hours, once, during onCreate.
        menu.isActive = DateUtil.isWithinTimeRange(menu.openingHour24, menu.closingHour24);
      }
      // The adapter reports item taps and count-limit hits back through this activity's
      // OnMenuItemClickListener methods.
      MenuAdapter menuAdapter = new MenuAdapter(menuList, this);
      menuItemListRecyclerView.setAdapter(menuAdapter);
    }
  }

  private void updateCartCount(final int cartItemCount) {
    // Set visibility of cart
    setCartContainerVisible(cartItemCount > 0);
    // Set cart item count button
    if (cartItemCount == 1) {
      // Any count of 1 or more is put into the same format string; at 0 the text is left unchanged
      // and only the container is hidden.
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
   * Nothing is added to the cart here; the dynamic item screen opens with the Shop type, the SHOP
   * cart type and the item's own menuId.
   */
  @Override public void onAddToCart(MenuItem menuItem) {
    // Open menu item
    Navigator.openDynamicMenuItem(this, menuItem, DynamicType.Shop, CartItemType.SHOP, menuItem.menuId);
  }

  /**
   * Shows a single-button vertical dialog with the max-count message. commitAllowingStateLoss lets
   * it be added even after the activity has saved its state, and the empty tag means it cannot be
   * looked up by tag later.
   */
  public void showMaxItemDialog() {
    Delorean delorean = new Delorean();
    delorean.description = getString(R.string.message_room_order_max_item_count);
    delorean.orientationType = DeloreanDialogFragment.OrientationType.VERTICAL;
    delorean.positiveActionTitle = getString(R.string.label_ok);
    delorean.isCancelable = true;
    DeloreanDialogFragment infoDialogFragment = DeloreanDialogFragment.newInstance(delorean);
    getSupportFragmentManager().beginTransaction().add(infoDialogFragment, "").commitAllowingStateLoss();
  }

  @Override public void onMaxItemCountReached() {
    showMaxItemDialog();
  }

  /**
   * Same gate sequence as ShopActivity: a missing SHOP service, a refused location check or an
   * invalid_booking stay each end it before the cart opens.
   */
  @OnClick(R.id.button_room_order_cart_action) void onClickCartContainer() {
    ServiceModuleType serviceModuleType = ServiceModuleType.SHOP;
    Service service = HotelHelper.findServiceByType(serviceModuleType);

    if (service == null) {
      return;
    }

    if (!ControlUtils.canUseServiceWithLocation(this, serviceModuleType.name(), null,
        service.isLocationBased)) {
      return;
    }

    Booking currentStay = LocalDataManager.getSelectedStay();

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
        Navigator.openAlertBooking(ShopActivity2.this,
            getString(R.string.message_provide_your_accommondation_detail));
      }
      return;
    }
    // Open cart
    Navigator.openCart(this, CartItemType.SHOP, null, null);
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) public void onRequestSuccessEvent(
      OnRequestSuccessEvent event) {
    // Ends this screen on any OnRequestSuccessEvent; the event's contents are not read.
    finish();
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onSignInOrStayEvent(OnAlertEvent event) {
    // Reruns the cart gate chain, so after the alert flow the cart opens if the checks now pass.
    onClickCartContainer();
  }
}
