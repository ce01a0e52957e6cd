/*
 * Shows the cart for one kind of order (in-room dining, shop or restaurant) as a list of item
 * cells followed by place, optional payment-type and note input cells. It keeps the totals and
 * header count in step with quantity changes and removals, and turns the cart into a Request that
 * the presenter submits. onCreate reads the intent extras, loads the restaurant discount into
 * DISCOUNT and draws the list, while the cart data itself is read through CartPresenter. Placing
 * an order either submits at once or, when room charge is picked and Oracle post-charging is on,
 * first posts one charge per unit and submits after every charge call has answered. Successful
 * charges are recorded per menu item id in menuItemIdChargedList, which each Dining object reads
 * while the request is built.
 */
package done.webee.ui.cart;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.base.BaseActivity;
import done.webee.constant.Analytics;
import done.webee.constant.ScreenNames;
import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.config.Config;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.data.model.CartItem;
import done.webee.data.model.Comment;
import done.webee.data.model.CustomField;
import done.webee.data.model.OraclePostCharge;
import done.webee.data.model.OraclePostChargeBody;
import done.webee.data.model.Payment;
import done.webee.data.model.Request;
import done.webee.data.model.Restaurant;
import done.webee.data.model.Service;
import done.webee.ui.dialog.ConfirmationDialogFragment;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.service_detail.input.InputCell;
import done.webee.ui.service_detail.input.InputModel;
import done.webee.ui.service_detail.input.InputType;
import done.webee.util.AccommodationManager;
import done.webee.util.ControlUtils;
import done.webee.util.DateUtil;
import done.webee.util.DeviceUtils;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;
import done.webee.util.StyleUtil;
import done.webee.xxnv.data.dynamic.response.ExtraItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Acts as the CartView for CartPresenter and as the quantity and remove listener for every
 * CartItemCell it creates, so edits made inside the list come back here to refresh totals and
 * counts.
 */
public class CartActivity extends JesusActivity
        implements CartView, CartItemCell.OnQuantityChangeListener, CartItemCell.OnItemRemoveListener {

    /**
     * Compared with PaymentTypeCell.getPaymentTypeValue(). Pay later is also the value
     * buildPayment uses when the list has no payment cell, and only room charge can start Oracle
     * post-charging.
     */
    private static final String PAYMENT_TYPE_PAY_LATER = "0";
    private static final String PAYMENT_TYPE_ROOM_CHARGE = "1";

    /**
     * This is static, so the value outlives the activity. loadDiscount resets it to "" and then
     * sets it only when the restaurant has a non-null discount.
     */
    private static String DISCOUNT = "";

    /**
     * Set in initPresenter during onCreate; every cart read, total, removal and submit goes
     * through it, so it has to exist before filterCartItemsByType and the totals run.
     */
    private CartPresenter presenter;

    @BindView(R.id.cart_item_list_recycler_view)
    SimpleRecyclerView cartItemListRecyclerView;

    @BindView(R.id.total_price)
    TextView totalPriceTextView;

    @BindView(R.id.total_price_with_discount)
    TextView totalPriceWithDiscountTextView;

    @BindView(R.id.tax_not_included)
    TextView taxNotIncludedTextView;

    @BindView(R.id.process_order)
    Button processOrderButton;

    @BindView(R.id.loading_indicator)
    AVLoadingIndicatorView loading;

    @BindView(R.id.container_loading)
    FrameLayout containerLoading;

    @SerializedName("textView2")
    TextView totalTextView;

    /**
     * Read from the intent in handleData. cartItemType picks the branch in buildRequest,
     * loadDiscount, showCartItems and the screen name, and is compared with equals, so the extra
     * must be present.
     */
    private String guestServiceId;
    private String restaurantId;
    private CartItemType cartItemType;
    /**
     * Kept so updateHeaderCount can change the shown count without rebuilding the list;
     * addHeaderCell replaces it each time it runs.
     */
    private CartHeaderCell cartHeaderCell;

    /**
     * Pending Oracle charges, one entry per unit of quantity. Each answer removes one entry, and
     * the request is submitted when the list becomes empty.
     */
    private List<CartItem> chargeableCartItems = new ArrayList<>();
    /**
     * Maps a menu item id to one true per successful charge for that id; Dining copies the list
     * for its item id into isFolioUpdated. Example: three units of one item with two successful
     * charges gives [true, true].
     */
    private Map<String, List<Boolean>> menuItemIdChargedList = new HashMap<>();

    @OnClick(R.id.button_cart_header_empty_cart)
    public void onClickEmptyCart() {
        // With items, the dialog asks to confirm emptying; with none, it only offers to continue
        // shopping, and both of its buttons leave the screen.
        if (getCartItemCount() > 0) {
            showInfoDialog(getSupportFragmentManager(),
                    getString(R.string.label_empty_cart_uppercase),
                    getString(R.string.message_are_you_sure_empty_cart),
                    getString(R.string.label_empty_cart_uppercase),
                    getString(R.string.label_cancel),
                    new BaseActivity.OnInfoDialogListener() {
                        // The positive button (EMPTY CART) closes the screen and then empties the
                        // cart. The negative button only dismisses the dialog.
                        @Override
                        public void onPositiveClick(ConfirmationDialogFragment dialog) {
                            finish();
                            clearCart();
                        }

                        @Override
                        public void onNegativeClick(ConfirmationDialogFragment dialog) {
                            dialog.dismiss();
                        }
                    });
        } else {
            showInfoDialog(getSupportFragmentManager(),
                    getString(R.string.label_empty_cart_uppercase),
                    getString(R.string.message_empty_cart),
                    getString(R.string.label_continue_shopping),
                    null,
                    new BaseActivity.OnInfoDialogListener() {
                        @Override
                        public void onNegativeClick(ConfirmationDialogFragment dialog) {
                            finish();
                        }

                        @Override
                        public void onPositiveClick(ConfirmationDialogFragment dialog) {
                            dialog.dismiss();
                            finish();
                        }
                    });
        }
    }

    @OnClick(R.id.button_cart_process_order_action)
    public void onClickProcessOrder() {
        CartPresenter mCartPresenter = presenter;
        // The order dialog appears only when the presenter counts at least one item; otherwise the
        // empty-cart dialog leads back out of the screen.
        if (mCartPresenter.getItemCount() > 0) {
            showInfoDialog(getSupportFragmentManager(),
                    getString(R.string.app_name),
                    getString(R.string.message_are_you_sure_place_order),
                    getString(R.string.label_ok),
                    getString(R.string.label_cancel),
                    new BaseActivity.OnInfoDialogListener() {
                        @Override
                        public void onNegativeClick(ConfirmationDialogFragment dialog) {
                            dialog.dismiss();
                        }

                        // The order is placed from the positive button (OK). The negative button
                        // only dismisses the dialog.
                        @Override
                        public void onPositiveClick(ConfirmationDialogFragment dialog) {
                            dialog.dismiss();

                            // Post each item to the Oracle folio first when room charge is selected
                            if (AccommodationManager.oracleConfig != null && AccommodationManager.oracleConfig.isPostChargeActive && buildPayment().paymentType.equals(PAYMENT_TYPE_ROOM_CHARGE)) {
                                // All three checks must pass: a config exists, post-charging is
                                // active and room charge is picked. Shop carts never get a payment
                                // cell, so buildPayment returns pay later and they always go
                                // straight to submitRequest.
                                chargeItems(getCartItems());
                            } else {
                                // Without post-charging no charge is recorded, so every Dining in
                                // the request has a null isFolioUpdated list.
                                submitRequest();
                            }
                        }
                    });
        } else {
            showInfoDialog(getSupportFragmentManager(),
                    getString(R.string.app_name),
                    getString(R.string.message_empty_cart),
                    getString(R.string.label_continue_shopping),
                    null,
                    new BaseActivity.OnInfoDialogListener() {
                        @Override
                        public void onPositiveClick(ConfirmationDialogFragment dialog) {
                            dialog.dismiss();
                            finish();
                        }

                        @Override
                        public void onNegativeClick(ConfirmationDialogFragment dialog) {
                            finish();
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyThemeColors();
        // handleData must come before anything that reads cartItemType, guestServiceId or
        // restaurantId.
        handleData();
        // The presenter must exist before the cart reads that follow.
        initPresenter();
        // Starts with the spinner hidden and with the order button and list enabled.
        setLoading(false);
        setContentVisible(true);

        List<CartItem> cartItems = filterCartItemsByType(cartItemType); // first, so the header counts only the lines shown
        addHeaderCell(getCartItemCount());
        showCartItems(cartItems);
        // loadDiscount sets DISCOUNT before updateTotals reads it, so the discounted total uses
        // this cart's restaurant and not a value left by an earlier screen.
        loadDiscount();
        updateTotals(getTotalPrice(), getDiscountedPrice(DISCOUNT));

        // A screen name is set only for room and shop carts; a restaurant cart sets none here.
        if (cartItemType.equals(CartItemType.ROOM_ORDER)) {
            setScreenName(ScreenNames.IN_ROOM_DINING_CART_SCREEN.name());
        } else if (cartItemType.equals(CartItemType.SHOP)) {
            setScreenName(ScreenNames.SHOP_CART_SCREEN.name());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted 500 ms later instead of run at once, so the scroll happens after the cells added
        // in onCreate have been handed to the list.
        new Handler().postDelayed(CartActivity.this::scrollToLastCell, 500);
    }

    /**
     * Gson shape for one ordered line, stored as the JSON value of a CustomField. The constructor
     * reads menuItemIdChargedList for its item id, so it has to be built after the charge answers
     * arrive; when no charge was recorded the list is null and Gson by default leaves the field
     * out.
     */
    class Dining {

        @SerializedName("name")
        final String itemName;

        @SerializedName("quantity")
        final String itemQuantity;

        @SerializedName("id")
        final String itemId;

        @SerializedName("price")
        final String price;

        /**
         * Built in buildRequest as the device language, an underscore and the item currency; for
         * example "en" and "USD" give "en_USD".
         */
        @SerializedName("price_currency")
        final String currency;

        @SerializedName("extra_items")
        final List<ExtraItem> extraItems;

        @SerializedName("extra_items_description")
        final String description;

        @SerializedName("extra_items_id")
        final String extraItemId;

        @SerializedName("menu_id")
        final String menuId;

        @SerializedName("isFolioUpdated")
        List<Boolean> isFolioUpdatedList;

        Dining(String itemName, String itemQuantity, String itemId, String price, String currency, String extraItemId, List<ExtraItem> extraItems, String description, String menuId) {
            this.itemName = itemName;
            this.itemQuantity = itemQuantity;
            this.itemId = itemId;
            this.price = price;
            this.currency = currency;
            this.extraItems = extraItems;
            this.description = description;
            this.extraItemId = extraItemId;
            this.menuId = menuId;

            this.isFolioUpdatedList = menuItemIdChargedList.get(itemId);
        }
    }

    /**
     * Returns null for a null item; otherwise a new Gson writes the fields under their
     * SerializedName keys.
     */
    private String toJson(Dining item) {
        if (item == null) {
            return null;
        }
        return new Gson().toJson(item);
    }

    private void scrollToLastCell() {
        // Targets the last cell, which is the note input when showCartItems has run; with no cells
        // the position passed is -1.
        cartItemListRecyclerView.scrollToPosition(cartItemListRecyclerView.getItemCount() - 1);
    }

    /**
     * The comparison is on the formatted strings from the presenter. When they differ, both totals
     * are shown and the plain one is struck through; when they match, the discounted view is
     * hidden.
     */
    public void updateTotals(String price, String discountedPrice) {
        totalPriceTextView.setText(price);
        if (price.equals(discountedPrice)) {
            totalPriceWithDiscountTextView.setVisibility(View.GONE);
        } else {
            totalPriceWithDiscountTextView.setVisibility(View.VISIBLE);
            totalPriceWithDiscountTextView.setText(discountedPrice);
            totalPriceTextView.setPaintFlags(totalPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    public void updateHeaderCount(int count) {
        // Works on the cell created by addHeaderCell, the only place cartHeaderCell is set.
        cartHeaderCell.updateItemCount(count);
    }

    private void postChargeItem(CartItem cartItem) {
        // Each call charges one unit, so a line with quantity 2 sends two identical bodies.
        OraclePostChargeBody body = buildPostChargeBody(cartItem);
        Call<OraclePostCharge> postChargeCall = RemoteDataManager.getInstance()
                .oraclePostCharge(body);
        // A successful response records the charge. Whether the response succeeds, fails with an
        // HTTP error or the call throws, the unit is then dropped from the pending list, so the
        // order is still submitted when some charges do not go through.
        postChargeCall.enqueue(new Callback<OraclePostCharge>() {
            @Override
            public void onResponse(Call<OraclePostCharge> call, Response<OraclePostCharge> response) {
                if (response.isSuccessful()) {
                    markItemCharged(cartItem);
                }

                removeChargeableItem(cartItem);
            }

            @Override
            public void onFailure(Call<OraclePostCharge> call, Throwable throwable) {
                throwable.printStackTrace();
                removeChargeableItem(cartItem);
            }
        });
    }

    private void removeChargeableItem(CartItem cartItem) {
        // remove drops one matching entry per call, so a line of quantity 3 needs three answers
        // before it is gone. The answer that empties the list calls submitRequest, which then sees
        // every recorded charge.
        chargeableCartItems.remove(cartItem);
        if (chargeableCartItems.size() == 0) {
            submitRequest();
        }
    }

    private OraclePostChargeBody buildPostChargeBody(CartItem cartItem) {
        // The booking id comes from the selected stay, the user id and transaction code from the
        // Oracle config, and the product fields from the cart line's menu item and menu id.
        OraclePostChargeBody body = new OraclePostChargeBody();
        body.bookingId = LocalDataManager.getSelectedStay().id;
        body.userId = AccommodationManager.oracleConfig.postChargeUserId;
        body.productType = cartItem.menuId;
        body.productName = cartItem.menuItem.name;
        body.price = cartItem.menuItem.price;
        body.productGroup = AccommodationManager.oracleConfig.trxCode;

        return body;
    }

    private void chargeItems(List<CartItem> cartItems) {
        // One charge per unit of quantity
        for (CartItem cartItem : cartItems) {
            // Example: lines of quantity 2 and 1 give three entries and later three POST calls.
            for (int i = 0; i < cartItem.quantity; i++) {
                chargeableCartItems.add(cartItem);
            }
        }

        // Every entry is added before the first call is enqueued.
        for (CartItem cartItem : chargeableCartItems) {
            postChargeItem(cartItem);
        }
    }

    public void showCartItems(List<CartItem> cartItems) {
        // A null or empty list adds nothing at all, not even the input cells, so getRoomNumber and
        // collectNoteComments then find no input.
        if (cartItems == null || cartItems.isEmpty()) {
            return;
        }

        final List<SimpleCell> cells = new ArrayList<>();
        for (CartItem item : cartItems) {
            // The activity listens to each cell, so quantity changes reach onQuantityChanged and
            // removals reach onItemRemove.
            CartItemCell cell = new CartItemCell(item);
            cell.setOnQuantityChangeListener(this);
            cell.setOnItemRemoveListener(this);
            cells.add(cell);
        }
        cartItemListRecyclerView.addCells(cells);

        // The place label switches to the beach wording only for two fixed pairs of hotel id and
        // guest-service id.
        String placeLabel = getString(R.string.label_specify_place);
        if (HotelHelper.getHotelId().equals("551") && "19879".equals(guestServiceId)) {
            placeLabel = getString(R.string.label_specify_place_for_beach);
        }
        if (HotelHelper.getHotelId().equals("552") && "19889".equals(guestServiceId)) {
            placeLabel = getString(R.string.label_specify_place_for_beach);
        }
        // The room number cell always follows the item cells; getRoomNumber later reads its text
        // back.
        InputModel roomNumberModel = new InputModel(InputType.ROOM_NUMBER, placeLabel, "", "", true);
        InputCell roomNumberCell = new InputCell(roomNumberModel);
        cartItemListRecyclerView.addCell(roomNumberCell);

        // A payment-type cell is shown only when the room-dining or order restaurant has
        // showPaymentOption "1"; without it buildPayment falls back to pay later.
        if (cartItemType.equals(CartItemType.ROOM_ORDER)) {
            Restaurant restaurant = LocalDataManager.getInRoomDiningRestaurant();

            if (restaurant != null && !TextUtils.isEmpty(restaurant.showPaymentOption) && restaurant.showPaymentOption.equals("1")) {
                PaymentTypeCell paymentTypeCell = new PaymentTypeCell("");
                cartItemListRecyclerView.addCell(paymentTypeCell);
            }
        }

        if (cartItemType.equals(CartItemType.RESTAURANT_ORDER)) {
            Restaurant restaurant = LocalDataManager.findRestaurantById(restaurantId);

            if (restaurant != null && !TextUtils.isEmpty(restaurant.showPaymentOption) && restaurant.showPaymentOption.equals("1")) {
                PaymentTypeCell paymentTypeCell = new PaymentTypeCell("");
                cartItemListRecyclerView.addCell(paymentTypeCell);
            }
        }

        // The note cell is added last; collectNoteComments turns its text into a request comment.
        InputModel noteModel = new InputModel(InputType.NOTE, getString(R.string.label_note_uppercase), "", getString(R.string.label_cart_note_placeholder), false);
        InputCell noteCell = new InputCell(noteModel);
        cartItemListRecyclerView.addCell(noteCell);
    }

    @Override
    public void showEmptyCart() {
        // Removes every cell, header included, redraws the items and input cells from
        // getCartItems, then refreshes the totals and the header count.
        clearCells();
        showCartItems(getCartItems());
        updateTotals(getTotalPrice(), getDiscountedPrice(DISCOUNT));
        updateHeaderCount(getCartItemCount());
    }

    private List<Comment> collectNoteComments() {
        List<Comment> comments = new ArrayList<>();
        // Blank notes add no comment, so the list can be empty; each comment carries the login
        // token as its author id.
        for (SimpleCell cell : cartItemListRecyclerView.getAllCells()) {
            if (cell instanceof InputCell) {
                InputCell inputCell = (InputCell) cell;
                if (inputCell.getType() == InputType.NOTE) {
                    String body = inputCell.getBody();
                    if (!TextUtils.isEmpty(body)) {
                        Comment comment = new Comment();
                        comment.authorId = UserDataManager.getLoginToken();
                        comment.body = body;
                        comments.add(comment);
                    }
                }
            }
        }
        return comments;
    }

    private String getRoomNumber() {
        // Returns the text of the first room-number cell, or "" when the list has none.
        String roomNumber = "";
        for (SimpleCell cell : cartItemListRecyclerView.getAllCells()) {
            if (cell instanceof InputCell) {
                InputCell inputCell = (InputCell) cell;
                if (inputCell.getType() == InputType.ROOM_NUMBER) {
                    roomNumber = inputCell.getBody();
                    break;
                }
            }
        }
        return roomNumber;
    }

    private Payment buildPayment() {

        // Starts at pay later; the loop does not stop at a match, so the last payment cell in the
        // list decides.
        String paymentTypeValue = PAYMENT_TYPE_PAY_LATER;
        for (SimpleCell cell : cartItemListRecyclerView.getAllCells()) {
            if (cell instanceof PaymentTypeCell) {
                PaymentTypeCell paymentTypeCell = (PaymentTypeCell) cell;
                paymentTypeValue = paymentTypeCell.getPaymentTypeValue();
            }
        }

        Payment p = new Payment();
        p.paymentType = paymentTypeValue;

        return p;
    }

    private Request buildRequest(List<CartItem> items) {
        // Stays null when cartItemType matches none of the three branches.
        Request request = null;
        Booking stay = LocalDataManager.getSelectedStay();
        if (cartItemType == CartItemType.ROOM_ORDER) {
            request = new Request();
            request.serviceType = "IN_ROOM_DINING";
            request.hotelId = HotelHelper.getHotelId();
            request.requesterId = UserDataManager.getLoginToken();
            // bookingId is left unset when no stay is selected.
            if (stay != null) request.bookingId = stay.id;
            request.dueAt = DateUtil.toEpochSeconds(DateTime.now());
            request.comments = collectNoteComments();
            // Room and restaurant requests carry DISCOUNT; shop requests do not.
            request.discount = DISCOUNT;

            List<CustomField> customFieldList = new ArrayList<>();
            for (CartItem item : items) {
                CustomField cf = new CustomField();
                // Room and restaurant lines share this custom field id, while shop lines use
                // another.
                cf.id = "191";
                cf.value = toJson(new Dining(
                        item.menuItem.name,
                        String.valueOf(item.quantity),
                        item.menuItem.id,
                        item.menuItem.price,
                        DeviceUtils.getLanguage() + "_" + item.menuItem.currency,
                        item.menuItem.hashCode,
                        item.menuItem.extraItems,
                        item.menuItem.getSubtitle(),
                        item.menuId
                ));
                customFieldList.add(cf);

                // Looked up inside the loop, so serviceItemOrderId is set only when there is at
                // least one item and a room-dining restaurant exists.
                Restaurant inRoomDiningRestaurant = LocalDataManager.getInRoomDiningRestaurant();
                if (inRoomDiningRestaurant != null) {
                    request.serviceItemOrderId = inRoomDiningRestaurant.id;
                }
            }
            request.customFieldList = customFieldList;
            // Only room orders attach the payment choice to the request here.
            request.payment = buildPayment();
        } else if (cartItemType == CartItemType.SHOP) {
            request = new Request();
            request.serviceType = "SHOP";
            request.hotelId = HotelHelper.getHotelId();
            request.requesterId = UserDataManager.getLoginToken();
            if (stay != null) request.bookingId = stay.id;
            request.dueAt = DateUtil.toEpochSeconds(DateTime.now());
            request.comments = collectNoteComments();
            // Requires shop order data to be present, since its id is read directly.
            request.serviceItemOrderId = LocalDataManager.getShopOrderData().id;

            List<CustomField> customFieldList = new ArrayList<>();

            for (CartItem item : items) {
                CustomField cf = new CustomField();
                cf.id = "30";
                // Shop lines pass an empty menu id to Dining.
                cf.value = toJson(new Dining(
                        item.menuItem.name,
                        String.valueOf(item.quantity),
                        item.menuItem.id,
                        item.menuItem.price,
                        DeviceUtils.getLanguage() + "_" + item.menuItem.currency,
                        item.menuItem.hashCode,
                        item.menuItem.extraItems,
                        item.menuItem.getSubtitle(),
                        ""
                ));
                customFieldList.add(cf);
            }
            request.customFieldList = customFieldList;

        } else if (cartItemType == CartItemType.RESTAURANT_ORDER) {
            request = new Request();
            request.serviceType = "ORDER";
            request.hotelId = HotelHelper.getHotelId();
            request.requesterId = UserDataManager.getLoginToken();
            if (stay != null) request.bookingId = stay.id;
            request.dueAt = DateUtil.toEpochSeconds(DateTime.now());
            request.comments = collectNoteComments();
            request.discount = DISCOUNT;
            // Only restaurant orders send the text of the room-number cell, as orderNumber.
            request.orderNumber = getRoomNumber();

            List<CustomField> customFieldList = new ArrayList<>();
            for (CartItem item : items) {
                CustomField cf = new CustomField();
                cf.id = "191";
                cf.value = toJson(new Dining(
                        item.menuItem.name,
                        String.valueOf(item.quantity),
                        item.menuItem.id,
                        item.menuItem.price,
                        DeviceUtils.getLanguage() + "_" + item.menuItem.currency,
                        item.menuItem.hashCode,
                        item.menuItem.extraItems,
                        item.menuItem.getSubtitle(),
                        item.menuId
                ));
                customFieldList.add(cf);

                // Both ids are set inside the loop, so an empty cart leaves them unset; a null
                // restaurantId or an empty guestServiceId is skipped.
                if (restaurantId != null) {
                    request.serviceItemOrderId = restaurantId;
                }

                if (!TextUtils.isEmpty(guestServiceId)) {
                    request.serviceId = guestServiceId;
                }
            }
            request.customFieldList = customFieldList;
        }
        return request;
    }

    public void initPresenter() {
        presenter = new CartPresenter(CartManager.getInstance(), RemoteDataManager.getInstance());
        // Binds this activity as the presenter's CartView.
        presenter.attachView(this);
    }

    @Override
    public void setLoading(boolean loading) {
        // The spinner and its covering container are shown and hidden together.
        if (loading) {
            this.loading.smoothToShow();
            containerLoading.setVisibility(View.VISIBLE);
        } else {
            this.loading.smoothToHide();
            containerLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void setContentVisible(boolean loading) {
        // The parameter, named loading, enables the order button and the list when true and
        // disables them when false.
        processOrderButton.setEnabled(loading);
        cartItemListRecyclerView.setEnabled(loading);
    }

    @Override
    public void showError(String title, String message) {
        // A blank title or message falls back to generic strings; both buttons only dismiss the
        // dialog.
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.message_generic_error);
        }
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.label_error_uppercase);
        }
        showInfoDialog(getSupportFragmentManager(), title, message, getString(R.string.label_ok), null, new BaseActivity.OnInfoDialogListener() {
            @Override
            public void onNegativeClick(ConfirmationDialogFragment dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPositiveClick(ConfirmationDialogFragment dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showOrderResult(Request request) {
        // The cart is cleared and this screen finished before the result screen opens, so going
        // back from it does not return to the cart.
        clearCart();
        finish();
        Service service = request.service;
        String serviceName = service != null && !TextUtils.isEmpty(service.name) ? service.name : "";
        serviceName = TextUtils.isEmpty(serviceName) ? "" : (serviceName);

        String requestResult = !TextUtils.isEmpty(request.result) ? request.result : "";
        requestResult = TextUtils.isEmpty(requestResult) ? "" : requestResult;
        String bodyText;
        // The extra warning text appears only for services awaiting approval; otherwise the body
        // is empty.
        if (ControlUtils.isAwaitingApprovalBooking(service)) {
            bodyText = getString(R.string.message_awaiting_approval_accommodation_warning);
        } else {
            bodyText = "";
        }
        Navigator.openInfo(this, InfoActivity.InfoType.REQUEST_SUCCESS, serviceName, requestResult, getString(R.string.label_inbox_uppercase), bodyText);
        // Analytics are logged after the result screen is opened.
        logRequestAnalytics(request);
    }

    public void submitRequest() {       
        // Reads the cart when called, so after post-charging the Dining entries include the
        // charges recorded in the meantime.
        presenter.submitOrder(buildRequest(getCartItems()));
    }

    private void logRequestAnalytics(Request request) {
        // Nothing is logged when Config.isSupported() returns false.
        if (!Config.isSupported()) {
            return;
        }
        String serviceName = HotelHelper.getServiceName(request);
        Bundle params = new Bundle();
        params.putString(Analytics.EventParams.Key.user_id.name(), UserDataManager.getLoginToken());
        params.putString(Analytics.EventParams.Key.hotel_id.name(), HotelHelper.getHotelId());
        params.putString(Analytics.EventParams.Key.hotel_name.name(), HotelHelper.getHotelName());
        params.putString(Analytics.EventParams.Key.device_type.name(), Analytics.EventParams.Value.DeviceType.android.name());
        params.putString(Analytics.EventParams.Key.action_type.name(), Analytics.EventParams.Value.ActionType.service_request_create.name());
        params.putString(Analytics.EventParams.Key.action_target.name(), serviceName);
        // action_source joins the service name and the create-request screen name with an
        // underscore.
        params.putString(Analytics.EventParams.Key.action_source.name(), serviceName + "_" + ScreenNames.CREATE_REQUEST_SCREEN.name());
        mFirebaseAnalytics.logEvent(Analytics.EventName.button_click.name(), params);
    }

    public void clearCart() {
        presenter.clearCart();
    }

    public List<CartItem> getCartItems() {
        return presenter.getCartItems();
    }

    private List<CartItem> filterCartItemsByType(CartItemType cartItemType) {
        List<CartItem> items = presenter.getCartItems();
        // Drops every line whose type differs from this screen's type, using the iterator so
        // removal during the walk is allowed; the list object returned by the presenter is changed
        // in place.
        for (Iterator<CartItem> iterator = items.listIterator(); iterator.hasNext(); ) {
            CartItem item = iterator.next();
            if (!item.cartItemType.equals(cartItemType)) {
                iterator.remove();
            }
        }
        return items;
    }

    public int getCartItemCount() {
        return presenter.getItemCount();
    }

    public String getTotalPrice() {
        return presenter.getTotalPrice();
    }

    public String getDiscountedPrice(String discount) {
        return presenter.getTotalPriceWithDiscount(discount);
    }

    public void clearCells() {
        cartItemListRecyclerView.removeAllCells();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_cart;
    }

    @Override
    public void onQuantityChanged() {
        // Only the totals are refreshed here; the header count is left as it was.
        updateTotals(getTotalPrice(), getDiscountedPrice(DISCOUNT));
    }

    private void handleData() {
        // Each extra is a Parceler-wrapped value; cartItemType must be present because onCreate,
        // loadDiscount and showCartItems call equals on it.
        cartItemType = (CartItemType) Parcels.unwrap(getIntent().getParcelableExtra("menu_item_cart_item_type"));
        guestServiceId = (String) Parcels.unwrap(getIntent().getParcelableExtra("bundle_cart_guest_service_id"));
        restaurantId = (String) Parcels.unwrap(getIntent().getParcelableExtra("bundle_cart_restaurant_id"));
    }

    public void addHeaderCell(int count) {
        // Replaces cartHeaderCell, so later header updates go to this newest header.
        cartHeaderCell = new CartHeaderCell(count);
        cartItemListRecyclerView.addCell(cartHeaderCell);
    }

    @Override
    public boolean isToolbarEnable() {
        return true;
    }

    @Override
    public boolean isBackButtonEnable() {
        return true;
    }

    @Override
    public int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }

    @Override
    public void onItemRemove(CartItem item) {
        if (item != null) {
            // The presenter drops the item first, so the totals and count read afterwards already
            // exclude it.
            presenter.removeItem(item);
            // Passes a new cell wrapping the same item, not the cell that fired the event.
            cartItemListRecyclerView.removeCell(new CartItemCell(item));
            updateTotals(getTotalPrice(), getDiscountedPrice(DISCOUNT));
            updateHeaderCount(getCartItemCount());

            // Removing the last item closes the screen.
            if (getCartItemCount() == 0) {
                finish();
            }
        }
    }

    /**
     * Only room and restaurant orders look up a restaurant. A shop cart gets an empty DISCOUNT.
     */
    private void loadDiscount() {
        DISCOUNT = "";
        Restaurant restaurant = null;
        if (cartItemType.equals(CartItemType.ROOM_ORDER)) {
            restaurant = LocalDataManager.getInRoomDiningRestaurant();
        }
        if (cartItemType.equals(CartItemType.RESTAURANT_ORDER)) {
            restaurant = LocalDataManager.findRestaurantById(restaurantId);
        }

        // When no restaurant is found, or its discount is null, DISCOUNT stays empty.
        if (restaurant != null) {
            String discount = restaurant.discount;
            if (discount != null) {
                DISCOUNT = discount;
            }
        }
    }

    private void applyThemeColors() {
        totalPriceTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        totalPriceWithDiscountTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        processOrderButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), CartActivity.this));
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());

        // The checks run in order and each can overwrite the label, so when a hotel id and a
        // redeem code both match, the text of the later check is shown. This first check only
        // reveals the label with its layout text.
        if (LocalDataManager.getRedeemCode().equals("145145")) {
            taxNotIncludedTextView.setVisibility(View.VISIBLE);
        }

        if (LocalDataManager.getSelectedHotel().id.equals("317")) {
            taxNotIncludedTextView.setVisibility(View.VISIBLE);
            taxNotIncludedTextView.setText(getResources().getString(R.string.label_service_charge_prices));
        }

        if (LocalDataManager.getRedeemCode().equals("248248")) {
            taxNotIncludedTextView.setVisibility(View.VISIBLE);
            taxNotIncludedTextView.setText(getResources().getString(R.string.label_service_charge_prices));
        }

        if (LocalDataManager.getSelectedHotel().id.equals("409")) {
            taxNotIncludedTextView.setVisibility(View.VISIBLE);
            taxNotIncludedTextView.setText(getResources().getString(R.string.label_service_charge_prices_furaveri_maldives));
        }
        if (LocalDataManager.getRedeemCode().equals("358358")) {
            taxNotIncludedTextView.setVisibility(View.VISIBLE);
            taxNotIncludedTextView.setText(getResources().getString(R.string.label_service_charge_prices_swiss_bodrum));
        }
    }

    private void markItemCharged(CartItem cartItem) {
        // An existing key holding a null list gets a fresh list; otherwise true is appended, so
        // the list length counts successful charges for that menu item id, shared by every cart
        // line with the same id.
        if (menuItemIdChargedList.containsKey(cartItem.menuItem.id)) {
            List<Boolean> isChargedList = menuItemIdChargedList.get(cartItem.menuItem.id);
            if (isChargedList == null) {
                isChargedList = new ArrayList<>();
            }
            isChargedList.add(true);
            menuItemIdChargedList.replace(cartItem.menuItem.id, isChargedList);
        } else {
            List<Boolean> isChargedList = new ArrayList<>();
            isChargedList.add(true);
            menuItemIdChargedList.put(cartItem.menuItem.id, isChargedList);
        }
    }
}
