/*
 * Binds NewPasswordVerificationActivity's title, code field, password field, confirm button and
 * description by resource id, after the parent binding has bound the inherited views. Each lookup
 * throws, naming the field, if its id is absent from the layout. Button taps reach
 * onClickConfirmButton through a debouncing listener, so a quick double tap triggers validation
 * once.
 */
package done.webee.ui.user.forgot_password;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class NewPasswordVerificationActivity_ViewBinding extends JesusActivity_ViewBinding {
	private NewPasswordVerificationActivity target;

	private View buttonVerificationActionView;

	public NewPasswordVerificationActivity_ViewBinding(final NewPasswordVerificationActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		target.titleSetPasswordTextView = Utils.findRequiredViewAsType(source, R.id.textview_title_set_password, "field 'titleSetPasswordTextView'", TextView.class);
		target.codeEditText = Utils.findRequiredViewAsType(source, R.id.edittext_new_password_verification_code, "field 'codeEditText'", MaterialEditText.class);
		target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.edittext_new_password_verification_password, "field 'passwordEditText'", MaterialEditText.class);
		// The button is looked up once; the same view is assigned to the field, kept in
		// buttonVerificationActionView and given the click listener.
		view = Utils.findRequiredView(source, R.id.button_new_password_verification_action, "field 'buttonVerificationAction' and method 'onClickConfirmButton'");
		target.buttonVerificationAction = Utils.castView(view, R.id.button_new_password_verification_action, "field 'buttonVerificationAction'", Button.class);
		buttonVerificationActionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickConfirmButton();
			}
		});
		target.verifyDescription = Utils.findRequiredViewAsType(source, R.id.textview_verify_description, "field 'verifyDescription'", TextView.class);
	}
}
