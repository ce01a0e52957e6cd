package done.webee.ui.preference_list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Preference;
import done.webee.data.model.PreferenceName;
import done.webee.data.model.PreferencesAndLoyalty;
import done.webee.event.OnRefreshPreferencesAndLoyaltyEvent;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.DeviceUtils;
import done.webee.util.RestErrorUtil;
import done.webee.util.StyleUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the guest's preferences as checkboxes and saves the edited list to the user's
 * preferences; the account screen reloads them afterwards.
 */
public class PreferenceListActivity extends JesusActivity {

    @BindView(R.id.textview_preference_list_title)
    TextView titleTextView;
    @BindView(R.id.container_preference_list)
    LinearLayout container;
    @BindView(R.id.button_preference_list_save)
    Button saveButton;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.container_loading)
    FrameLayout containerLoading;

    private List<Preference> preferences;

    @Override
    protected int getLayout() {
        return R.layout.activity_preference_list;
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
        titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        saveButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
        preferences = Parcels.unwrap(getIntent().getParcelableExtra("account_preferences"));
        if (preferences == null) preferences = new ArrayList<>();
        for (Preference preference : preferences) {
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText(getName(preference.preferenceName));
            checkBox.setChecked(preference.isSelected);
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> preference.isSelected = isChecked);
            container.addView(checkBox);
        }
    }

    /**
     * The name in the device language, English when that one is missing.
     */
    private String getName(PreferenceName name) {
        if (name == null) return "";
        String localized;
        switch (String.valueOf(DeviceUtils.getLanguage())) {
            case "ar": localized = name.ar; break;
            case "de": localized = name.de; break;
            case "ru": localized = name.ru; break;
            case "it": localized = name.it; break;
            case "tr": localized = name.tr; break;
            default: localized = name.en; break;
        }
        return TextUtils.isEmpty(localized) ? name.en : localized;
    }

    @OnClick(R.id.button_preference_list_save)
    public void onClickSaveButton() {
        PreferencesAndLoyalty preferencesAndLoyalty = new PreferencesAndLoyalty();
        preferencesAndLoyalty.cognitoUserId = LocalDataManager.getUserId();
        preferencesAndLoyalty.preferences = preferences;
        setLoading(true);
        RemoteDataManager.getInstance().updatePreferencesAndLoyalty(LocalDataManager.getUserId(), preferencesAndLoyalty)
                .enqueue(new Callback<PreferencesAndLoyalty>() {
                    @Override
                    public void onResponse(Call<PreferencesAndLoyalty> call, Response<PreferencesAndLoyalty> response) {
                        setLoading(false);
                        if (response.isSuccessful()) {
                            EventBus.getDefault().post(new OnRefreshPreferencesAndLoyaltyEvent());
                            finish();
                        } else {
                            showInfoDialog(getString(R.string.app_name), getString(R.string.message_generic_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<PreferencesAndLoyalty> call, Throwable t) {
                        t.printStackTrace();
                        setLoading(false);
                        showInfoDialog(getString(R.string.app_name), new RestErrorUtil(PreferenceListActivity.this).getErrorMessage(t));
                    }
                });
    }

    private void setLoading(boolean isLoading) {
        containerLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        saveButton.setEnabled(!isLoading);
        if (isLoading) loading.smoothToShow();
        else loading.smoothToHide();
    }
}
