/*
 * Looks up each view ForgotPasswordActivity uses by resource id, casts it to the field's type and
 * assigns it to the activity, after the parent binding has bound the inherited views. The dial
 * code field and the action button also get click listeners that forward to onClickCountryCode and
 * onClickActionButton. The target and both clickable views are kept in fields.
 */
package done.webee.ui.user.forgot_password;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class ForgotPasswordActivity_ViewBinding extends JesusActivity_ViewBinding {
	private ForgotPasswordActivity target;

	private View phoneCodeView;
	private View actionButtonView;

	/**
	 * Each required lookup throws if the id is absent from the inflated layout, and the quoted
	 * description names the field or method in that error.
	 */
	public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		target.titleForgotPasswordTextView = Utils.findRequiredViewAsType(source, R.id.textview_title_forgot_password, "field 'titleForgotPasswordTextView'", TextView.class);
		// One lookup serves both the field assignment and the click listener, so the field and the
		// listener refer to the same view.
		view = Utils.findRequiredView(source, R.id.edittext_forgot_password_phone_code, "field 'phoneCodeEditText' and method 'onClickCountryCode'");
		target.phoneCodeEditText = Utils.castView(view, R.id.edittext_forgot_password_phone_code, "field 'phoneCodeEditText'", MaterialEditText.class);
		phoneCodeView = view;
		// The debouncing listener drops rapid repeated taps, so one tap opens the country picker
		// once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickCountryCode();
			}
		});
		target.mobileEditText = Utils.findRequiredViewAsType(source, R.id.edittext_forgot_password_mobile, "field 'mobileEditText'", MaterialEditText.class);
		target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
		view = Utils.findRequiredView(source, R.id.button_forgot_password, "field 'actionButton' and method 'onClickActionButton'");
		target.actionButton = Utils.castView(view, R.id.button_forgot_password, "field 'actionButton'", Button.class);
		actionButtonView = view;
		// Forwards taps on the action button to validation, with the same protection against
		// repeated taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickActionButton();
			}
		});
		target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
		target.emailForUserId = Utils.findRequiredViewAsType(source, R.id.edittext_sign_up_email_for_userid, "field 'emailForUserId'", MaterialEditText.class);
		target.mobileContainer = Utils.findRequiredViewAsType(source, R.id.layout_mobile_container, "field 'mobileContainer'", LinearLayout.class);
		target.userIdSwitcherContainer = Utils.findRequiredViewAsType(source, R.id.layout_user_id_swicher_container, "field 'userIdSwitcherContainer'", LinearLayout.class);
	}
}
