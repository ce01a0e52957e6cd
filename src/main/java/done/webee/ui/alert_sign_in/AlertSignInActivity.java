/*
 * Shows a sign-in prompt with a message from the "alert_sign_in_message" extra and a header tinted
 * for the selected hotel. onCreate binds views, applies colors, reads the extra, then displays it.
 * Sign-up, sign-in and skip each finish this screen. The first two then open their screen through
 * Navigator.
 */
package done.webee.ui.alert_sign_in;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import done.webee.R;
import done.webee.base.BaseActivity;
import done.webee.data.local.LocalDataManager;
import done.webee.util.Navigator;
import done.webee.util.StyleUtil;

import java.util.Objects;

public class AlertSignInActivity extends BaseActivity {

    @BindView(R.id.textview_alert_sign_in_message)
    TextView messageTextView;

    @BindView(R.id.imageview_alert_sign_in)
    ImageView headerImageView;

    @BindView(R.id.button_alert_sign_up)
    Button alertSignUpButton;

    @BindView(R.id.button_alert_sign_in)
    Button alertSignInButton;

    private String message;

    @OnClick(R.id.button_alert_sign_up)
    public void onClickSignUp() {
        // finish only marks the activity to close, so the sign-up screen can still be started from
        // it afterwards.
        finish();
        Navigator.openSignUp(this);
    }

    @OnClick(R.id.button_alert_sign_in)
    public void onClickSignIn() {
        finish();
        Navigator.openSignInTop(this);
    }

    @OnClick(R.id.button_alert_skip)
    public void onClickSkip() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_alert_sign_in);
        ButterKnife.bind(this);
        applyStyle();
        handleData();
        showMessage(message);
    }

    private void handleData() {
        Bundle extras = getIntent().getExtras();
        // Launching without any extras throws NullPointerException; a missing key only leaves
        // message null.
        Objects.requireNonNull(extras);
        message = extras.getString("alert_sign_in_message");
    }

    private void showMessage(String message) {
        // A null or empty message keeps the layout's default text.
        if (!TextUtils.isEmpty(message)) {
            messageTextView.setText(message);
        }
    }

    private void applyStyle() {
        // The color filter comes from the selected hotel; text and both buttons use the generic
        // primary colors.
        headerImageView.setColorFilter(StyleUtil.getColorFilter(this, LocalDataManager.getSelectedHotel()));
        messageTextView.setTextColor(LocalDataManager.getGenericColorPrimary());

        alertSignUpButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
        alertSignInButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
    }
}
