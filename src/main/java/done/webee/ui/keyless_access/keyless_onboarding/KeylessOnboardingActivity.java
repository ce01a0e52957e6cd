package done.webee.ui.keyless_access.keyless_onboarding;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.ControlUtils;
import done.webee.util.Navigator;
import done.webee.util.StyleUtil;

/**
 * Explains the digital key; continuing (signed in) opens keyless access.
 */
public class KeylessOnboardingActivity extends JesusActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_keyless_onboarding;
    }

    @Override
    protected boolean isToolbarEnable() {
        return true;
    }

    @Override
    protected boolean isBackButtonEnable() {
        return true;
    }

    @Override
    protected int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.textview_keyless_onboarding_title)).setTextColor(LocalDataManager.getGenericColorSecondary());
        Button continueButton = findViewById(R.id.button_keyless_onboarding_continue);
        continueButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
        continueButton.setOnClickListener(v -> {
            if (ControlUtils.requireSignIn(this)) {
                Navigator.openKeylessAccess(this);
                finish();
            }
        });
    }
}
