/*
 * Shows the menu list of one restaurant, or of in-room dining, under a collapsing photo header,
 * with a cart bar that opens checkout. onCreate reads the intent extras, styles the app bar, then
 * loadMenus refreshes the header and fills the list. Both paths find the restaurant through
 * getRestaurant, so whether restaurantId is set decides the dashboard lookup, the cart type and
 * which cart items are counted. The restaurant cached during onCreate is what the cart button
 * reads later. The activity is registered on the event bus from onCreate to onDestroy: alert
 * events replay the cart click, and a success event closes the screen.
 */
package done.webee.ui.room_order;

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
import done.webee.constant.Analytics;
import done.webee.constant.ScreenNames;
import done.webee.data.config.Config;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.data.model.Dashboard;
import done.webee.data.model.Menu;
import done.webee.data.model.MenuItem;
import done.webee.data.model.Restaurant;
import done.webee.data.model.Service;
import done.webee.event.OnAlertEvent;
import done.webee.event.OnRequestSuccessEvent;
import done.webee.ui.cart.CartItemType;
import done.webee.ui.cart.CartManager;
import done.webee.ui.dashboard.ModuleType;
import done.webee.ui.delorean.Delorean;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.service_list.ServiceModuleType;
import done.webee.ui.stay_list.BookingStatus;
import done.webee.util.ControlUtils;
import done.webee.util.DateUtil;
import done.webee.util.DeviceUtils;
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
 * Also serves as the menu cells' listener, receiving add-to-cart and item-limit callbacks from the
 * adapter built in loadMenus.
 */
public class RoomOrderActivity2 extends JesusActivity implements MenuItemCell.OnMenuItemClickListener {
    @BindView(R.id.recyclerview_room_order_menu_item_list)
    SimpleRecyclerView menuItemListRecyclerView;
    @BindView(R.id.button_room_order_cart_count)
    Button cartItemCountButton;
    @BindView(R.id.button_room_order_cart_action)
    Button cartActionButton;
    @BindView(R.id.textview_header_title)
    TextView titleTextView;
    @BindView(R.id.textview_header_description)
    TextView subTitleTextView;
    @BindView(R.id.imageview_header_photo)
    ImageView photoImageView;
    @BindView(R.id.linearlayout_room_order_cart_container)
    LinearLayout cartContainerLinearLayout;

    @BindView(R.id.appbarlayout_skarlet)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingLayout_skarlet)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.textview_pinned_title)
    TextView pinnedTitle;

    /**
     * Null means in-room dining mode. Any value switches to restaurant lookup by id, the
     * order-module dashboard and the RESTAURANT_ORDER cart type.
     */
    private String restaurantId;
    /**
     * Set by updateHeader and loadMenus from getRestaurant and stays null when the lookup finds
     * nothing, which makes the cart button do nothing.
     */
    private Restaurant restaurant;
    /**
     * When true and a restaurant is found, the header shows the restaurant's own name, description
     * and photo instead of the dashboard's.
     */
    private boolean isNavigateFromCardList;

    /**
     * When no dashboard matches the mode, the method returns without touching any view, so the
     * header keeps its layout defaults.
     */
    private void updateHeader() {
        this.restaurant = getRestaurant();

        Dashboard dashboard;
        if (this.restaurantId != null) {
            dashboard = HotelHelper.findDashboardByModuleAndParameter(ModuleType.order, this.restaurantId);
        } else {
            dashboard = HotelHelper.findDashboardByModule(ModuleType.in_room_dining);
        }
        if (dashboard != null) {
            // A fixed redeem code value switches the title to a bundled display font at 32 sp. The
            // same value also skips the dashboard photo in the branch below.
            if (LocalDataManager.getRedeemCode().equals("572572")){
                Typeface myCustomFont2 = Typeface.createFromAsset(getAssets(),"fonts/dina_chaumont_display_bold.otf");
                titleTextView.setTypeface(myCustomFont2);
                titleTextView.setTextSize(32);
            }

            if (restaurant != null && isNavigateFromCardList) {
                String title = restaurant.name;
                if (!TextUtils.isEmpty(title)) {
                    titleTextView.setText(title);
                }
                String description = restaurant.description;
                if (!TextUtils.isEmpty(description)) {
                    // build HTML description text
                    subTitleTextView.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY));
                }
                String photoUrl = restaurant.photo;
                if (photoUrl != null) {
                    PicassoUtils.loadImage(this, photoUrl, photoImageView);
                    // The tint always comes from the dashboard, even when the photo is the
                    // restaurant's.
                    photoImageView.setColorFilter(StyleUtil.parseFilterColor(this, dashboard.filterColor));
                }

                // pinnedTitle is the text the app bar listener shows only when the bar is fully
                // collapsed.
                pinnedTitle.setText(restaurant.name);
                pinnedTitle.setTextColor(getResources().getColor(R.color.white));

            } else {
                String title = dashboard.title;
                if (!TextUtils.isEmpty(title)) {
                    titleTextView.setText(title);
                }
                String description = dashboard.subTitle;
                if (!TextUtils.isEmpty(description)) {
                    subTitleTextView.setText(description);
                }

                // background wins over dashboardBackground. If both are null, no photo is loaded.
                String photoUrl = dashboard.background != null ? dashboard.background : dashboard.dashboardBackground;
                if (photoUrl != null ) {
                    if (!LocalDataManager.getRedeemCode().equals("572572")) {
                        PicassoUtils.loadImage(this, photoUrl, photoImageView);
                        photoImageView.setColorFilter(StyleUtil.parseFilterColor(this, dashboard.filterColor));
                    }
                }

                pinnedTitle.setText(dashboard.title);
                pinnedTitle.setTextColor(getResources().getColor(R.color.white));
            }


        }
    }

    /**
     * Must run after handleData, because restaurantId picks the restaurant. Menus that have both
     * an opening and a closing hour get isActive recomputed from the current time, and any others
     * keep the value they arrived with. A null or empty menu list sets no adapter at all.
     */
    private void loadMenus() {
        updateHeader();
        // Keeps up to 100 off-screen item views cached instead of rebinding them on scroll.
        menuItemListRecyclerView.setItemViewCacheSize(100);
        List<Menu> menuList = new ArrayList<>();
        this.restaurant = getRestaurant();
        if (this.restaurant != null) {
            menuList = this.restaurant.menus;
        }
        if (menuList != null && menuList.size() > 0) {
            for (Menu menu : menuList) {
                if (!TextUtils.isEmpty(menu.openingHour24) && !TextUtils.isEmpty(menu
                        .closingHour24)) {
                    menu.isActive = DateUtil.isWithinTimeRange(menu.openingHour24, menu.closingHour24);
                }
            }
            MenuAdapter menuAdapter = new MenuAdapter(menuList, this);
            menuItemListRecyclerView.setAdapter(menuAdapter);
        }
    }

    /**
     * Counts only the cart type of the current mode, so restaurant orders and room orders never
     * add to each other's badge.
     */
    private int getCartItemCount() {
        if (this.restaurantId != null) {
            return CartManager.getInstance().countItemsOfType(CartItemType.RESTAURANT_ORDER);
        }
        return CartManager.getInstance().countItemsOfType(CartItemType.ROOM_ORDER);
    }

    private Restaurant getRestaurant() {
        if (this.restaurantId != null) {
            return LocalDataManager.findRestaurantById(this.restaurantId);
        }
        return LocalDataManager.getInRoomDiningRestaurant();
    }

    /**
     * Reads restaurant, which is set during onCreate through loadMenus; a lookup that returns
     * null there makes this click do nothing.
     */
    @OnClick(R.id.button_room_order_cart_action)
    void onClickCartContainer() {
        if (restaurant == null) {
            return;
        }

        // The flags are strings, and only exactly "1" counts as true. Null, empty or any other
        // text counts as false.
        boolean isOrderable =
                !TextUtils.isEmpty(restaurant.isOrderable) && restaurant.isOrderable.equals
                        ("1");
        boolean isAccommodationRequired =
                !TextUtils.isEmpty(restaurant.isAccommondationRequired) && restaurant
                        .isAccommondationRequired.equals("1");
        boolean hasRoomService = !TextUtils.isEmpty(restaurant.hasRoomService) && restaurant
                .hasRoomService.equals("1");

        // Direct route to the cart. requireSignIn is only evaluated once the three flags pass; if
        // it returns false, the click falls through to the service and stay checks below.
        if (!hasRoomService && isOrderable && !isAccommodationRequired
                && ControlUtils.requireSignIn(this)) {
            Navigator.openCart(this,
                    (this.restaurantId != null) ? CartItemType.RESTAURANT_ORDER : CartItemType
                            .ROOM_ORDER, restaurant.guestServiceId, this.restaurantId);
            return;
        }

        // The service lookup always uses IN_ROOM_DINING, even in restaurant mode. If no such
        // service exists, the click ends here.
        ServiceModuleType moduleType = ServiceModuleType.IN_ROOM_DINING;
        Service service = HotelHelper.findServiceByType(moduleType);
        if (service == null) return;

        if (ControlUtils.canUseServiceWithLocation(this, moduleType.name(), null, service
                .isLocationBased)) {
            // check the current stay status
            Booking stay = LocalDataManager.getSelectedStay();
            // A stay whose status is invalid_booking blocks the cart. One fixed redeem code value
            // shows a warning dialog, and every other code opens the booking alert screen.
            if (stay != null && stay.status != null && stay.status.equals(BookingStatus
                        .invalid_booking
                        .name())) {
                if(LocalDataManager.getRedeemCode().equals("419442")){
                    showInfoDialog2(getString(R.string.label_warning_uppercase), getString(R.string.label_add_accommodation_card_empty_state_title),
                            getString(R.string.label_ok),
                            null, DeloreanDialogFragment.OrientationType.HORIZONTAL, true);

                }else{
                    Navigator.openAlertBooking(this, getString(R.string
                                    .message_provide_your_accommondation_detail));
                }
                return;
            }
            // Same cart arguments as the direct route above, reached only after the location and
            // stay checks pass.
            Navigator.openCart(this,
                    (this.restaurantId != null) ? CartItemType.RESTAURANT_ORDER : CartItemType.ROOM_ORDER,
                    restaurant.guestServiceId, this.restaurantId);
        }
    }

    /**
     * Both colours come from the stored secondary colour, so the collapsed scrim matches the
     * expanded background.
     */
    private void setupAppBar() {
        collapsingToolbarLayout.setBackgroundColor(LocalDataManager.getGenericColorSecondary());
        collapsingToolbarLayout.setContentScrimColor(LocalDataManager.getGenericColorSecondary());
        Typeface typeface = Typeface.createFromAsset(WeBeeApp.getInstance().getAssets(),
                "fonts/font_medium.otf");
        collapsingToolbarLayout.setCollapsedTitleTypeface(typeface);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // -1 marks "not measured yet". The total scroll range is read on the first
                // callback and then reused.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded to minus the scroll range when
                // collapsed. With a range of 400, an offset of -400 sums to 0 and shows the pinned
                // title. isShow keeps GONE from being set again on every scroll step.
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


    /**
     * A count of zero or less hides the cart bar and leaves the button text as it was. A count of
     * 3 fills the format string's placeholder with "3".
     */
    private void updateCartCount(int numberOfItems) {
        setCartVisible(numberOfItems > 0);
        if (numberOfItems == 1) {
            cartItemCountButton.setText(String.format(getString(R.string
                    .label_x_item_in_cart_uppercase), String.valueOf(numberOfItems)));
        } else if (numberOfItems > 1) {
            cartItemCountButton.setText(String.format(getString(R.string
                    .label_x_item_in_cart_uppercase), String.valueOf(numberOfItems)));
        }
    }

    private void setCartVisible(boolean visible) {
        cartContainerLinearLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAddToCart(MenuItem item) {
        // Opens the item detail screen instead of adding to the cart directly. The mode's cart
        // type and the item's menuId go with it.
        CartItemType cartType = (restaurantId != null) ? CartItemType.RESTAURANT_ORDER : CartItemType.ROOM_ORDER;
        Navigator.openDynamicMenuItem(this, item, DynamicType.InRoomDining, cartType, item.menuId);
    }

    @Override
    public void onMaxItemCountReached() {
        showMaxItemCountDialog();
    }

    public void showMaxItemCountDialog() {
        Delorean delorean = new Delorean();
        delorean.description = getString(R.string.message_room_order_max_item_count);
        delorean.orientationType = DeloreanDialogFragment.OrientationType.VERTICAL;
        delorean.positiveActionTitle = getString(R.string.label_ok);
        delorean.isCancelable = true;
        // The dialog is added through a fragment transaction under an empty tag rather than shown
        // via a tag lookup.
        DeloreanDialogFragment dialog = DeloreanDialogFragment.newInstance(delorean);
        getSupportFragmentManager().beginTransaction().add(dialog, "").commit();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_room_order2;
    }

    @Override
    protected boolean isBackButtonEnable() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Intent data must be read before setupAppBar and loadMenus, because restaurantId drives
        // every lookup they make.
        handleData();
        setupAppBar();
        loadMenus();
        setScreenName(ScreenNames.IN_ROOM_DINING_FOOD_LIST_SCREEN.name());
        trackRoomOrderEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so items added in the detail screen update the cart
        // bar.
        updateCartCount(getCartItemCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignInOrStayEvent(OnAlertEvent onAlertEvent) {
        // Re-runs the whole cart click, so the flow continues after a sign-in or stay prompt
        // raises an alert event.
        this.onClickCartContainer();
    }

    /**
     * Sticky delivery means a success event already posted before registration in onCreate still
     * arrives and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRequestSuccessEvent(OnRequestSuccessEvent onRequestSuccessEvent) {
        this.finish();
    }

    @Override
    protected boolean isToolbarEnable() {
        return true;
    }

    @Override
    protected int navigationColor() {
        return R.color.white;
    }

    private void trackRoomOrderEvent() {
        if (!Config.isSupported()) {
            return;
        }

        // Builds the event name from a fixed prefix and the lowercased device name: a device
        // called "Model A" logs "room_order_message_model a". Nothing is logged when Config
        // reports no support.
        String eventName = Analytics.EventName.room_order_message.name() + "_" + DeviceUtils.getDeviceName().toLowerCase();
        mFirebaseAnalytics.logEvent(eventName, null);
    }

    private void handleData() {
        // Both extras are Parceler-wrapped values and must be unwrapped. A null restaurant id puts
        // the screen in in-room dining mode.
        this.restaurantId = Parcels.unwrap(this.getIntent().getParcelableExtra("room_order_restaurant_id"));
        this.isNavigateFromCardList = Parcels.unwrap(this.getIntent().getParcelableExtra("is_navigate_from_card_list"));
    }
}
