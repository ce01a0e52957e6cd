package done.webee.ui.karecode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.KareCodeRequest;
import done.webee.data.model.KareCodeResponse;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.Navigator;
import done.webee.util.StyleUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks for the mobile number the hotspot internet access code is sent to (used when the account
 * has none), and requests the code for it.
 */
public class KareCodeActivity extends JesusActivity {

    EditText phoneEditText;
    Button sendButton;
    View containerLoading;
    AVLoadingIndicatorView loading;

    @Override
    protected int getLayout() {
        return R.layout.activity_kare_code;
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
        phoneEditText = findViewById(R.id.edittext_kare_code_phone);
        sendButton = findViewById(R.id.button_kare_code_send);
        containerLoading = findViewById(R.id.container_loading);
        loading = findViewById(R.id.loading);
        ((TextView) findViewById(R.id.textview_kare_code_title)).setTextColor(LocalDataManager.getGenericColorSecondary());
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
        sendButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
        sendButton.setOnClickListener(v -> {
            String phone = phoneEditText.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) phoneEditText.setError(getString(R.string.message_phone_number_empty));
            else requestCode(phone);
        });
    }

    private void requestCode(String phone) {
        setLoading(true);
        RemoteDataManager.getInstance().requestKareCode(new KareCodeRequest(phone)).enqueue(new Callback<KareCodeResponse>() {
            @Override
            public void onResponse(Call<KareCodeResponse> call, Response<KareCodeResponse> response) {
                setLoading(false);
                KareCodeResponse body = response.body();
                String title = body != null && body.data != null ? body.data.title : null;
                String message = body != null && body.data != null ? body.data.message : null;
                if (response.isSuccessful() && body != null && Boolean.TRUE.equals(body.status)) {
                    Navigator.openInfo(KareCodeActivity.this, InfoActivity.InfoType.SUCCESS,
                            TextUtils.isEmpty(title) ? getString(R.string.label_success_uppercase) : title, message, "", "");
                    finish();
                } else {
                    if (body != null && !TextUtils.isEmpty(body.error)) message = body.error;
                    showInfoDialog(getString(R.string.label_warning_uppercase), TextUtils.isEmpty(message) ? getString(R.string.message_generic_error) : message);
                }
            }

            @Override
            public void onFailure(Call<KareCodeResponse> call, Throwable t) {
                t.printStackTrace();
                setLoading(false);
                showInfoDialog(getString(R.string.label_warning_uppercase), getString(R.string.message_generic_error));
            }
        });
    }

    private void setLoading(boolean isLoading) {
        sendButton.setEnabled(!isLoading);
        containerLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (isLoading) loading.smoothToShow();
        else loading.smoothToHide();
    }
}
