/*
 * Checks a numeric stay password. A button tap runs the Saripaar validator. An empty field is
 * reported through onValidationFailed; otherwise onValidationSucceeded parses the text and
 * compares it with the configured password. A match stores the password and opens either the main
 * screen or the redeem-code screen, then finishes this activity. A mismatch or unparsable input
 * shows "Wrong password" on the field.
 */
package done.webee.ui.stay_password;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.rengwuxian.materialedittext.MaterialEditText;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.Navigator;
import done.webee.util.StyleUtil;

import java.util.List;
import java.util.Objects;

public class StayPasswordActivity extends JesusActivity implements Validator.ValidationListener {
    @BindView(R.id.edittext_stay_password)
    @NotEmpty(message = "Password is Empty")
    MaterialEditText stayPasswordEditText;
    @BindView(R.id.textview_title_password)
    TextView titlePasswordTextView;
    @BindView(R.id.button_stay_password)
    Button stayPasswordButton;
    private Validator validator;

    private void setupValidator() {
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    private void applyStyling() {
        stayPasswordEditText.setPrimaryColor(LocalDataManager.getGenericColorPrimary());
        titlePasswordTextView.setTextColor(LocalDataManager.getGenericColorPrimary());
        stayPasswordButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(),
            this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStyling();
        setupValidator();
    }

    @Override
    public void onValidationFailed(List<ValidationError> list) {
        for (ValidationError error : list) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages
            if (view instanceof MaterialEditText) {
                ((MaterialEditText) view).setError(message);
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        long enteredPassword;
        try {
            // Parsing as a long ignores leading zeros, so "0042" matches a configured password of
            // 42. Letters, or digits beyond the long range, throw NumberFormatException and are
            // reported as a wrong password.
            enteredPassword = Long.parseLong(Objects.requireNonNull(stayPasswordEditText.getText()).toString());
        } catch (NumberFormatException e) {
            stayPasswordEditText.setError("Wrong password");
            return;
        }
        String redeemCode = LocalDataManager.getConfig().redeemCode;
        if (enteredPassword == LocalDataManager.getConfig().password) {

            LocalDataManager.saveStayAppPassword(enteredPassword);

            // Only when both the config and the stored redeem code are empty does the user go
            // straight to the main screen; otherwise the redeem-code step comes next. Finishing in
            // both branches removes this screen from the back stack.
            if (TextUtils.isEmpty(redeemCode) && TextUtils.isEmpty(LocalDataManager.getStoredRedeemCode())) {
                Navigator.openMain(this);
                this.finish();
            } else {
                Navigator.openRedeemCode(this);
                this.finish();
            }
        }
        else {
            stayPasswordEditText.setError("Wrong password");
        }

    }

    @Override
    public int getLayout() {
        return R.layout.activity_stay_password;
    }

    @Override
    public boolean isBackButtonEnable() {
        return false;
    }

    @OnClick(R.id.button_stay_password)
    public void onClickButton() {
        validator.validate();
    }

    @Override
    public boolean isToolbarEnable() {
        return true;
    }

    @Override
    public int navigationColor() {
        return LocalDataManager.getGenericColorPrimary();
    }
}
