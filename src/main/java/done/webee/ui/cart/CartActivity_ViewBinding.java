/*
 * Wires the cart screen's views and click handlers into a CartActivity, after the parent binding
 * has bound its own views. Each required view is looked up by id in the source view and cast to
 * its field type. A missing id or a wrong type stops construction with an exception that names the
 * field. The two buttons get debounced listeners that call back into the activity, and this
 * binding keeps a reference to each button's view.
 */
package done.webee.ui.cart;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class CartActivity_ViewBinding extends JesusActivity_ViewBinding {
  private CartActivity target;

  private View processOrderButtonView;

  private View emptyCartButtonView;

  public CartActivity_ViewBinding(final CartActivity target, View source) {
    // The parent binding runs first, so inherited fields are set before the cart-specific ones.
    super(target, source);

    this.target = target;

    View view;
    target.cartItemListRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_cart_item_list, "field 'cartItemListRecyclerView'", SimpleRecyclerView.class);
    target.totalPriceTextView = Utils.findRequiredViewAsType(source, R.id.textview_cart_total_price, "field 'totalPriceTextView'", TextView.class);
    // The process-order button is looked up once and then serves both the field and the click
    // listener, so the lookup and the cast are separate steps here.
    view = Utils.findRequiredView(source, R.id.button_cart_process_order_action, "field 'processOrderButton' and method 'onClickProcessOrder'");
    target.processOrderButton = Utils.castView(view, R.id.button_cart_process_order_action, "field 'processOrderButton'", Button.class);
    processOrderButtonView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a fast
    // double tap calls onClickProcessOrder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickProcessOrder();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
    target.totalPriceWithDiscountTextView = Utils.findRequiredViewAsType(source, R.id.textview_cart_total_price_with_discount, "field 'totalPriceWithDiscountTextView'", TextView.class);
    target.taxNotIncludedTextView = Utils.findRequiredViewAsType(source, R.id.textview_tax_not_included, "field 'taxNotIncludedTextView'", TextView.class);
    // The empty-cart header button has no field on the activity; it is looked up only to attach
    // its listener.
    view = Utils.findRequiredView(source, R.id.button_cart_header_empty_cart, "method 'onClickEmptyCart'");
    emptyCartButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEmptyCart();
      }
    });
  }
}
