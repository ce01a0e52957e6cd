/*
 * Shows one menu item passed in the launching intent, lets the user pick a quantity, and adds that
 * quantity to the shared cart. onCreate styles the views, unwraps the item, cart item type and
 * menu id from the extras, and binds a presenter. Only when an item arrived does it fill the views
 * and set the count to one. The plus, minus and add-to-cart handlers all read the count through
 * getCurrentItemCount, which also hides the minus button at one or less, so the on-screen count
 * cannot be stepped below one.
 */
package done.webee.ui.menu_item;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.base.BaseActivity;
import done.webee.constant.ScreenNames;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.CartItem;
import done.webee.data.model.MenuItem;
import done.webee.ui.cart.CartItemType;
import done.webee.ui.cart.CartManager;
import done.webee.ui.delorean.Delorean;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.ui.dialog.ConfirmationDialogFragment;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.AppUtils;
import done.webee.util.ConvertUtils;
import done.webee.util.StyleUtil;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class MenuItemActivity extends JesusActivity implements MenuItemView {

    private static final int DEFAULT_ITEM_COUNT = 1;
    /**
     * Upper bound for this item's pending count plus what the cart already holds for it;
     * onClickPlusButton checks the sum against it, and incrementItemCount refuses only an input
     * exactly equal to it.
     */
    private static final int MAX_ITEM_COUNT = 7;

    @BindView(R.id.button_menu_item_detail_add_to_card)
    Button addToCartButton;
    @BindView(R.id.textview_menu_item_detail_count)
    TextView itemCountTextView;
    @BindView(R.id.textview_menu_item_detail_ingredients)
    HtmlTextView itemIngredientsTextView;
    @BindView(R.id.textview_menu_item_detail_name)
    TextView itemNameTextView;
    @BindView(R.id.imageview_menu_item_detail_photo)
    ImageView itemPhotoImageView;
    @BindView(R.id.textview_menu_item_detail_price)
    TextView itemPriceTextView;
    @BindView(R.id.imagebutton_menu_item_detail_minus)
    ImageButton minusImageButton;
    @BindView(R.id.imagebutton_menu_item_detail_plus)
    ImageButton plusImageButton;
    /**
     * These four fields are filled by handleData and stay null when the intent has no extras; in
     * that case onCreate skips the display and currentItemCount stays 0.
     */
    private CartItemType cartItemType;
    private int currentItemCount;
    private MenuItem menuItem;
    private String menuId;
    private MenuItemPresenter presenter;

    private void applyStyles() {
        itemNameTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        addToCartButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
    }

    /**
     * Each part is applied only when present, so a null name or null ingredients leaves whatever
     * text the layout already holds. The price is shown only when both price and currency are
     * non-empty: the string is parsed with parseDoubleOrZero and then formatted with the same
     * currency.
     */
    public void showMenuItem(MenuItem menuItem) {
        String nameText = menuItem.name;
        if (nameText != null) {
            itemNameTextView.setText(nameText);
        }

        if (!TextUtils.isEmpty(menuItem.price) && !TextUtils.isEmpty(menuItem.currency)) {
            itemPriceTextView.setText(ConvertUtils.formatCurrency(
                    ConvertUtils.parseDoubleOrZero(menuItem.price, menuItem.currency), menuItem.currency));
        }

        String ingredientsText = menuItem.ingredients;
        if (ingredientsText != null) {
            itemIngredientsTextView.setHtml(ingredientsText);
        }

        // Picasso loads the photo asynchronously and fits and center-crops it into the view,
        // showing the light grey color while loading and on failure; without a photo the same
        // color is set directly.
        if (!TextUtils.isEmpty(menuItem.photo)) {
            Picasso
                    .get()
                    .load(menuItem.photo)
                    .fit()
                    .centerCrop()
                    .placeholder(R.color.grey_light)
                    .error(R.color.grey_light)
                    .into(itemPhotoImageView);
        } else {
            itemPhotoImageView.setImageResource(R.color.grey_light);
        }
    }

    /**
     * Besides returning the count, this refreshes the minus button on every call: it is shown only
     * above one. For example, a count of 2 shows it and a count of 1 hides it.
     */
    public int getCurrentItemCount() {
        setMinusButtonVisible(currentItemCount > 1);
        return currentItemCount;
    }

    public void initPresenter() {
        presenter = new MenuItemPresenter();
        presenter.bindView(this);
    }

    /**
     * The count is stored first and then read back through getCurrentItemCount, so both the label
     * and the minus button follow every change.
     */
    public void setCurrentItemCount(int count) {
        currentItemCount = count;
        displayItemCount(getCurrentItemCount());
    }

    /**
     * Builds a non-cancelable dialog with a single OK action. It is added with
     * commitAllowingStateLoss, so the add does not throw after the activity state has been saved.
     */
    public void showMaxItemCountDialog() {
        Delorean delorean = new Delorean();
        delorean.description = getString(R.string.message_room_order_max_item_count);
        delorean.title = AppUtils.getAppName();
        delorean.orientationType = DeloreanDialogFragment.OrientationType.VERTICAL;
        delorean.positiveActionTitle = getString(R.string.label_ok);
        delorean.isCancelable = false;
        DeloreanDialogFragment ddf = DeloreanDialogFragment.newInstance(delorean);
        getSupportFragmentManager().beginTransaction().add(ddf, "").commitAllowingStateLoss();
    }

    /**
     * Each extra is unwrapped with Parceler and cast to its type; when the bundle is missing
     * entirely, all three fields are left untouched.
     */
    public void handleData() {
        if (getIntent().getExtras() != null) {
            menuItem = (MenuItem) Parcels.unwrap(getIntent().getExtras().getParcelable("in_room_dining_menu_item"));
            cartItemType = (CartItemType) Parcels.unwrap(getIntent().getExtras().getParcelable("menu_item_cart_item_type"));
            menuId = (String) Parcels.unwrap(getIntent().getExtras().getParcelable("in_room_dining_menu_id"));
        }
    }

    @OnClick(R.id.button_menu_item_detail_add_to_card)
    public void onClickAddToCartButton() {
        if (TextUtils.isEmpty(menuItem.price)) {
            showInfoDialog(getSupportFragmentManager(),
                    "In Room Dining",
                    "No Price Info",
                    "OK",
                    null,
                    new BaseActivity.OnInfoDialogListener() {
                @Override
                public void onNegativeClick(ConfirmationDialogFragment dialogFragment) {
                    MenuItemActivity.this.finish();
                    dialogFragment.dismiss();
                }

                @Override
                public void onPositiveClick(ConfirmationDialogFragment dialogFragment) {
                    dialogFragment.dismiss();
                }
            });
        } else {
            CartItem item = new CartItem(getCurrentItemCount(), menuItem, cartItemType);
            item.menuId = menuId;
            CartManager.getInstance().addItem(item);
            String menuItemName = menuItem.name;
            if (!TextUtils.isEmpty(menuItemName)) {
                showAlerter("", menuItemName + " " + getString(R.string.message_item_add_into_cart_success), this::finish);
            }
        }
    }

    @OnClick(R.id.imagebutton_menu_item_detail_plus)
    public void onClickPlusButton() {
        // Quantity of this menu item already held in the cart, which counts toward the cap
        // together with the pending count.
        int quantity = CartManager.getInstance().getItemQuantity(menuItem);
        // The cap counts what is already in the cart for this item plus the pending count, so with
        // 3 in the cart the count can reach 4 before the dialog shows. A sum at or past 7 shows
        // the dialog instead of incrementing.
        if (currentItemCount + quantity < MAX_ITEM_COUNT) {
            // incrementItemCount adds one to the value read here, which also refreshes the minus
            // button.
            incrementItemCount(getCurrentItemCount());
        } else {
            showMaxItemCountDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStyles();
        handleData();
        initPresenter();

        if (menuItem != null) {
            showMenuItem(menuItem);
            // Starts at one, which also hides the minus button until the count is raised.
            setCurrentItemCount(DEFAULT_ITEM_COUNT);
        }

        // The screen name is the enum constant's name string.
        setScreenName(ScreenNames.IN_ROOM_DINING_FOOD_DETAIL_SCREEN.name());
    }

    /**
     * No lower bound is enforced here; it is the hidden minus button at one that keeps the count
     * from reaching zero through the UI.
     */
    public void decrementItemCount(int itemCount) {
        setCurrentItemCount(itemCount - 1);
    }

    public void setMinusButtonVisible(boolean visible) {
        minusImageButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Only an input equal to MAX_ITEM_COUNT is refused; an input of 6 becomes 7.
     */
    public void incrementItemCount(int itemCount) {
        if (itemCount != MAX_ITEM_COUNT) {
            setCurrentItemCount(itemCount + 1);
        }
    }

    public void displayItemCount(int itemCount) {
        itemCountTextView.setText(String.valueOf(itemCount));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_menu_item;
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

    @OnClick(R.id.imagebutton_menu_item_detail_minus)
    public void onClickMinusButton() {
        decrementItemCount(getCurrentItemCount());
    }

}
