/*
 * Wires MenuItemActivity's views and click handlers after the superclass binding has run. Each
 * view is looked up in source by id as a required view, which fails with a message naming the
 * field when the view is missing or of the wrong type. The plus, minus and add-to-cart buttons are
 * found and cast in separate steps, because the same view both fills the field and gets a
 * debouncing click listener that calls the matching activity handler. References to those three
 * views are kept in fields of this binding.
 */
package done.webee.ui.menu_item;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class MenuItemActivity_ViewBinding extends JesusActivity_ViewBinding {

    /**
     * The activity that receives the views; the click listeners call its handlers.
     */
    private MenuItemActivity target;
    /**
     * The three clickable views, kept by the binding alongside the listeners set on them.
     */
    private View minusImageButtonView;
    private View plusImageButtonView;
    private View addToCartButtonView;

    public MenuItemActivity_ViewBinding(MenuItemActivity target, View source) {
        super(target, source);

        this.target = target;

        target.itemNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_menu_item_detail_name, "field 'itemNameTextView'", TextView.class);
        target.itemPriceTextView = Utils.findRequiredViewAsType(source, R.id.textview_menu_item_detail_price, "field 'itemPriceTextView'", TextView.class);
        target.itemIngredientsTextView = Utils.findRequiredViewAsType(source, R.id.textview_menu_item_detail_ingredients, "field 'itemIngredientsTextView'", HtmlTextView.class);
        target.itemPhotoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_menu_item_detail_photo, "field 'itemPhotoImageView'", ImageView.class);
        target.itemCountTextView = Utils.findRequiredViewAsType(source, R.id.textview_menu_item_detail_count, "field 'itemCountTextView'", TextView.class);
        // The error message names both the field and the handler, because this one view serves
        // both.
        View minusImageButtonViewLocal = Utils.findRequiredView(source, R.id.imagebutton_menu_item_detail_minus, "field 'minusImageButton' and method 'onClickMinusButton'");
        target.minusImageButton = Utils.castView(minusImageButtonViewLocal, R.id.imagebutton_menu_item_detail_minus, "field 'minusImageButton'", ImageButton.class);
        minusImageButtonView = minusImageButtonViewLocal;
        // ButterKnife's debouncing listener filters rapid repeated clicks, so a quick double tap
        // does not run the handler twice in a row.
        minusImageButtonViewLocal.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClickMinusButton();
            }

        });

        View plusImageButtonViewLocal = Utils.findRequiredView(source, R.id.imagebutton_menu_item_detail_plus, "field 'plusImageButton' and method 'onClickPlusButton'");
        target.plusImageButton = Utils.castView(plusImageButtonViewLocal, R.id.imagebutton_menu_item_detail_plus, "field 'plusImageButton'", ImageButton.class);
        plusImageButtonView = plusImageButtonViewLocal;
        // Plus clicks go to onClickPlusButton, which applies the cart-aware cap before
        // incrementing.
        plusImageButtonViewLocal.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClickPlusButton();
            }

        });

        View addToCartButtonViewLocal = Utils.findRequiredView(source, R.id.button_menu_item_detail_add_to_card, "field 'addToCartButton' and method 'onClickAddToCartButton'");
        target.addToCartButton = Utils.castView(addToCartButtonViewLocal, R.id.button_menu_item_detail_add_to_card, "field 'addToCartButton'", Button.class);
        addToCartButtonView = addToCartButtonViewLocal;
        // Add-to-cart clicks go to onClickAddToCartButton.
        addToCartButtonViewLocal.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClickAddToCartButton();
            }

        });

    }

}
