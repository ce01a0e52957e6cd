/*
 * Collects one form per guest for the fast check-in flow, uploads any files those forms point to,
 * then submits one request to the remote service. Pressing the action button validates every
 * FormFragment and packs their values as JSON into a custom field with id 312, next to the
 * people-count and booking-maker fields received through the intent, then hands the request to
 * uploadPendingFiles. That method and uploadToS3 form an asynchronous loop: each round finds one
 * entry that still holds a local file uri, gets a pre-signed URL, PUTs the file, swaps the entry
 * for a public URL and scans again. When no file is left, or a step of the chain fails,
 * submitRequest sends the request. A successful reply posts OnFinishFastChekinFlow and opens the
 * info screen.
 */
package done.webee.ui.fast_checkin2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Response;

public class GuestListActivity2 extends JesusActivity {

    @BindView(R.id.button_guest_list_action)
    Button action;

    @BindView(R.id.textview_guest_list_title)
    TextView title;

    @BindView(R.id.container_guest_list)
    LinearLayout container;

    @BindView(R.id.container_loading)
    FrameLayout containerLoading;

    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    /**
     * Both are read from the intent in onCreate and sent unchanged as the first two custom fields
     * of the request.
     */
    CustomField peopleCountCustomField;
    CustomField bookingMakerCustomField;

    Service service;

    /**
     * Holds one FormFragment per guest in the order they were added. onClickAction casts every
     * element to FormFragment and keeps this order in the JSON list.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * This field is static, so all instances share it. onActivityResult forwards results only to
     * the fragment whose tag equals this value, which should be one of the "GUEST n" tags assigned
     * in onCreate.
     */
    public static String selectedFormFragmentTag;

    public boolean isValid() {
        return true;
    }

    /**
     * Scans the custom fields in list order for a value that still holds a local file uri, and
     * starts an upload when it finds one. uploadToS3 calls back here after each success, so files
     * go up one at a time and the request is submitted only when a scan finds nothing.
     */
    private void uploadPendingFiles(Request request) {
        boolean requestting = false;
        for (CustomField customField : request.customFieldList) {
            // For id 312 the value is a JSON array of maps, one per guest, and each map value is
            // itself a JSON string. Entries that parse to an Item with a non-empty uri are files
            // still to upload.
            if (customField.id.equals("312")) {
                String json = customField.value;
                List<Map<String, String>> list = new Gson().fromJson(json, ArrayList.class);
                // The index i is passed on so that uploadToS3 can replace the right map in the
                // list. The !requestting check stops this scan once an upload has started.
                for (int i = 0; i < list.size() && !requestting; i++) {
                    Map<String, String> map = list.get(i);
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        String v = entry.getValue();
                        try {
                            // A value that fails to parse, or parses without a uri, is skipped.
                            // This is also how entries already replaced by a public URL are passed
                            // over on later rounds.
                            Item item = new Gson().fromJson(v, Item.class);
                            if (item == null || TextUtils.isEmpty(item.uri)) {
                                continue;
                            }
                            Uri uri = Uri.parse(item.uri);
                            if (uri == null) continue;
                            String ext = UploadUtils.getFileExtension(GuestListActivity2.this, uri);
                            String type = UploadUtils.getMimeType(GuestListActivity2.this, uri);
                            String key = entry.getKey();
                            // Passes the live map and its key, so the upload result can be written
                            // back into this exact entry.
                            requestPresignedUpload(ext, type, uri, map, key, request, "312", i);
                            requestting = true;
                            break;
                        } catch (Exception ignore) {
                            continue;
                        }
                    }
                }
            } else if (customField.id.equals("311")) {
                String json = customField.value;
                Map<String, String> map = new Gson().fromJson(json, HashMap.class);
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    String v = entry.getValue();
                    try {
                        Item item = new Gson().fromJson(v, Item.class);
                        if (item != null && !TextUtils.isEmpty(item.uri)) {
                            Uri uri = Uri.parse(item.uri);
                            if (uri != null) {
                                String ext = UploadUtils.getFileExtension(GuestListActivity2.this, uri);
                                String type = UploadUtils.getMimeType(GuestListActivity2.this, uri);
                                requestPresignedUpload(ext, type, uri, map, entry.getKey(), request, "311", -1);
                                requestting = true;
                                break;
                            }
                        }
                    } catch (Exception ignore) {

                    }
                }
            }
        }

        // If nothing is to upload, submit request instead
        if (!requestting) submitRequest(request);
    }

    /**
     * Turns a pre-signed upload URL into a public URL by keeping the last three path segments
     * under a fixed public base and dropping the query. Example: the path "/b/x/y/z.jpg" splits
     * into ["", "b", "x", "y", "z.jpg"], which is five parts, so the result is the base followed
     * by "x/y/z.jpg". Any other segment count, an empty path or a malformed URL gives an empty
     * string.
     */
    private String toPublicUrl(String url) {
        URL urlInfo = null;
        try {
            urlInfo = new URL(url);

            String path = urlInfo.getPath();
            if (!TextUtils.isEmpty(path) && path.contains("/")) {
                String[] parts = path.split("/");
                if (parts.length == 5) {
                    // First item is empty due to `/` start path
                    StringBuilder builder = new StringBuilder();
                    builder.append(parts[2]).append("/")
                            .append(parts[3]).append("/")
                            .append(parts[4]);

                    return "https://comment-uploads.example/public/" + builder.toString();
                }
             }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Posts the finish event first, so subscribed screens of the flow such as PeopleCountActivity2
     * close. It then opens the success info screen with the returned service name and result text.
     * A due-time note is added when ControlUtils.isAwaitingApprovalBooking accepts the service
     * taken from the intent, not the one in the reply.
     */
    private void finishWithSuccess(Request body) {
        EventBus.getDefault().post(new OnFinishFastChekinFlow());
        String serviceName = "";
        String acknowledgeText = "";
        String timeDue = "";
        if (body.service != null && body.service.name != null) {
            serviceName = body.service.name;
        }
        if (!TextUtils.isEmpty(body.result)) {
            acknowledgeText = body.result;
        }
        if (ControlUtils.isAwaitingApprovalBooking(service)) {
            timeDue = getString(R.string.message_awaiting_approval_accommodation_warning);
        }
        Navigator.openInfo(this, InfoActivity.InfoType.REQUEST_SUCCESS,
                serviceName, acknowledgeText, getString(R.string.label_inbox_uppercase), timeDue);
        finish();
    }

    /**
     * Sends the request as it stands at the end of every path through the upload chain. After a
     * failed step, fields whose files were not uploaded still hold their local uri JSON.
     */
    private void submitRequest(Request request) {
        setLoading(true);
        final Call<Request> call = RemoteDataManager.getInstance().submitRequest(request);
        // Retrofit delivers these callbacks on the Android main thread, so views are changed here
        // directly.
        call.enqueue(new retrofit2.Callback<Request>() {
            @Override
            public void onResponse(Call<Request> call, Response<Request> response) {
                setLoading(false);
                action.setEnabled(true);
                if (response.isSuccessful()) {
                    finishWithSuccess(response.body());
                    finish();
                } else {
                    // An empty message makes showError fall back to the generic error text.
                    showError("");
                }
            }

            @Override
            public void onFailure(Call<Request> call, Throwable t) {
                t.printStackTrace();
                setLoading(false);
                action.setEnabled(true);
                showError(new RestErrorUtil(GuestListActivity2.this).getErrorMessage(t));
            }
        });
    }

    /**
     * Adds the dialog with commitAllowingStateLoss because it can run from a network callback
     * after the activity state has been saved, and a plain commit would throw in that case.
     */
    private void showError(String errorMessage) {
        DeloreanUtil deloreanUtil = new DeloreanUtil(this);
        final DeloreanDialogFragment deloreanDialogFragment = DeloreanDialogFragment
                .newInstance(!TextUtils.isEmpty(errorMessage)
                        ? deloreanUtil.createError(errorMessage)
                        : deloreanUtil.createErrorFromResource(R.string.message_generic_error));
        final FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(deloreanDialogFragment, null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Runs isValid() on every form before any flag is checked, so each form is validated even when
     * an earlier one fails. A single false flag stops the submit.
     */
    @OnClick(R.id.button_guest_list_action)
    public void onClickAction() {
        List<Boolean> list = new ArrayList<>();
        for (Fragment fragment : fragments) {
            final FormFragment formFragment = ((FormFragment) fragment);
            formFragment.isValid();
            list.add(formFragment.isFormValid);
        }

        for (Boolean boolea : list) {
            if (boolea == false) {
                return;
            }
        }

        // With no forms, for example when onCreate found no guest template, the list is empty and
        // the field value becomes "[]".
        List<Map<String, String>> formValueList = new ArrayList<>();
        for (Fragment fragment : fragments) {
            formValueList.add(((FormFragment) fragment).getFormValues());
        }
        CustomField customField = new CustomField();
        // Later stages read this value back as JSON through Gson.
        customField.value = new Gson().toJson(formValueList);
        customField.id = "312";

        Request request = new Request();
        request.serviceType = ServiceModuleType.FAST_CHECK_IN.name();
        request.hotelId = LocalDataManager.getSelectedHotel().id;
        request.requesterId = UserDataManager.getLoginToken();
        // The due time is the current moment taken in the hotel's time zone and stored as epoch
        // seconds.
        request.dueAt = DateUtil.toEpochSeconds(DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())));

        List<CustomField> customFieldList = new ArrayList<>();
        // The two intent fields come first and the guest list comes last, and uploadPendingFiles
        // scans them in this order.
        customFieldList.add(peopleCountCustomField);
        customFieldList.add(bookingMakerCustomField);
        customFieldList.add(customField);

        request.customFieldList = customFieldList;

        // Submission happens inside uploadPendingFiles, either right away or after the last
        // upload.
        uploadPendingFiles(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        action.setBackgroundColor(LocalDataManager.getGenericColorSecondary());
        title.setTextColor(LocalDataManager.getGenericColorSecondary());
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());

        // The guest count arrives wrapped with Parceler and is unboxed to int. It sets how many
        // forms are added.
        int guestCount = Parcels.unwrap(getIntent().getParcelableExtra("fast_checkin_guest_count"));

        peopleCountCustomField = Parcels.unwrap(getIntent().getParcelableExtra("fast_checkin_people_count_custom_field"));
        bookingMakerCustomField = Parcels.unwrap(getIntent().getParcelableExtra("fast_checkin_booking_maker_custom_field"));

        service = Parcels.unwrap(getIntent().getParcelableExtra("fast_checkin_service"));
        // Without a guest template no forms are added, and fragments stays empty.
        if (service != null && service.template != null && service.template.guest != null) {

            FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();
            for (int i = 0; i < guestCount; i++) {
                // Each form is titled and tagged "GUEST n", counting from 1. The tag is what
                // onActivityResult compares with selectedFormFragmentTag.
                String ti = "GUEST " + (i + 1);
                final FormFragment formFragment = FormFragment.newInstance(ti, service.template.guest);
                fragmentTransaction.add(R.id.container_guest_list, formFragment, ti);
                fragments.add(formFragment);
            }
            // One commit adds all the forms together, in the same order as fragments.
            fragmentTransaction.commit();
        }
    }

    @Override
    protected int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_guest_list2;
    }

    /**
     * Asks the backend for a pre-signed upload URL for one file, then passes a body to uploadToS3.
     * The callers put the file extension in the type argument. Image types go through
     * UploadUtils.resizeImageStream, and other files are read as they are from the content
     * resolver. A failed call, an error status or an empty URL ends the chain by submitting the
     * request as it stands.
     */
    private void requestPresignedUpload(String type,
                                        String mime,
                                        Uri uri,
                                        Map<String, String> map,
                                        String key,
                                        Request request,
                                        String customFieldId,
                                        int mapIndexFor312) {
        setLoading(true);
        Call<PreSignedUrlResponse> call = RemoteDataManager.getInstance().getPreSignedUrl(HotelHelper.getHotelId(), "fast_check_in", type, mime);
        call.enqueue(new retrofit2.Callback<PreSignedUrlResponse>() {
            @Override
            public void onResponse(Call<PreSignedUrlResponse> call, Response<PreSignedUrlResponse> response) {
                setLoading(false);
                if (response.isSuccessful()) {
                    if (response.body() != null && !TextUtils.isEmpty(response.body().url)) {
                        MediaType mediaType = MediaType.parse(mime);
                        try {

                            RequestBody rb;
                            if (mime.contains("image")) {
                                rb = UploadUtils.createRequestBody(mediaType, UploadUtils.resizeImageStream(GuestListActivity2.this, uri));
                            } else {
                                rb = UploadUtils.createRequestBody(mediaType, getContentResolver().openInputStream(uri));
                            }
                            uploadToS3(response.body().url, mime, rb, map, key, request, customFieldId, mapIndexFor312);
                        } catch (IOException ioException) {
                            ioException.printStackTrace();
                        }
                    } else {
                        submitRequest(request);
                    }
                } else {
                    submitRequest(request);
                }
            }

            @Override
            public void onFailure(Call<PreSignedUrlResponse> call, Throwable t) {
                t.printStackTrace();
                submitRequest(request);
                setLoading(false);
            }
        });
    }

    /**
     * PUTs the body to the pre-signed URL with a new OkHttpClient. OkHttp runs these callbacks on
     * a background thread, which is why loading changes go through setLoading.
     */
    private void uploadToS3(String url, String mime, RequestBody requestBody,
                            Map<String, String> map,
                            String key,
                            Request req,
                            String customFieldId, int mapIndexFor312) {
        setLoading(true);
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url)
                .put(requestBody)
                .addHeader("Content-Type", mime)
                .build();

        okhttp3.Call httpCall = new OkHttpClient().newCall(request);
        httpCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                e.printStackTrace();
                setLoading(false);
                submitRequest(req);
            }

            @Override
            public void onResponse(final okhttp3.Call call, final okhttp3.Response res) {
                setLoading(false);
                if (res.isSuccessful()) {
                    String publicUrl = toPublicUrl(url);
                    // The map is the same instance in which the scan found the file, so this
                    // replaces the local-file JSON with the public URL.
                    map.put(key, publicUrl);

                    for (CustomField customField : req.customFieldList) {
                        if (customField.id.equals(customFieldId)) {
                            // For 311 the whole object is serialized again from the updated map.
                            if (customField.id.equals("311")) {
                                String json = new Gson().toJson(map);
                                customField.value = json;
                            } else if (customField.id.equals("312")) {
                                // For 312 the list is parsed again from the field, the old map at
                                // its index is removed, and the updated map is appended, so that
                                // guest moves to the end. Example: guests [A, B, C] with a file in
                                // A at index 0 become [B, C, A'].
                                String json = customField.value;
                                List<Map<String, String>> list = new Gson().fromJson(json, ArrayList.class);

                                list.remove(mapIndexFor312);
                                list.add(map);
                                String jsonNew = new Gson().toJson(list);
                                customField.value = jsonNew;
                            }
                        }
                    }

                    // Scans again for the next pending file, and submits once none is left.
                    uploadPendingFiles(req);
                } else {
                    // A non-successful upload status skips the remaining files and submits.
                    submitRequest(req);
                }
            }
        });
    }

    @Override
    protected boolean isToolbarEnable() {
        return true;
    }

    @Override
    protected boolean isBackButtonEnable() {
        return true;
    }

    /**
     * Results of pickers started from a form come back to the activity. They are forwarded only to
     * the form whose tag matches selectedFormFragmentTag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getTag().equals(selectedFormFragmentTag)) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission result is checked. A denial shows a long toast and nothing
        // else.
        if (grantResults.length > 0
                && (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this, "Please check app permissions so we can access your files.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Some callers run on OkHttp background threads, so the view changes are posted to the UI
     * thread.
     */
    private void setLoading(boolean load) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (load && !loading.isShown()) {
                    containerLoading.setVisibility(View.VISIBLE);
                    loading.smoothToShow();
                } else {
                    containerLoading.setVisibility(View.GONE);
                    loading.smoothToHide();
                }
            }
        });
    }
}
