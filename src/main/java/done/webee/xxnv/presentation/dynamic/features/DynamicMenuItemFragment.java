/*
 * Shows one menu item with its option sections, lets the user pick a quantity and adds the item to
 * the cart. onActivityCreated reads the item, cart type and menu id from the arguments, then
 * styles the views, wires the app bar, builds the Epoxy list through BaseController, and binds the
 * price and photo. The controller is built with this fragment, which is an OnPriceUpdateListener,
 * so each onPriceUpdate call adds its amount to the shared unit price currentPrice. The plus and
 * minus buttons change currentItemCount, and the shown total is the unit price times that count.
 * Adding to the cart asks every section model for its extra item, and a SectionValidationException
 * from any of them stops the add and shows its message.
 */
package done.webee.xxnv.presentation.dynamic.features;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.app.WeBeeApp;
import done.webee.base.BaseActivity;
import done.webee.base.BaseFragment;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.CartItem;
import done.webee.data.model.MenuItem;
import done.webee.ui.cart.CartItemType;
import done.webee.ui.cart.CartManager;
import done.webee.ui.delorean.Delorean;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.ui.dialog.ConfirmationDialogFragment;
import done.webee.util.AppUtils;
import done.webee.util.ConvertUtils;
import done.webee.util.StyleUtil;
import done.webee.xxnv.data.dynamic.InRoomHeader;
import done.webee.xxnv.data.dynamic.Option;
import done.webee.xxnv.data.dynamic.response.ExtraItem;
import done.webee.xxnv.presentation.callbacks.OnPriceUpdateListener;
import done.webee.xxnv.presentation.dynamic.base.BaseEpoxyModelWithHolder;
import done.webee.xxnv.presentation.dynamic.controller.BaseController;
import done.webee.xxnv.presentation.dynamic.exception.SectionValidationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DynamicMenuItemFragment extends BaseFragment implements OnPriceUpdateListener {

    /**
     * Quantity set on start; at or below it, getItemCount hides the minus button.
     */
    private static final int DEFAULT_ITEM_COUNT = 1;
    /**
     * Cap on quantity: incrementItemCount stops at it, and the plus button also counts what the
     * cart already holds for this item.
     */
    private static final int MAX_ITEM_COUNT = 7;
    private BaseController controller;
    private MenuItem menuItem;
    String menuId;
    private CartItemType cartItemType;
    /**
     * Unit price: the parsed base price plus every amount passed to onPriceUpdate; the displayed
     * total multiplies it by the count, and it is stored as the item price on add.
     */
    private double currentPrice;
    /**
     * Quantity chosen on this screen, changed only through setItemCount.
     */
    private int currentItemCount;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dynamic_menuitem;
    }

    @BindView(R.id.imagebutton_menu_item_detail_minus)
    ImageButton minusImageButton;
    @BindView(R.id.imagebutton_menu_item_detail_plus)
    ImageButton plusImageButton;
    @BindView(R.id.epoxy_dynamic_service)
    EpoxyRecyclerView epoxy;
    @BindView(R.id.appbarlayout_skarlet)
    AppBarLayout appBarLayout;
    @BindView(R.id.textview_menu_item_detail_price)
    TextView itemPriceTextView;
    @BindView(R.id.imageview_menu_item_detail_photo)
    ImageView itemPhotoImageView;
    @BindView(R.id.textview_menu_item_detail_count)
    TextView itemCountTextView;
    @BindView(R.id.button_menu_item_detail_add_to_card)
    Button addToCartButton;
    @BindView(R.id.collapsingLayout_skarlet)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.textview_pinned_title)
    TextView pinnedTitle;



    private void setupAppBar() {
        collapsingToolbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.white));
        // Shows the pinned title only while the app bar is fully collapsed.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // isShow records whether the title was last made visible, so it is hidden only once
            // per expand; scrollRange stays -1 until the first offset change reads it.
            boolean isShow = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // The total range is read on the first callback and reused after that, so later
                // changes to the bar's range are not picked up.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();

                }
                // Offsets run from 0 down to minus the range; for a range of 300 the sum reaches 0
                // only at offset -300, the fully collapsed state.
                if (scrollRange + verticalOffset == 0) {
                    pinnedTitle.setVisibility(View.VISIBLE);
                    isShow = true;
                } else if(isShow) {
                    pinnedTitle.setVisibility(View.GONE);
                    isShow = false;
                }

            }
        });
    }

    public DynamicMenuItemFragment() {
    }

    /**
     * All three values, including the plain menu id string, are wrapped with Parceler so
     * readArguments can unwrap each one the same way.
     */
    public static DynamicMenuItemFragment newInstance(MenuItem menuItem, CartItemType cartItemType, String menuId) {
        Bundle args = new Bundle();
        args.putParcelable("in_room_dining_menu_item", Parcels.wrap(menuItem));
        args.putParcelable("menu_item_cart_item_type", Parcels.wrap(cartItemType));
        args.putParcelable("in_room_dining_menu_id", Parcels.wrap(menuId));
        DynamicMenuItemFragment fragment = new DynamicMenuItemFragment();
        fragment.setArguments(args);
        return fragment;
    }



    private void setupEpoxy() {
        // Header model for the top of the list; name and ingredients are copied only when
        // non-empty, otherwise its fields are left untouched.
        InRoomHeader inRoomModels = new InRoomHeader();

        if (!TextUtils.isEmpty(menuItem.name)) {
            inRoomModels.name = menuItem.name;
        }

        if (!TextUtils.isEmpty(menuItem.ingredients)) {
            inRoomModels.desc = menuItem.ingredients;
        }

        epoxy.setLayoutManager(new LinearLayoutManager(WeBeeApp.getInstance()));
        controller = new BaseController(this, inRoomModels, menuItem.currency);
        // Retains up to 100 scrolled-off item views instead of recycling them.
        epoxy.setItemViewCacheSize(100);
        epoxy.setController(controller);
        if (menuItem.option != null && menuItem.option.getSectionList() != null) {
            controller.setData(menuItem.option.getSectionList());
        } else {
            controller.setData(Collections.emptyList());
            // Without sections the app bar is locked so it cannot be dragged.
            if (appBarLayout.getLayoutParams() != null) {
                // This cast requires the app bar's parent to be a CoordinatorLayout.
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                AppBarLayout.Behavior appBarLayoutBehaviour = new AppBarLayout.Behavior();
                appBarLayoutBehaviour.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(AppBarLayout appBarLayout) {
                        return false;
                    }
                });
                layoutParams.setBehavior(appBarLayoutBehaviour);
            }
        }
    }

    private void applyStyles() {
        // Creating the button background needs a context, so it is skipped while the fragment has
        // none.
        if (getContext() != null) {
            addToCartButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), getContext()));
        }

        pinnedTitle.setText(menuItem.name);
        pinnedTitle.setTextColor(LocalDataManager.getGenericColorSecondary());
    }

    /**
     * Adds the amount to the unit price and shows unit price times quantity; the plus and minus
     * buttons pass 0 just to refresh the total. Example: a base of 12.5, an option adding 3 and
     * quantity 2 show 31.
     */
    @Override
    public void onPriceUpdate(double price) {

        currentPrice += price;
        itemPriceTextView.setText(ConvertUtils.formatCurrency(currentPrice * getItemCount(), menuItem.currency));
    }

    /**
     * Sets the unit price from the item's price string only when both price and currency are
     * present; otherwise currentPrice stays 0 and the price text is left as it was.
     */
    public void bindMenuItem(MenuItem menuItem) {
        if (!TextUtils.isEmpty(menuItem.price) && !TextUtils.isEmpty(menuItem.currency)) {
            itemPriceTextView.setText(ConvertUtils.formatCurrency(ConvertUtils.parseDoubleOrZero(menuItem.price, menuItem.currency), menuItem.currency));
            currentPrice = ConvertUtils.parseDoubleOrZero(menuItem.price, menuItem.currency);
        }

        if (!TextUtils.isEmpty(menuItem.photo)) {
            // Padding is cleared so the photo fills the view; Picasso crops it to fit and shows
            // light grey while loading or on error.
            itemPhotoImageView.setPadding(0, 0, 0, 0);
            Picasso.get().load(menuItem.photo).fit()
                    .centerCrop().placeholder(R.color.grey_light).error(R.color.grey_light).into(itemPhotoImageView);
        }
    }

    /**
     * Also refreshes the minus button, which is visible only for counts above DEFAULT_ITEM_COUNT.
     * At a count of 1 the button is gone, so no tap can lower the count further.
     */
    public int getItemCount() {
        setMinusVisible(currentItemCount > DEFAULT_ITEM_COUNT);
        return currentItemCount;
    }

    /**
     * Reads back the keys newInstance used; with no arguments the fields stay null.
     */
    public void readArguments() {
        if (getArguments() != null) {
            menuItem = Parcels.unwrap(getArguments().getParcelable("in_room_dining_menu_item"));
            cartItemType = Parcels.unwrap(getArguments().getParcelable("menu_item_cart_item_type"));
            menuId = Parcels.unwrap(getArguments().getParcelable("in_room_dining_menu_id"));
        }
    }

    /**
     * Stores the count first, so getItemCount updates the minus button before the number is shown.
     */
    public void setItemCount(int count) {
        currentItemCount = count;
        showItemCount(getItemCount());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // readArguments must come first, because styling, list setup and binding all read
        // menuItem.
        readArguments();
        applyStyles();
        setupAppBar();
        setupEpoxy();
        if (menuItem != null) {
            bindMenuItem(menuItem);
            setItemCount(DEFAULT_ITEM_COUNT);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick(R.id.button_menu_item_detail_add_to_card)
    public void onClickAddToCartButton() {
        // Only room orders and shop items require a price; for them, an empty price string shows a
        // dialog and nothing is added.
        if (cartItemType.equals(CartItemType.ROOM_ORDER) || cartItemType.equals(CartItemType.SHOP)) {
            if (TextUtils.isEmpty(menuItem.price)) {
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).showInfoDialog(getChildFragmentManager(),"In Room Dining", "No Price Info",
                            "OK", null, new BaseActivity.OnInfoDialogListener() {
                                // onNegativeClick also finishes the activity, while
                                // onPositiveClick only dismisses the dialog.
                                @Override
                                public void onNegativeClick(ConfirmationDialogFragment dialog) {
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                    dialog.dismiss();
                                }

                                @Override
                                public void onPositiveClick(ConfirmationDialogFragment dialog) {
                                    dialog.dismiss();
                                }
                            });
                }
                return;
            }
        }


        List<ExtraItem> extraItems = new ArrayList<>();
        boolean isValid = true;
        try {
            // Walks every model the adapter holds; only section models (BaseEpoxyModelWithHolder)
            // give an extra item, and a SectionValidationException from getExtraItem ends the loop
            // at that section.
            for (int i = 0; i < controller.getAdapter().getItemCount(); i++) {
                if (controller.getAdapter().getModelAtPosition(i) instanceof BaseEpoxyModelWithHolder) {
                    ExtraItem extraItem = ((BaseEpoxyModelWithHolder) controller.getAdapter().getModelAtPosition(i)).getExtraItem();
                    // Items with an empty subtitle are dropped, so only sections that yield a
                    // subtitle reach the cart.
                    if (!TextUtils.isEmpty(extraItem.getSubtitle())) {
                        extraItems.add(extraItem);
                    }
                }
            }
        } catch (SectionValidationException e) {
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).showInfoDialog(getString(R.string.label_warning_uppercase),
                        e.getMessage());
            }
            // One failing section blocks the whole add; items collected before it are discarded.
            isValid = false;
        }

        if (isValid) {
            // Extra items are assigned first, then hashCode and subtitle are derived from the
            // item. The price is then overwritten with the unit price including options, so a base
            // of 12.5 plus 3 is stored as "15.5".
            menuItem.extraItems = extraItems;
            menuItem.hashCode = menuItem.id + menuItem.toStringForResponse();
            menuItem.subtitle = menuItem.getSubtitle();
            menuItem.price = String.valueOf(currentPrice);
            // The quantity comes from getItemCount, which also refreshes the minus button.
            CartItem cartItem = new CartItem(getItemCount(), menuItem, cartItemType);
            cartItem.menuId = menuId;

            CartManager.getInstance().addItem(cartItem);
            String menuItemTitle = menuItem.name;
            // The success alert, whose callback finishes the activity, appears only for a named
            // item; with an empty name the item is still added and the screen stays open.
            if (!TextUtils.isEmpty(menuItemTitle)) {
                menuItemTitle += " " + getString(R.string.message_item_add_into_cart_success);
                ((BaseActivity) getActivity()).showAlerter("", menuItemTitle, getActivity()::finish);
            }
        }
    }

    /**
     * No lower bound is checked here; the count stays at least 1 only because the minus button is
     * hidden at 1.
     */
    public void decrementItemCount(int count) {
        setItemCount(count - 1);
    }

    public void setMinusVisible(boolean isItemCountVisible) {
        minusImageButton.setVisibility(isItemCountVisible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.imagebutton_menu_item_detail_minus)
    public void onClickMinusButton() {
        decrementItemCount(getItemCount());
        onPriceUpdate(0);
    }

    public void incrementItemCount(int count) {
        // The step is ignored once the count has reached MAX_ITEM_COUNT.
        if (count == MAX_ITEM_COUNT) {
            return;
        }
        setItemCount(count + 1);
    }

    @OnClick(R.id.imagebutton_menu_item_detail_plus)
    public void onClickPlusButton() {

        // Items already in the cart count towards the limit as well.
        if(CartManager.getInstance().getItemQuantity(menuItem) + currentItemCount >= MAX_ITEM_COUNT) {
            showMaxItemDialog();
            return;
        }
        incrementItemCount(getItemCount());
        onPriceUpdate(0);
    }

    public void showItemCount(int count) {
        itemCountTextView.setText(String.valueOf(count));
    }

    public void showMaxItemDialog() {

        // A dialog that cannot be cancelled, titled with the app name and offering only an OK
        // action.
        Delorean d = new Delorean();
        d.description = getString(R.string.message_room_order_max_item_count);
        d.title = AppUtils.getAppName();
        d.orientationType = DeloreanDialogFragment.OrientationType.VERTICAL;
        d.positiveActionTitle = getString(R.string.label_ok);
        d.isCancelable = false;

        DeloreanDialogFragment deloreanDialogFragment = DeloreanDialogFragment.newInstance(d);

        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state; without an activity nothing is shown.
        if(getActivity() != null){
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(deloreanDialogFragment, "")
                    .commitAllowingStateLoss();
        }
    }
}
