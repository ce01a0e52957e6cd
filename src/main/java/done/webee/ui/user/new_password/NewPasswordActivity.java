/*
 * Collects a replacement password, checks it with Saripaar annotations (not empty, at least six
 * characters) and hands it back to the sign-in screen. onCreate applies the configured primary
 * colours, then builds the validator that the send button needs. A click runs validation, and the
 * listener callbacks either put error text on the field or store the password in SignInActivity's
 * static field and finish with result code 1994. The sign-in screen reads that field when this
 * activity returns.
 */
package done.webee.ui.user.new_password;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.user.sign_in.SignInActivity;
import done.webee.util.StyleUtil;

import java.util.List;

public class NewPasswordActivity extends JesusActivity implements Validator.ValidationListener {

    @BindView(R.id.edittext_new_password)
    @NotEmpty(messageResId = R.string.message_password_empty)
    @Password(min = 6, messageResId = R.string.message_invalid_password)
    MaterialEditText passwordEditText;
    @BindView(R.id.button_new_password_action)
    Button sendButton;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.container_loading)
    FrameLayout containerLoading;
    @BindView(R.id.textview_title_new_password)
    TextView titleTextView;

    /**
     * Assigned in setupValidator from onCreate; validate() checks the annotated fields of this
     * activity.
     */
    Validator validator;

    /**
     * Every tint reads LocalDataManager's generic primary colours at call time, so a config change
     * shows on the next launch of this screen.
     */
    private void applyColors() {
        titleTextView.setTextColor(LocalDataManager.getGenericColorPrimary());
        passwordEditText.setPrimaryColor(LocalDataManager.getGenericColorPrimary());
        loading.setIndicatorColor(LocalDataManager.getGenericColorPrimary());
        sendButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
    }

    public void setupValidator() {
        // Validator(this) collects this activity's annotated fields, and the listener sends
        // results to onValidationFailed or onValidationSucceeded.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_new_password;
    }

    @Override
    protected boolean isBackButtonEnable() {
        return true;
    }

    @Override
    protected boolean isToolbarEnable() {
        return true;
    }

    @Override
    protected int navigationColor() {
        return LocalDataManager.getGenericColorPrimary();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyColors();
        setupValidator();
    }

    @OnClick(R.id.button_new_password_action)
    public void onClickActionButton() {
        validator.validate();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error names its view; only MaterialEditText views show the collated message inline,
        // and any other view's error is dropped.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages ;)
            if (view instanceof MaterialEditText) {
                ((MaterialEditText) view).setError(message);
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // The new password is handed back to the sign-in screen through a static field
        SignInActivity.NEW_PASSWORD_REQUIRED_DATA = passwordEditText.getText().toString();
        // 1994 matches the request code SignInActivity used; any result there other than
        // RESULT_CANCELED, such as this one, resumes the pending sign-in with the stored password.
        setResult(1994);
        finish();
    }
}
