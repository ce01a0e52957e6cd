/*
 * Butter Knife binder for the menu item screen. Its constructor looks up each view of the layout
 * and assigns it to the fragment's fields. It also routes the minus, plus and add-to-cart buttons
 * to the fragment's click methods. unbind nulls those fields and detaches the listeners, and it
 * may run only once.
 */
package done.webee.xxnv.presentation.dynamic.features;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import done.webee.R;

public class DynamicMenuItemFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DynamicMenuItemFragment target;

  /**
   * The three button views are kept so that unbind can remove their click listeners.
   */
  private View minusButtonView;

  private View plusButtonView;

  private View addToCartButtonView;

  public DynamicMenuItemFragment_ViewBinding(final DynamicMenuItemFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout mismatch fails at bind time.
    target.itemPriceTextView = Utils.findRequiredViewAsType(source, R.id.textview_menu_item_detail_price, "field 'itemPriceTextView'", TextView.class);
    target.itemPhotoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_menu_item_detail_photo, "field 'itemPhotoImageView'", ImageView.class);
    target.itemCountTextView = Utils.findRequiredViewAsType(source, R.id.textview_menu_item_detail_count, "field 'itemCountTextView'", TextView.class);
    // For each button the view is fetched once, cast for the field, and reused for its listener.
    view = Utils.findRequiredView(source, R.id.imagebutton_menu_item_detail_minus, "field 'minusImageButton' and method 'onClickMinusButton'");
    target.minusImageButton = Utils.castView(view, R.id.imagebutton_menu_item_detail_minus, "field 'minusImageButton'", ImageButton.class);
    minusButtonView = view;
    // DebouncingOnClickListener ignores repeat clicks until a reset it posts to the view has run,
    // so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMinusButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.imagebutton_menu_item_detail_plus, "field 'plusImageButton' and method 'onClickPlusButton'");
    target.plusImageButton = Utils.castView(view, R.id.imagebutton_menu_item_detail_plus, "field 'plusImageButton'", ImageButton.class);
    plusButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickPlusButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_menu_item_detail_add_to_card, "field 'addToCartButton' and method 'onClickAddToCartButton'");
    target.addToCartButton = Utils.castView(view, R.id.button_menu_item_detail_add_to_card, "field 'addToCartButton'", Button.class);
    addToCartButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAddToCartButton();
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout_skarlet, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingLayout_skarlet, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.pinnedTitle = Utils.findRequiredViewAsType(source, R.id.textview_pinned_title, "field 'pinnedTitle'", TextView.class);
    target.epoxy = Utils.findRequiredViewAsType(source, R.id.epoxy_dynamic_service, "field 'epoxy'", EpoxyRecyclerView.class);
  }

  @Override
  public void unbind() {
    DynamicMenuItemFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPriceTextView = null;
    target.itemPhotoImageView = null;
    target.itemCountTextView = null;
    target.minusImageButton = null;
    target.plusImageButton = null;
    target.addToCartButton = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.pinnedTitle = null;
    target.epoxy = null;

    // Removing the listeners drops their references to the fragment held by the views.
    minusButtonView.setOnClickListener(null);
    minusButtonView = null;
    plusButtonView.setOnClickListener(null);
    plusButtonView = null;
    addToCartButtonView.setOnClickListener(null);
    addToCartButtonView = null;
  }
}
