/*
 * Binds the activity's views by id into its fields after the superclass binding runs. It also
 * wires the login button to onClickActionButton through a debouncing click listener.
 */
package done.webee.ui.fast_login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class FastLoginActivity_ViewBinding extends JesusActivity_ViewBinding {
  private FastLoginActivity target;

  /**
   * Holds the login button view that received the click listener.
   */
  private View view7f0800b6;

  public FastLoginActivity_ViewBinding(final FastLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.edittext_fast_login_password, "field 'passwordEditText'", MaterialEditText.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_fast_login_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_fast_login_sub_title, "field 'subTitleTextView'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.button_fast_login_action, "field 'loginButton' and method 'onClickActionButton'");
    target.loginButton = Utils.castView(view, R.id.button_fast_login_action, "field 'loginButton'", Button.class);
    view7f0800b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActionButton();
      }
    });
  }
}
