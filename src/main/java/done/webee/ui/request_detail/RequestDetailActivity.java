package done.webee.ui.request_detail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.parceler.Parcels;

import done.webee.R;
import done.webee.base.LoadingCallback;
import done.webee.data.RemoteDataManager;
import done.webee.data.config.Config;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Attachment;
import done.webee.data.model.Comment;
import done.webee.data.model.PreSignedUrlResponse;
import done.webee.data.model.Request;
import done.webee.data.model.Service;
import done.webee.event.OnRefreshRequestDetailEvent;
import done.webee.event.OnRefreshRequestListEvent;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.payment.OrderStatus;
import done.webee.ui.rate.DefaultRateCell;
import done.webee.ui.request_list.InboxFragment;
import done.webee.ui.request_list.RequestStatus;
import done.webee.ui.service_list.ServiceModuleType;
import done.webee.util.DateUtil;
import done.webee.util.DeviceUtils;
import done.webee.util.HotelHelper;
import done.webee.util.RestErrorUtil;
import done.webee.util.StyleUtil;
import done.webee.util.UploadUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A request with its comment thread: the guest adds comments and attachments, switches between
 * the original and translated comments and rates a closed request. Without a request id it is a
 * new chat, created with the first comment.
 */
public class RequestDetailActivity extends JesusActivity implements ImageFileUploadDialog.OnFileUploadDialogListener,
        DefaultRateCell.OnRateClickListener {

    private static final int REQUEST_PICK_ATTACHMENT = 3001;

    @BindView(R.id.textview_request_detail_title)
    TextView titleTextView;
    @BindView(R.id.recyclerview_request_detail)
    SimpleRecyclerView recyclerView;
    @BindView(R.id.button_request_detail_translate)
    Button translateButton;
    @BindView(R.id.button_request_detail_rate)
    Button rateButton;
    @BindView(R.id.container_request_detail_input)
    LinearLayout inputContainer;
    @BindView(R.id.imagebutton_request_detail_attach)
    ImageButton attachButton;
    @BindView(R.id.edittext_request_detail_comment)
    EditText commentEditText;
    @BindView(R.id.button_request_detail_send)
    Button sendButton;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.container_loading)
    FrameLayout containerLoading;

    private String requestId;
    private HashMap<String, String> translateButtonTextMap;
    private boolean isTranslated;
    private DialogFragment ratingFragment;

    /**
     * Result of an attachment upload: the stored path under the public prefix, or a failure.
     */
    public interface OnUploadListener {
        void onUploaded(String path);

        void onUploadFailed();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_request_detail;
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
        requestId = Parcels.unwrap(getIntent().getParcelableExtra("request_detail_request_id"));
        translateButtonTextMap = Parcels.unwrap(getIntent().getParcelableExtra("request_detail_translate_button_text_map"));
        titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
        sendButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
        rateButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
        rateButton.setVisibility(View.GONE);
        updateTranslateButton();
        EventBus.getDefault().register(this);
        if (requestId != null) {
            loadRequest();
        } else {
            Service chat = HotelHelper.findServiceByType(ServiceModuleType.CHAT);
            titleTextView.setText(chat != null ? chat.name : "");
            attachButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A push about this request posts the event; it is consumed and the thread reloaded.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshRequestDetailEvent(OnRefreshRequestDetailEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (requestId != null) loadRequest();
    }

    private void loadRequest() {
        setLoading(true);
        RemoteDataManager.getInstance().getRequest(requestId, isTranslated, DeviceUtils.getLanguage()).enqueue(new Callback<Request>() {
            @Override
            public void onResponse(Call<Request> call, Response<Request> response) {
                setLoading(false);
                if (response.isSuccessful() && response.body() != null) {
                    showRequest(response.body());
                }
            }

            @Override
            public void onFailure(Call<Request> call, Throwable t) {
                t.printStackTrace();
                setLoading(false);
                showInfoDialog(getString(R.string.app_name), new RestErrorUtil(RequestDetailActivity.this).getErrorMessage(t));
            }
        });
    }

    private void showRequest(Request request) {
        titleTextView.setText(HotelHelper.getServiceName(request));
        recyclerView.removeAllCells();
        if ("true".equals(request.payable) && request.orderStatus != null) {
            for (OrderStatus orderStatus : OrderStatus.values()) {
                if (orderStatus.name().equals(request.orderStatus)) recyclerView.addCell(new OrderStatusCell(orderStatus));
            }
        }
        List<Comment> comments = request.comments != null ? request.comments : Collections.<Comment>emptyList();
        for (Comment comment : comments) {
            recyclerView.addCell(new CommentCell(comment, isTranslated));
        }
        if (!comments.isEmpty()) recyclerView.scrollToPosition(recyclerView.getAllCells().size() - 1);
        boolean isClosed = RequestStatus.CLOSED.name().equals(request.status);
        boolean isOpen = !isClosed && !RequestStatus.CANCELED.name().equals(request.status);
        inputContainer.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        // The rating dialogs read the request from the locally stored request list.
        rateButton.setVisibility(isClosed && LocalDataManager.findRequestById(requestId) != null ? View.VISIBLE : View.GONE);
    }

    private void updateTranslateButton() {
        if (translateButtonTextMap == null || requestId == null) {
            translateButton.setVisibility(View.GONE);
            return;
        }
        translateButton.setText(translateButtonTextMap.get(isTranslated ? InboxFragment.KEY_BACK_TO_ORIGINAL : InboxFragment.KEY_TRANSLATE));
    }

    @OnClick(R.id.button_request_detail_translate)
    public void onClickTranslateButton() {
        isTranslated = !isTranslated;
        updateTranslateButton();
        loadRequest();
    }

    @OnClick(R.id.button_request_detail_send)
    public void onClickSendButton() {
        String body = commentEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(body)) {
            sendComment(new Comment(body, LocalDataManager.getUserId()));
        }
    }

    private void sendComment(Comment comment) {
        if (requestId == null) {
            createChatRequest(comment);
            return;
        }
        setLoading(true);
        RemoteDataManager.getInstance().createComment(requestId, comment).enqueue(new LoadingCallback<Comment>(this, () -> setLoading(false)) {
            @Override
            protected void onSuccess(Comment body) {
                onCommentSent();
            }
        });
    }

    /**
     * The first comment of a new chat opens a CHAT request that carries it.
     */
    private void createChatRequest(Comment comment) {
        Service chat = HotelHelper.findServiceByType(ServiceModuleType.CHAT);
        Request request = new Request();
        request.serviceType = ServiceModuleType.CHAT.name();
        request.serviceId = chat != null ? chat.id : null;
        request.hotelId = HotelHelper.getHotelId();
        request.requesterId = LocalDataManager.getUserId();
        request.notificationOpened = "false";
        if (LocalDataManager.getSelectedStay() != null) request.bookingId = LocalDataManager.getSelectedStay().id;
        request.dueAt = DateUtil.toEpochSeconds(DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())));
        List<Comment> comments = new ArrayList<>();
        comments.add(comment);
        request.comments = comments;
        setLoading(true);
        RemoteDataManager.getInstance().submitRequest(request).enqueue(new LoadingCallback<Request>(this, () -> setLoading(false)) {
            @Override
            protected void onSuccess(Request body) {
                requestId = body.id;
                attachButton.setVisibility(View.VISIBLE);
                updateTranslateButton();
                onCommentSent();
            }
        });
    }

    private void onCommentSent() {
        commentEditText.setText("");
        EventBus.getDefault().post(new OnRefreshRequestListEvent());
        loadRequest();
    }

    @OnClick(R.id.imagebutton_request_detail_attach)
    public void onClickAttachButton() {
        ImageFileUploadDialog dialog = ImageFileUploadDialog.newInstance();
        dialog.setOnFileUploadDialogListener(this);
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onImageUploadSelected() {
        pickAttachment("image/*");
    }

    @Override
    public void onFileUploadSelected() {
        pickAttachment("*/*");
    }

    @Override
    public void onVideoUploadSelected() {
        pickAttachment("video/*");
    }

    private void pickAttachment(String type) {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType(type), REQUEST_PICK_ATTACHMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_ATTACHMENT || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        final Uri uri = data.getData();
        final String mime = UploadUtils.getMimeType(this, uri);
        final String name = UploadUtils.getFileName(this, uri);
        setLoading(true);
        uploadAttachment(this, requestId, uri, new OnUploadListener() {
            @Override
            public void onUploaded(String path) {
                setLoading(false);
                List<Attachment> attachments = new ArrayList<>();
                attachments.add(new Attachment(mime, path, null, name));
                sendComment(new Comment("", LocalDataManager.getUserId(), attachments));
            }

            @Override
            public void onUploadFailed() {
                setLoading(false);
                showInfoDialog(getString(R.string.app_name), getString(R.string.message_generic_error));
            }
        });
    }

    /**
     * Asks for a pre-signed URL for the file and PUTs the file there; an image is sent resized.
     * The listener gets the stored path (the URL path without the bucket) on the UI thread.
     */
    public static void uploadAttachment(final Activity activity, String requestId, final Uri uri, final OnUploadListener listener) {
        final String mime = UploadUtils.getMimeType(activity, uri);
        RemoteDataManager.getInstance().getPreSignedUrl(HotelHelper.getHotelId(), requestId, UploadUtils.getFileExtension(activity, uri), mime)
                .enqueue(new Callback<PreSignedUrlResponse>() {
                    @Override
                    public void onResponse(Call<PreSignedUrlResponse> call, Response<PreSignedUrlResponse> response) {
                        if (!response.isSuccessful() || response.body() == null || TextUtils.isEmpty(response.body().url) || mime == null) {
                            listener.onUploadFailed();
                            return;
                        }
                        final String url = response.body().url;
                        InputStream stream;
                        try {
                            stream = mime.contains("image") ? UploadUtils.resizeImageStream(activity, uri) : activity.getContentResolver().openInputStream(uri);
                        } catch (IOException e) {
                            e.printStackTrace();
                            listener.onUploadFailed();
                            return;
                        }
                        okhttp3.Request upload = new okhttp3.Request.Builder().url(url)
                                .put(UploadUtils.createRequestBody(MediaType.parse(mime), stream))
                                .addHeader("Content-Type", mime)
                                .build();
                        new OkHttpClient().newCall(upload).enqueue(new okhttp3.Callback() {
                            @Override
                            public void onFailure(okhttp3.Call call, IOException e) {
                                e.printStackTrace();
                                activity.runOnUiThread(listener::onUploadFailed);
                            }

                            @Override
                            public void onResponse(okhttp3.Call call, okhttp3.Response res) {
                                final boolean isUploaded = res.isSuccessful();
                                res.close();
                                String path = Uri.parse(url).getPath();
                                final String storedPath = path != null && path.indexOf('/', 1) > 0 ? path.substring(path.indexOf('/', 1) + 1) : "";
                                activity.runOnUiThread(() -> {
                                    if (isUploaded) listener.onUploaded(storedPath);
                                    else listener.onUploadFailed();
                                });
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<PreSignedUrlResponse> call, Throwable t) {
                        t.printStackTrace();
                        listener.onUploadFailed();
                    }
                });
    }

    @OnClick(R.id.button_request_detail_rate)
    public void onClickRateButton() {
        Config config = LocalDataManager.getConfig();
        if (config != null && config.isEmojiRatingBarActive) {
            EmojiRatingFragment fragment = EmojiRatingFragment.newInstance(requestId);
            fragment.setOnRateClickListener(this);
            ratingFragment = fragment;
        } else {
            DefaultRatingFragment fragment = DefaultRatingFragment.newInstance(requestId);
            fragment.setOnRateClickListener(this);
            ratingFragment = fragment;
        }
        ratingFragment.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onRateClick(String rate) {
        Request rating = new Request();
        rating.rating = rate;
        setLoading(true);
        RemoteDataManager.getInstance().updateRequest(requestId, rating).enqueue(new LoadingCallback<Request>(this, () -> setLoading(false)) {
            @Override
            protected void onSuccess(Request body) {
                if (ratingFragment != null && ratingFragment.isAdded()) ratingFragment.dismiss();
                EventBus.getDefault().post(new OnRefreshRequestListEvent());
                loadRequest();
            }
        });
    }

    private void setLoading(boolean isLoading) {
        containerLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        sendButton.setEnabled(!isLoading);
        if (isLoading) loading.smoothToShow();
        else loading.smoothToHide();
    }
}
