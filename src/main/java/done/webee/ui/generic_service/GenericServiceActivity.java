package done.webee.ui.generic_service;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.base.LoadingCallback;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.CustomField;
import done.webee.data.model.Request;
import done.webee.data.model.Service;
import done.webee.ui.fast_checkin2.FormFragment;
import done.webee.ui.fast_checkin2.Item;
import done.webee.ui.fast_checkin2.Section;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.request_detail.RequestDetailActivity;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;
import done.webee.util.StyleUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A form request service: the form comes from the service's generic_service template, picked
 * files are uploaded first, then the request is sent with one custom field per form item.
 */
public class GenericServiceActivity extends JesusActivity {

    @BindView(R.id.button_generic_service_action)
    Button actionButton;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.container_loading)
    FrameLayout containerLoading;

    private Service service;
    private FormFragment formFragment;

    @Override
    protected int getLayout() {
        return R.layout.activity_generic_service;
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
        service = Parcels.unwrap(getIntent().getParcelableExtra("bundle_generic_service"));
        actionButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
        Section section = new Section();
        section.items = service != null && service.template != null && service.template.genericService != null
                ? service.template.genericService.items : null;
        formFragment = FormFragment.newInstance(service != null ? service.name : "", Collections.singletonList(section));
        getSupportFragmentManager().beginTransaction().replace(R.id.container_generic_service, formFragment, "generic_service").commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The form starts its file pickers from this activity.
        formFragment.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.button_generic_service_action)
    public void onClickActionButton() {
        formFragment.isValid();
        if (formFragment.isFormValid) {
            uploadFiles(formFragment.getFormValues());
        }
    }

    /**
     * Uploads one picked file at a time, replacing its value with the public URL, then sends the
     * request.
     */
    private void uploadFiles(final Map<String, String> values) {
        for (final Map.Entry<String, String> entry : values.entrySet()) {
            Item file = null;
            try {
                file = new Gson().fromJson(entry.getValue(), Item.class);
            } catch (RuntimeException ignore) {
            }
            if (file != null && !TextUtils.isEmpty(file.uri)) {
                setLoading(true);
                RequestDetailActivity.uploadAttachment(this, "generic_service", Uri.parse(file.uri), new RequestDetailActivity.OnUploadListener() {
                    @Override
                    public void onUploaded(String path) {
                        values.put(entry.getKey(), "https://comment-uploads.example/public/" + path);
                        uploadFiles(values);
                    }

                    @Override
                    public void onUploadFailed() {
                        setLoading(false);
                        showInfoDialog(getString(R.string.app_name), getString(R.string.message_generic_error));
                    }
                });
                return;
            }
        }
        submitRequest(values);
    }

    private void submitRequest(Map<String, String> values) {
        List<CustomField> customFields = new ArrayList<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            CustomField customField = new CustomField(entry.getKey(), null);
            customField.value = entry.getValue();
            customFields.add(customField);
        }
        Request request = HotelHelper.newRequest(service);
        request.customFieldList = customFields;
        setLoading(true);
        RemoteDataManager.getInstance().submitRequest(request).enqueue(new LoadingCallback<Request>(this, () -> setLoading(false)) {
            @Override
            protected void onSuccess(Request body) {
                Navigator.openInfo(GenericServiceActivity.this, InfoActivity.InfoType.REQUEST_SUCCESS, service.name,
                        body.result != null ? body.result : "", getString(R.string.label_inbox_uppercase), "");
                finish();
            }
        });
    }

    private void setLoading(boolean isLoading) {
        containerLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        actionButton.setEnabled(!isLoading);
        if (isLoading) loading.smoothToShow();
        else loading.smoothToHide();
    }
}
