/*
 * Connects FastRegisterActivity's fields to views in the inflated layout and wires its two click
 * handlers. After the parent binding runs, each required view is looked up by id and cast to the
 * field's type. The description strings name the field or method in the error raised when a view
 * is missing or has the wrong type. The agreement text and register button views are also kept in
 * fields of this binding alongside the target.
 */
package done.webee.ui.fast_login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class FastRegisterActivity_ViewBinding extends JesusActivity_ViewBinding {
    private FastRegisterActivity target;

    private View registerButtonView;
    private View userAgreementView;

    public FastRegisterActivity_ViewBinding(final FastRegisterActivity target, View source) {
        super(target, source);

        this.target = target;

        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.edittext_fast_regiter_password, "field 'passwordEditText'", MaterialEditText.class);
        target.userAgreementCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_fast_register_user_agreement, "field 'userAgreementCheckBox'", CheckBox.class);
        // This id backs both a field and a click method, so the view is looked up once as a plain
        // View for the listener and then cast for the field.
        userAgreementView = Utils.findRequiredView(source, R.id.textview_fast_register_user_agreement, "field 'userAgreementTextView' and method 'onClickUserAgreementLink'");
        target.userAgreementTextView = Utils.castView(userAgreementView, R.id.textview_fast_register_user_agreement, "field 'userAgreementTextView'", TextView.class);
        // ButterKnife's debouncing listener filters out rapid repeat clicks, so one tap opens the
        // agreement page once.
        userAgreementView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUserAgreementLink();
            }
        });

        target.marketingCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_fast_register_marketing, "field 'marketingCheckBox'", CheckBox.class);
        target.marketingTextView = Utils.findRequiredViewAsType(source, R.id.textview_fast_register_marketing, "field 'marketingTextView'", TextView.class);
        // Like the agreement text, this view is fetched uncast first because it serves both the
        // field and the click handler.
        registerButtonView = Utils.findRequiredView(source, R.id.button_fast_register_action, "field 'registerButton' and method 'onClickFastRegisterButton'");
        target.registerButton = Utils.castView(registerButtonView, R.id.button_fast_register_action, "field 'registerButton'", Button.class);
        // A tap here only triggers validation in the activity, and debouncing stops a quick double
        // tap from starting it twice.
        registerButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFastRegisterButton();
            }
        });

        // These remaining views have no click handler, so each is looked up and cast in a single
        // call.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_fast_register_title, "field 'titleTextView'", TextView.class);
        target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_fast_register_sub_title, "field 'subTitleTextView'", TextView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
        target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
    }
}
