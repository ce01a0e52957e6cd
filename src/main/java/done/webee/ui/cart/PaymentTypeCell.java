/*
 * Shows the payment choice in the cart as a radio group and records the chosen option in
 * selectedPaymentType. getPaymentTypeValue turns that field into a numeric string code. Room
 * account is both the field's default and the option checked on every bind.
 */
package done.webee.ui.cart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.local.LocalDataManager;

public class PaymentTypeCell extends SimpleCell<String, PaymentTypeCell.ViewHolder> {

  enum PaymentType {
    CREDIT_CARD,
    CASH,
    ROOM_ACCOUNT
  }

  PaymentType selectedPaymentType = PaymentType.ROOM_ACCOUNT;

  public PaymentTypeCell(String categoryTitle) {
    super(categoryTitle);
  }

  @Override protected int getLayoutRes() {
    return R.layout.cell_payment_type;
  }

  @Override protected void onBindViewHolder(final PaymentTypeCell.ViewHolder holder, int position, Context context, Object payload) {
    holder.titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());

    // This check runs before the listener is set, so it does not reach the listener this bind
    // adds.
    holder.paymentTypeRadioGroup.check(R.id.radiobutton_payment_room_account);

    holder.paymentTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id outside the three buttons leaves the selection unchanged.
        if (checkedId == R.id.radiobutton_payment_type_credit_card) {
          selectedPaymentType = PaymentType.CREDIT_CARD;
        } else if (checkedId == R.id.radiobutton_payment_room_account) {
          selectedPaymentType = PaymentType.ROOM_ACCOUNT;
        } else if (checkedId == R.id.radiobutton_payment_type_cash) {
          selectedPaymentType = PaymentType.CASH;
        }
      }
    });
  }

  public String getPaymentTypeValue() {
    // Room account maps to "1", cash to "2" and credit card to "3". The final return is there
    // because Java needs one after a switch with no default.
    switch (selectedPaymentType) {
      case CREDIT_CARD:
        return "3";
      case CASH:
        return "2";
      case ROOM_ACCOUNT:
        return "1";
    }

    return "0";
  }

  @Override protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
    return new ViewHolder(cellView);
  }

  static class ViewHolder extends SimpleViewHolder {

    @BindView(R.id.radiogroup_cart_payment_type) RadioGroup paymentTypeRadioGroup;
    @BindView(R.id.textview_cart_payment_type_title) TextView titleTextView;

    ViewHolder(View view) {
      super(view);

      ButterKnife.bind(this, view);
    }
  }
}
