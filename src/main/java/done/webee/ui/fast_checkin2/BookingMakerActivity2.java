/*
 * Collects a fast check-in form and turns it into a submitted service request. onCreate reads the
 * people count, its custom field and the service from Parceler-wrapped intent extras, then adds a
 * form fragment built from the service's booking-maker template and sets up an optional linked
 * subtitle. With one person, the action button builds the request and runs the attachment chain:
 * uploadAttachments, then requestUploadUrl, then uploadToUrl, which loops back to
 * uploadAttachments until no local uri is left and then calls submitRequest. With more than one
 * person, the guest list opens instead. An OnFinishFastChekinFlow event received through EventBus,
 * registered from onCreate until onDestroy, closes the screen.
 */
package done.webee.ui.fast_checkin2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.CustomField;
import done.webee.data.model.PreSignedUrlResponse;
import done.webee.data.model.Request;
import done.webee.data.model.Service;
import done.webee.event.OnFinishFastChekinFlow;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.ui.delorean.DeloreanUtil;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.service_list.ServiceModuleType;
import done.webee.util.ControlUtils;
import done.webee.util.DateUtil;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;
import done.webee.util.RestErrorUtil;
import done.webee.util.UploadUtils;
import done.webee.util.listener.OnActivityResultListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingMakerActivity2 extends JesusActivity {

    @BindView(R.id.button_booking_maker_action)
    Button action;

    @BindView(R.id.textview_booking_maker_title)
    TextView title;

    @BindView(R.id.textview_booking_maker_subtitle)
    TextView subTitle;

    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    @BindView(R.id.container_loading)
    FrameLayout containerLoading;

    /**
     * Unwrapped from the intent; when its template has no booking maker, no form is added and the
     * action button does nothing.
     */
    Service service;

    /**
     * A value of 1 submits straight from this screen; any other value sends peopleCount - 1 to the
     * guest list.
     */
    int peopleCount;

    /**
     * Custom field carrying the people count; it becomes the first entry of the request's custom
     * field list.
     */
    CustomField peopleCountCustomField;

    /**
     * Set in onCreate only under the same template condition that onClickAction checks before
     * casting it to FormFragment.
     */
    Fragment fragment;

    /**
     * Receives the results forwarded by onActivityResult.
     */
    OnActivityResultListener onActivityResultListener;

    // Uploads the first attachment that still points to a local uri; each finished upload
    // calls back here until none is left, then the request itself is submitted.
    private void uploadAttachments(Request request) {
        // The loader shown here is hidden only in the submitRequest callbacks, so it stays visible
        // through every upload round.
        this.setLoading(true);
        boolean hasAttachments = false;
        for (CustomField customField : request.customFieldList) {
            // Id "311" is the form-data field built in onClickAction, whose value holds the
            // attachments.
            if (customField.id.equals("311")) {
                Gson attachmentGson = new Gson();
                String attachmentsString = customField.value;
                // The field value is a JSON object read as a map from attachment key to a value
                // string, and each value is itself parsed as an Item below.
                Map<String, String> attachmentsMap = attachmentGson.fromJson(attachmentsString, HashMap.class);
                for (Map.Entry<String, String> entry : attachmentsMap.entrySet()) {
                    String value = entry.getValue();
                    try {
                        // A value that fails to parse as an Item lands in the catch, and that
                        // entry is skipped.
                        Item item = attachmentGson.fromJson(value, Item.class);
                        // Only entries that still carry a non-empty local uri need an upload.
                        if (item != null && !TextUtils.isEmpty(item.uri)) {
                            Uri uri = Uri.parse(item.uri);
                            if (uri != null) {
                                String fileExtension = UploadUtils.getFileExtension(this, uri);
                                String mimeType = UploadUtils.getMimeType(this, uri);
                                this.requestUploadUrl(fileExtension, mimeType, uri, attachmentsMap, entry.getKey(), request);
                                hasAttachments = true;
                                // Only one upload is started per pass. On success its callback
                                // rewrites this entry to the public url and calls this method
                                // again, so the next pass moves on to the next pending entry.
                                break;
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }

        // When no upload was started, either because there is no "311" field or because nothing is
        // pending, the request is submitted at once; otherwise the chain submits it at its end.
        if (!hasAttachments) {
            submitRequest(request);
        }

    }

    // Turns the pre-signed upload url into the public url of the uploaded file.
    private String toPublicUrl(String originUrl) {
        try {
            URL url = new URL(originUrl);
            String path = url.getPath();
            // getPath leaves out the query string. For example, "/a/b/c/d" splits into "", "a",
            // "b", "c", "d" (five parts), which gives the public path "b/c/d".
            if (!TextUtils.isEmpty(path) && path.contains("/")) {
                String[] splits = path.split("/");
                // Only a path with exactly four segments is mapped, and its first segment is
                // dropped; any other shape falls through to the empty result.
                if (splits.length == 5) {
                    String publicUrlPath = splits[2] + "/" + splits[3] + "/" + splits[4];
                    String publicUrl = "https://files.example/public/" + publicUrlPath;
                    return publicUrl;
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // uploadToUrl stores this empty string as the attachment value when the url cannot be
        // mapped.
        return "";
    }

    private void showSuccess(Request request) {
        // The posted event reaches onFinishActivity in this class and any other subscriber.
        EventBus.getDefault().post(new OnFinishFastChekinFlow());
        String serviceName = "";
        if (request.service != null && request.service.name != null) {
            serviceName = request.service.name;
        }
        String requestResult = "";
        if (!TextUtils.isEmpty(request.result)) {
            requestResult = request.result;
        }
        String warning = "";
        // The warning depends on this screen's service field, not on the service in the response.
        if (ControlUtils.isAwaitingApprovalBooking(service)) {
            warning = this.getString(R.string.message_awaiting_approval_accommodation_warning);
        }
        Navigator.openInfo(this, InfoActivity.InfoType.REQUEST_SUCCESS, serviceName, requestResult, this.getString(R.string.label_inbox_uppercase),
                warning);

        this.finish();
    }

    private void showErrorDialog(String message) {
        DeloreanDialogFragment failedDialog;
        // An empty or null message falls back to the generic error resource.
        if (!TextUtils.isEmpty(message)) {
            failedDialog = DeloreanDialogFragment.newInstance(new DeloreanUtil(this).createError(message));
        } else {
            failedDialog = DeloreanDialogFragment.newInstance(new DeloreanUtil(this).createErrorFromResource(R.string.message_generic_error));
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(failedDialog, null);
        // commitAllowingStateLoss lets the dialog be added even when a network callback arrives
        // after the activity state was saved, where commit would throw.
        ft.commitAllowingStateLoss();
    }

    /**
     * PUTs the file body to the pre-signed url, sending the file's mime type as Content-Type.
     */
    private void uploadToUrl(final String url, String mimeType, RequestBody data, Map<String, String> attachmentsMap, String key, Request req) {
        OkHttpClient client = new OkHttpClient();
        okhttp3.Call call = client.newCall(new okhttp3.Request.Builder()
                .url(url)
                .put(data)
                .addHeader("Content-Type", mimeType)
                .build());

        // The call runs asynchronously, and each outcome goes on to the next step on the main
        // thread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                e.printStackTrace();
                // A failed upload does not stop the flow: the request is submitted with this entry
                // still holding its local Item.
                runOnUiThread(() -> submitRequest(req));
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                if (response.isSuccessful()) {
                    String publicUrl = toPublicUrl(url);
                    // The entry is replaced by the public url, and every "311" field is then
                    // re-serialized from the whole map, so the next uploadAttachments pass treats
                    // this entry as done.
                    attachmentsMap.put(key, publicUrl);
                    for (CustomField customField : req.customFieldList) {
                        if (customField.id.equals("311")) {
                            customField.value = new Gson().toJson(attachmentsMap);
                        }
                    }

                    // This callback runs on an OkHttp worker thread; the views are touched on the main thread.
                    runOnUiThread(() -> uploadAttachments(req));
                } else {
                    // A non-2xx response also submits the request with the attachments as they
                    // stand.
                    runOnUiThread(() -> submitRequest(req));
                }
            }
        });
    }

    /**
     * Asks the backend for a pre-signed upload url scoped to the current hotel and
     * "fast_check_in", using the file's extension and mime type.
     */
    private void requestUploadUrl(final String fileExtension, final String mimeType, final Uri fileUri, Map<String, String> attachmentsMap, String key, Request req) {
        RemoteDataManager.getInstance().getPreSignedUrl(HotelHelper.getHotelId(), "fast_check_in", fileExtension, mimeType).enqueue(
                new Callback<PreSignedUrlResponse>() {

                    @Override
                    public void onResponse(Call<PreSignedUrlResponse> call, Response<PreSignedUrlResponse> response) {
                        // Each failure path here (HTTP error, missing body or url, stream
                        // IOException, network failure) falls back to submitRequest, so the
                        // request is still sent.
                        if (response.isSuccessful()) {
                            if (response.body() != null && !TextUtils.isEmpty(response.body().url)) {
                                MediaType mediaType = MediaType.parse(mimeType);
                                try {
                                    RequestBody body = null;
                                    // Image types are resized before upload; any other type is
                                    // streamed unchanged through the content resolver.
                                    if (mimeType.contains("image")) {
                                        InputStream stream = UploadUtils.resizeImageStream(BookingMakerActivity2.this, fileUri);
                                        body = UploadUtils.createRequestBody(mediaType, stream);
                                    } else {
                                        InputStream iStream = getContentResolver().openInputStream(fileUri);
                                        body = UploadUtils.createRequestBody(mediaType, iStream);
                                    }
                                    uploadToUrl(response.body().url, mimeType, body, attachmentsMap, key, req);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    submitRequest(req);
                                }
                            } else {
                                submitRequest(req);
                            }
                        } else {
                            submitRequest(req);
                        }
                    }

                    @Override
                    public void onFailure(Call<PreSignedUrlResponse> call, Throwable t) {
                        t.printStackTrace();
                        submitRequest(req);
                    }
                });
    }

    /**
     * Returns true unconditionally and reads no state.
     */
    public boolean isValid() {
        return true;
    }

    public void setActivityResultListener(OnActivityResultListener listener) {
        this.onActivityResultListener = listener;
    }

    private void setLoading(boolean loading1) {
        if (loading1) {
            containerLoading.setVisibility(View.VISIBLE);
            loading.smoothToShow();
        } else {
            loading.smoothToHide();
            containerLoading.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results that carry data are forwarded; cancelled or empty results are
        // dropped.
        if (resultCode == RESULT_OK && null != data) {
            onActivityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.button_booking_maker_action)
    public void onClickAction() {
        if (service != null && service.template != null && service.template.bookingMaker != null) {
            ((FormFragment) fragment).isValid();
            if (((FormFragment) fragment).isFormValid) {
                final CustomField customField = new CustomField();
                customField.value = ((FormFragment) fragment).getFormData();
                // Id "311" is the key that uploadAttachments and uploadToUrl search for.
                customField.id = "311";
                // For example, 3 people opens the guest list for the 2 remaining guests, passing
                // along the form field, the people-count field and the service.
                if (peopleCount == 1) {
                    Request request = new Request();
                    request.serviceType = ServiceModuleType.FAST_CHECK_IN.name();
                    request.hotelId = LocalDataManager.getSelectedHotel().id;
                    request.requesterId = UserDataManager.getLoginToken();
                    // dueAt is the current moment, taken in the hotel's time zone, expressed as
                    // epoch seconds.
                    request.dueAt = DateUtil.toEpochSeconds(DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())));
                    List<CustomField> customFieldList = new ArrayList<>();
                    customFieldList.add(peopleCountCustomField);
                    customFieldList.add(customField);
                    request.customFieldList = customFieldList;
                    uploadAttachments(request);
                } else {
                    Navigator.openGuestListV2(BookingMakerActivity2.this, peopleCount - 1, customField, peopleCountCustomField, service);
                }
            }
        }
    }

    /**
     * Both callbacks re-enable the action button and hide the loader, ending the loading state
     * that uploadAttachments started.
     */
    private void submitRequest(final Request request) {
        RemoteDataManager.getInstance().submitRequest(request).enqueue(new Callback<Request>() {
            @Override
            public void onResponse(Call<Request> call, Response<Request> response) {
                action.setEnabled(true);
                setLoading(false);
                if (response.isSuccessful()) {
                    // showSuccess posts the finish event, opens the success info screen and
                    // finishes this activity.
                    showSuccess(response.body());
                    finish();
                } else {
                    // Passing an empty message makes showErrorDialog show the generic error text.
                    showErrorDialog("");
                }
            }

            @Override
            public void onFailure(Call<Request> call, Throwable t) {
                setLoading(false);
                t.printStackTrace();
                action.setEnabled(true);
                // On a network failure, RestErrorUtil derives the message from the throwable.
                showErrorDialog(new RestErrorUtil(BookingMakerActivity2.this).getErrorMessage(t));
            }
        });
    }

    @Override
    protected int navigationColor() {
        // The same secondary color is applied to the button, the title and the loader in onCreate.
        return LocalDataManager.getGenericColorSecondary();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_booking_maker2;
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
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration here is matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        action.setBackgroundColor(LocalDataManager.getGenericColorSecondary());
        title.setTextColor(LocalDataManager.getGenericColorSecondary());
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());

        // All three extras are Parceler-wrapped parcelables; the people count is unboxed into the
        // int field.
        peopleCount = Parcels.unwrap(this.getIntent().getParcelableExtra("fast_checkin_people_count"));
        peopleCountCustomField = Parcels.unwrap(this.getIntent().getParcelableExtra("fast_checkin_people_count_custom_field"));
        service = Parcels.unwrap(this.getIntent().getParcelableExtra("fast_checkin_service"));
        if (service != null && service.template != null && service.template.bookingMaker != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            fragment = FormFragment.newInstance("", service.template.bookingMaker);
            // The form fragment is placed in the booking-maker container and is created only when
            // the template has a booking maker.
            transaction.add(R.id.container_booking_maker2, fragment);
            transaction.commit();
        }

        // The subtitle is shown only when the template carries a non-empty covidStatement url.
        if (service != null && service.template != null && !TextUtils.isEmpty(service.template.covidStatement)) {
            String covidUrl = service.template.covidStatement;
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText("It is not mandatory to use this screen to check in. You can also check in at the hotel. Tap here for more information about Covid-19.");
            Pattern pattern = Pattern.compile("Tap here");
            // Only the "Tap here" text becomes a link; the transform filter replaces the matched
            // text with covidUrl, so a tap opens the statement.
            Linkify.addLinks(subTitle, pattern, null, null, (match, url) -> covidUrl);
        } else {
            subTitle.setVisibility(View.GONE);
        }
    }

    /**
     * MAIN_ORDERED queues delivery onto the main thread, where finish is called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
    public void onFinishActivity(OnFinishFastChekinFlow event) {
        this.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked; if it is denied, a long toast asks the user to
        // check permissions.
        if (grantResults.length > 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Please check app permissions so we can access your files.",
                    Toast.LENGTH_LONG).show();
        }
    }
}
