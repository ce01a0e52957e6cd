/*
 * Binds and clears the login text view of a not-logged-in header holder. The constructor resolves
 * the view's id in the source view and throws an exception naming the field if it is missing.
 * unbind nulls the field, and it throws if the binding was already cleared.
 */
package done.webee.ui.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class AccountNotLoginHeaderCell$ViewHolder_ViewBinding implements Unbinder {
  private AccountNotLoginHeaderCell.ViewHolder target;

  public AccountNotLoginHeaderCell$ViewHolder_ViewBinding(
      AccountNotLoginHeaderCell.ViewHolder target, View source) {
    this.target = target;

    target.loginTextView = Utils.findRequiredViewAsType(source, R.id.textview_account_not_login_header_login, "field 'loginTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountNotLoginHeaderCell.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginTextView = null;
  }
}
