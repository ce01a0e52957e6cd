/*
 * Lists a restaurant's menus for ordering and routes the guest to the cart. With a restaurant id
 * in the intent, it loads that restaurant and counts RESTAURANT_ORDER cart items. Without one, it
 * uses the in-room dining restaurant and ROOM_ORDER items. onCreate registers with EventBus, reads
 * the intent ids and then builds the menu list, so the ids are read before loading. A tap on the
 * cart bar runs checks on the restaurant's flags, sign-in, location and selected stay before
 * opening the cart, and an OnAlertEvent runs the same checks again.
 */
package done.webee.ui.room_order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.constant.Analytics;
import done.webee.constant.ScreenNames;
import done.webee.data.config.Config;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.data.model.Dashboard;
import done.webee.data.model.Restaurant;
import done.webee.data.model.Service;
import done.webee.event.OnAlertEvent;
import done.webee.event.OnRequestSuccessEvent;
import done.webee.ui.cart.CartItemType;
import done.webee.ui.cart.CartManager;
import done.webee.ui.dashboard.ModuleType;
import done.webee.ui.delorean.Delorean;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.ui.flat_list_item.FlatItemCell;
import done.webee.ui.hover.VerticalAdapter;
import done.webee.ui.hover.VerticalModel;
import done.webee.ui.image_header.ImageHeaderModel;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.service_list.ServiceModuleType;
import done.webee.ui.stay_list.BookingStatus;
import done.webee.util.AppUtils;
import done.webee.util.ControlUtils;
import done.webee.util.DataToViewModelConverter;
import done.webee.util.DeviceUtils;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;
import done.webee.xxnv.presentation.dynamic.features.DynamicType;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RoomOrderActivity extends JesusActivity implements FlatItemCell.SubItemClickListener, VerticalAdapter.HorizontalItemClickListener {

    @BindView(R.id.progressbar_loading_indicator)
    AVLoadingIndicatorView loadingIndicatorView;

    @BindView(R.id.recyclerview_menu_list)
    RecyclerView menuListRecyclerView;

    @BindView(R.id.button_item_count)
    Button cartItemCountButton;

    @BindView(R.id.container_cart)
    LinearLayout cartContainerLinearLayout;

    @BindView(R.id.button_action)
    Button cartActionButton;

    @BindColor(R.color.white)
    int whiteColor;

    @BindView(R.id.container_loading)
    FrameLayout containerLoading;

    /**
     * Both are set by handleData. A null restaurantId selects in-room dining mode throughout the
     * class: dashboard, restaurant, cart item type and count.
     */
    private String hotelId;
    private String restaurantId;

    /**
     * Stays null when no matching restaurant is stored. Then no menu list is built and a cart tap
     * returns at once.
     */
    private Restaurant restaurant;

    private void setupMenuList(final List<VerticalModel> menuList) {

        // The header comes from the order module's dashboard in restaurant mode, or the
        // in_room_dining one otherwise. With no dashboard found, the header gets empty strings.
        Dashboard dashboard = null;
        if (restaurantId != null) {
            dashboard = HotelHelper.findDashboardByModule(ModuleType.order);
        } else {
            dashboard = HotelHelper.findDashboardByModule(ModuleType.in_room_dining);
        }

        String title = "";
        String subtitle = "";
        String background = "";
        String filterColor = "";

        if (dashboard != null) {
            title = dashboard.title;
            subtitle = dashboard.subTitle;
            background = dashboard.background;
            filterColor = dashboard.filterColor;
        }

        ImageHeaderModel imageHeaderModel = new ImageHeaderModel(title, subtitle, background, filterColor);

        VerticalAdapter verticalAdapter = new VerticalAdapter(this, imageHeaderModel, menuList);

        menuListRecyclerView.setHasFixedSize(true);
        menuListRecyclerView.setItemViewCacheSize(100);
        LinearLayoutManager verticalLayoutManagaer
                = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        menuListRecyclerView.setLayoutManager(verticalLayoutManagaer);

        menuListRecyclerView.setAdapter(verticalAdapter);

        // A tap on an item in a horizontal row reports the menu index and the item's index within
        // that menu.
        verticalAdapter.setOnHorizontalItemClickListener((menuPosition, itemPosition) -> onMenuItemSelected(menuPosition, itemPosition));

    }

    private int getCartItemCount() {
        if (restaurantId != null) {
            return CartManager.getInstance().countItemsOfType(CartItemType.RESTAURANT_ORDER);
        }
        return CartManager.getInstance().countItemsOfType(CartItemType.ROOM_ORDER);
    }

    private void loadRestaurant() {
        if (restaurantId != null) {
            restaurant = LocalDataManager.findRestaurantById(restaurantId);
        } else {
            restaurant = LocalDataManager.getInRoomDiningRestaurant();
        }
        if (restaurant != null) {
            List<VerticalModel> menuList =
                    DataToViewModelConverter.convertMenusToVertical(this, restaurant.menus);

            setupMenuList(menuList);
        }

    }

    private void onMenuItemSelected(final int menuPosition, final int itemPosition) {

        // menuPosition and itemPosition index restaurant.menus and that menu's menuItems directly.
        // An item already at its cart maximum shows the dialog instead of opening the item screen.
        if (restaurant != null && restaurant.menus != null) {

            CartManager cartManager = CartManager.getInstance();
            if (!cartManager.isMaxQuantity(restaurant.menus.get(menuPosition).menuItems.get(itemPosition))) {
                CartItemType cartItemType = restaurantId != null ? CartItemType.RESTAURANT_ORDER : CartItemType.ROOM_ORDER;
                Navigator.openDynamicMenuItem(this, restaurant.menus.get(menuPosition).menuItems.get(itemPosition), DynamicType.InRoomDining, cartItemType, restaurant.menus.get(menuPosition).id);
            } else {
                showMaxItemCountDialog();
            }
        }
    }

    private void updateCartCount(final int count) {
        // A count of zero or less hides the cart bar. For 1 or more, the count fills the label, so
        // 3 is passed as the string "3".
        setCartContainerVisible(count > 0);

        if (count == 1) {
            cartItemCountButton.setText(String.format(getString(R.string.label_x_item_in_cart_uppercase), String.valueOf(count)));
        } else if (count > 1) {
            cartItemCountButton.setText(String.format(getString(R.string.label_x_item_in_cart_uppercase), String.valueOf(count)));
        }
    }

    private void logRoomOrderEvent() {
        if (!Config.isSupported()) {
            return;
        }
        // The event name is the enum name, an underscore and the lowercased device name.
        mFirebaseAnalytics.logEvent(Analytics.EventName.room_order_message.name() + "_" + DeviceUtils.getDeviceName().toLowerCase(), null);
    }

    private void handleData() {
        // Must run before loadRestaurant and getCartItemCount, which both branch on restaurantId.
        hotelId = Parcels.unwrap(getIntent().getParcelableExtra("room_order_hotel_id"));
        restaurantId = Parcels.unwrap(getIntent().getParcelableExtra("room_order_restaurant_id"));
    }

    public void showMaxItemCountDialog() {
        Delorean delorean = new Delorean();
        delorean.title = AppUtils.getAppName();
        delorean.description = getString(R.string.message_room_order_max_item_count);
        delorean.orientationType = DeloreanDialogFragment.OrientationType.VERTICAL;
        delorean.positiveActionTitle = getString(R.string.label_ok);
        // The dialog is not cancelable, so it closes only through its OK action.
        delorean.isCancelable = false;

        DeloreanDialogFragment dialogFragment = DeloreanDialogFragment.newInstance(delorean);
        FragmentManager ft = getSupportFragmentManager();
        // Added as a fragment with an empty tag in a single committed transaction.
        ft.beginTransaction().add(dialogFragment, "").commit();
    }

    @Override
    public void onSubItemClick(int position, int order) {
        CartItemType cartItemType = restaurantId != null ? CartItemType.RESTAURANT_ORDER : CartItemType.ROOM_ORDER;

        // position is one more than the menu index: position 1 opens an item of menus[0], and
        // order indexes that menu's items.
        Navigator.openMenuItem(this,
                restaurant.menus.get(position - 1).menuItems.get(order),
                cartItemType,
                restaurant.menus.get(position - 1).id);
    }

    @OnClick(R.id.container_cart)
    void onClickCartContainer() {

        if (restaurant == null) {
            return;
        }

        // Each flag is true only when its field is exactly "1"; null, empty or any other value
        // leaves it false. For example, isOrderable "1", isAccommondationRequired "0" and an empty
        // hasRoomService give true, false and false.
        boolean isOrderable = false;
        if (TextUtils.isEmpty(restaurant.isOrderable)) {

        } else if (restaurant.isOrderable.equals("1")) {
            isOrderable = true;
        }

        boolean requireAccomondation = false;
        if (TextUtils.isEmpty(restaurant.isAccommondationRequired)) {

        } else if (restaurant.isAccommondationRequired.equals("1")) {
            requireAccomondation = true;
        }

        boolean requireRunnerToDeliver = false;
        if (TextUtils.isEmpty(restaurant.hasRoomService)) {
        } else if (restaurant.hasRoomService.equals("1")) {
            requireRunnerToDeliver = true;
        }

        // With that example the first two conditions hold, so ControlUtils.requireSignIn is
        // evaluated. When it returns true, the cart opens directly.
        if (!requireRunnerToDeliver
                && (isOrderable && !requireAccomondation) //not acc based.. ok ...just order immediately
                && ControlUtils.requireSignIn(this)) {

            CartItemType cartItemType = restaurantId != null ? CartItemType.RESTAURANT_ORDER : CartItemType.ROOM_ORDER;
            Navigator.openCart(this, cartItemType, restaurant.guestServiceId, restaurantId);
        } else {
            // Every other case goes through the in-room dining service, in restaurant mode too.
            // Without that service, or when the location check fails, the tap does nothing.
            ServiceModuleType stype = ServiceModuleType.IN_ROOM_DINING;

            Service service = HotelHelper.findServiceByType(stype);
            if (service == null) {
                return;
            }

            if (!ControlUtils.canUseServiceWithLocation(this, stype.name(), null, service.isLocationBased)) {
                return;
            }

            Booking booking = LocalDataManager.getSelectedStay();

            // A selected stay with status invalid_booking blocks the cart. The user gets a warning
            // dialog for one redeem code value and the booking alert for any other.
            if (booking != null && booking.status != null
                    && booking.status.equals(BookingStatus.invalid_booking.name())) {

                if (LocalDataManager.getRedeemCode().equals("419442")){
                    showInfoDialog2(getString(R.string.label_warning_uppercase),
                            getString(R.string.label_add_accommodation_card_empty_state_title),
                            getString(R.string.label_ok),
                            null, DeloreanDialogFragment.OrientationType.HORIZONTAL, true);

                } else {
                    // show alert to enter accommodation information
                    Navigator.openAlertBooking(this, getString(R.string.message_provide_your_accommondation_detail));

                }

            } else {
                // No stay, a stay without a status, or any other status opens the cart.
                CartItemType cartItemType = restaurantId != null ? CartItemType.RESTAURANT_ORDER : CartItemType.ROOM_ORDER;
                Navigator.openCart(this, cartItemType, restaurant.guestServiceId, restaurantId);
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration comes first, so the sticky subscription below can call finish during this
        // call if a matching event is already held.
        EventBus.getDefault().register(this);

        handleData();

        loadRestaurant();

        setScreenName(ScreenNames.IN_ROOM_DINING_FOOD_LIST_SCREEN.name());
        loadingIndicatorView.setIndicatorColor(LocalDataManager.getGenericColorSecondary());

        logRoomOrderEvent();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no events reach the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The count is recomputed each time the activity returns to the front, so cart changes
        // made while another screen was shown appear on the bar.
        updateCartCount(getCartItemCount());
    }

    private void setCartContainerVisible(final boolean visible) {
        cartContainerLinearLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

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

    /**
     * The subscription is sticky, so an event posted before this activity registered also closes
     * it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRequestSuccessEvent(OnRequestSuccessEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignInOrStayEvent(OnAlertEvent event) {
        // Runs the cart decision again, so the checks use the sign-in and stay data present after
        // the alert.
        onClickCartContainer();
    }

}
