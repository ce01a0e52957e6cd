/*
 * Binds PaymentActivity's recycler view and purchase button after the JesusActivity base bindings,
 * and routes button taps to onClickActionButton.
 */
package done.webee.ui.payment;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class PaymentActivity_ViewBinding extends JesusActivity_ViewBinding {
private PaymentActivity target;

private View actionButtonView;

public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
super(target, source);

this.target = target;

View view;
target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_payment, "field 'recyclerView'", SimpleRecyclerView.class);
// The button is looked up once and serves both as the actionButton field and as the view that
// receives the click listener.
view = Utils.findRequiredView(source, R.id.button_purchase_action, "field 'actionButton' and method 'onClickActionButton'");
target.actionButton = Utils.castView(view, R.id.button_purchase_action, "field 'actionButton'", Button.class);
actionButtonView = view;
// ButterKnife's debouncing listener ignores repeat taps that arrive in quick succession.
actionButtonView.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
target.onClickActionButton();
}
});
}
}
