package done.webee.ui.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import done.webee.R;
import done.webee.data.config.Config;
import done.webee.data.local.LocalDataManager;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.AppUtils;
import done.webee.util.Navigator;

/**
 * App name and version, with links to the EULA, the information notice and the feedback page;
 * a link whose URL the config does not give is hidden.
 */
public class AboutActivity extends JesusActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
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
        TextView appNameTextView = findViewById(R.id.textview_about_app_name);
        appNameTextView.setText(AppUtils.getAppName());
        appNameTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.textview_about_version)).setText(getString(R.string.label_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Config config = LocalDataManager.getConfig();
        setupLink(R.id.textview_about_eula, config == null ? null : config.eulaUrl, v -> Navigator.openEulaPage(this, config));
        setupLink(R.id.textview_about_information_notice, config == null ? null : config.informationNotice, v -> Navigator.openInformationNotice(this, config));
        setupLink(R.id.textview_about_feedback, config == null ? null : config.feedbackUrl, v -> Navigator.openWebView(this, config.feedbackUrl));
    }

    private void setupLink(int viewId, String url, View.OnClickListener listener) {
        View view = findViewById(viewId);
        view.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        view.setOnClickListener(listener);
    }
}
