/*
 * Shows the request form for one service and turns what the guest fills in into a service request
 * sent to the backend. The Service comes from the launching intent. ServiceDetailManager builds
 * the form cells, and bindCellListeners links them so that choices in one cell update others. A
 * submit click goes through submitService. That first runs an image upload round if photos were
 * picked, then validates and assembles the request in buildRequest, sends it in sendRequest, and
 * ends on an info screen or the payment screen. The fields clickedButton, imageUrlList, imageCount
 * and isInputEmpty carry state between these asynchronous steps, and alert events from the event
 * bus re-run a submission while a click is still pending.
 */
package done.webee.ui.service_detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.base.BaseActivity;
import done.webee.constant.Analytics;
import done.webee.constant.ScreenNames;
import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.config.Config;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Comment;
import done.webee.data.model.CustomField;
import done.webee.data.model.FastCheckOut;
import done.webee.data.model.ImageUpload;
import done.webee.data.model.ImageUploadResponse;
import done.webee.data.model.PageActivity;
import done.webee.data.model.Request;
import done.webee.data.model.ReservationRequest;
import done.webee.data.model.Service;
import done.webee.event.OnAlertEvent;
import done.webee.ui.delorean.Delorean;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.ui.dialog.ConfirmationDialogFragment;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.payment.Purchase;
import done.webee.ui.service_detail.action.ActionCell;
import done.webee.ui.service_detail.dropdown.DropdownCell;
import done.webee.ui.service_detail.gear_list.GearListCell;
import done.webee.ui.service_detail.input.InputCell;
import done.webee.ui.service_detail.input.InputType;
import done.webee.ui.service_detail.multi_combo.MultiComboCell;
import done.webee.ui.service_detail.multiple_choice_list.MultipleChoiceListCell;
import done.webee.ui.service_detail.photo_picker.PhotoPickerCell;
import done.webee.ui.service_detail.single_choice_list.SingleChoiceListCell;
import done.webee.ui.service_detail.time.TimeCell;
import done.webee.ui.service_detail.time.TimeModel;
import done.webee.ui.service_list.ServiceModuleType;
import done.webee.util.ControlUtils;
import done.webee.util.DateUtil;
import done.webee.util.DeviceUtils;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;
import done.webee.util.RetrofitErrorUtil;

import com.esafirm.imagepicker.model.Image;
import com.esafirm.imagepicker.features.ImagePicker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

public class ServiceDetailActivity extends JesusActivity {

    /**
     * Holds every form cell. All form state is read back through getAllCells, so only the cells
     * shown right now (for example without the spa combo cell that a choice removed) feed the
     * request.
     */
    @BindView(R.id.service_detail_recycler_view)
    SimpleRecyclerView serviceDetailRecyclerView;
    /**
     * Overlay around the loading indicator, shown while a request or an image upload is in flight.
     */
    @BindView(R.id.container_loading)
    FrameLayout containerLoading;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    private PageActivity pageActivity;
    /**
     * Filled by handleData. onCreate skips all cell setup when it is null, but the submit, logging
     * and success paths dereference it and need it set.
     */
    private Service service;

    /**
     * Set by each submit click and cleared only after a request has been built and handed to
     * sendRequest. While it stays non-null, onAlertEvent treats a submission as pending and runs
     * it again.
     */
    private Button clickedButton;
    /**
     * Reset on every click and filled with one entry per finished upload, failed ones included. A
     * non-empty list tells submitService that the upload round is done, so it moves on to building
     * the request.
     */
    public List<String> imageUrlList = new ArrayList<>();
    /**
     * Number of uploads expected in the current round. Each upload callback compares
     * imageUrlList's size against it to detect the last one.
     */
    public int imageCount=0;
    /**
     * Invoked once imageUrlList reaches imageCount entries. uploadImages sets it so that the last
     * upload re-enters submitService.
     */
    ImageUploadListener imageUploadListener;
    /**
     * Set while buildRequest reads note and name-type inputs and read by the multiple-choice
     * check. buildRequest never resets it first, so with no note cell it keeps the value from an
     * earlier call.
     */
    private boolean isInputEmpty;

    @Override
    public int getLayout() {
        return R.layout.activity_service_detail;
    }
    @Override
    public boolean isToolbarEnable() {
        return true;
    }

    @Override
    public boolean isBackButtonEnable() {
        return true;
    }

    @Override
    public int navigationColor() {
        return LocalDataManager.getGenericColorPrimary();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Colours the indicator before any loading state can be shown.
        initLoadingIndicator();
        handleData();

        // With no Service in the intent, the form stays empty and no screen name or analytics
        // event is recorded.
        if (service != null) {
            bindCellListeners(service);
            // Builds a per-service screen name. A type of "LAUNDRY" gives
            // "LAUNDRY_CREATE_REQUEST_SCREEN".
            setScreenName(service.type + "_" + ScreenNames.CREATE_REQUEST_SCREEN.name());
            logRequestOpenEvent(service);
            logLaundryMessageEvent(service.type);
        }

        // Registered after setup and unregistered in onDestroy, so alert events reach this screen
        // only while it exists.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    private void initLoadingIndicator() {
        loading.setIndicatorColor(LocalDataManager.getGenericColorPrimary());
    }

    private void handleData() {
        // Reads the Service passed under the "service_detail_data" extra. Every later use of
        // service depends on this having run in onCreate.
        service = (Service) Parcels.unwrap(getIntent().getParcelableExtra("service_detail_data"));
    }

    /**
     * Adds the generated cells and then walks the list once, attaching listeners by cell type. The
     * listeners close over the allCells snapshot taken here, so they keep reaching cells that
     * existed at bind time, including a combo cell later removed from the view.
     */
    private void bindCellListeners(Service service) {
        final ServiceDetailManager serviceDetailManager = new ServiceDetailManager(this);
        final List<SimpleCell> cells = serviceDetailManager.getCellsForService(service);
        serviceDetailRecyclerView.addCells(cells);

        // Read back after addCells so the snapshot contains the cells just added.
        final List<SimpleCell> allCells = serviceDetailRecyclerView.getAllCells();
        if (allCells != null && allCells.size() > 0) {
            for (final SimpleCell cell : allCells) {
                // Every action cell submits the form with the button that was tapped.
                if (cell instanceof ActionCell){
                    ((ActionCell) cell).setOnActionClickListener(button -> onSubmitButtonClick(button));
                }

                // A dropdown pushes its time interval to every TimeCell and its selected value to
                // every MultiComboCell. Position changes are ignored.
                if (cell instanceof DropdownCell) {
                    ((DropdownCell) cell).setDropdownCellListener(new DropdownCell.DropdownCellListener() {
                        @Override
                        public void onIntervalSelected(Context context, String[] interval) {
                            for (SimpleCell cell : allCells) {
                                if (cell instanceof TimeCell) {
                                    ((TimeCell) cell).setInterval(context, interval);
                                }
                            }
                        }

                        @Override
                        public void onValueSelected(String value) {
                            // Empty or null values never reach the combo cells, which keep their
                            // current selection.
                            if (!TextUtils.isEmpty(value)) {
                                for (SimpleCell cell : allCells) {
                                    if (cell instanceof MultiComboCell) {
                                        ((MultiComboCell) cell).updateSelection(value, 0, 0);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onPositionSelected(int position) {

                        }
                    });
                }

                if (cell instanceof PhotoPickerCell) {
                    ((PhotoPickerCell) cell).setPhotoPickerListener(new PhotoPickerCell.PhotoPickerListener() {
                        @Override
                        public void onAddClicked() {
                            // Opens the picker in single-image mode without the camera. The chosen
                            // image comes back through onActivityResult.
                            ImagePicker.create(ServiceDetailActivity.this)
                                    .single()
                                    .showCamera(false)
                                    .start();
                        }

                        @Override
                        public void onImagesChanged(List<Image> images) {
                            // The add action is hidden at exactly three images and shown for any
                            // other count. Removing one of three leaves two, so it shows again.
                            if (images.size() == 3) {
                                ((PhotoPickerCell) cell).hideAction();
                            } else {
                                ((PhotoPickerCell) cell).showAction();
                            }
                        }
                    });
                }

                if (cell instanceof SingleChoiceListCell) {
                    // The choice-driven combo toggling below applies only to spa reservation
                    // forms.
                    if (service.type.equals(ServiceModuleType.SPA_RESERVATION.name())) {
                        // Combo cells are collected in display order at bind time. The change
                        // listener uses index 1, so a spa form must contain at least two
                        // MultiComboCells.
                        final List<MultiComboCell> multiComboCells = new ArrayList<>();
                        for (SimpleCell existCell : allCells) {
                            if (existCell instanceof MultiComboCell) {
                                multiComboCells.add((MultiComboCell) existCell);
                            }
                        }

                        ((SingleChoiceListCell) cell).setOnChangeListener(new SingleChoiceListCell.OnChangeListener() {
                            @Override
                            public void onChoiceChanged(int position) {
                                // Choice 0 removes the second combo cell. Choice 1 re-inserts it
                                // two positions before the end, only when it is not already shown.
                                if (position == 0) {
                                    serviceDetailRecyclerView.removeCell(multiComboCells.get(1));
                                }
                                if (position == 1 && !serviceDetailRecyclerView.getAllCells().contains(multiComboCells.get(1))) {
                                    // With six cells shown after a removal, getItemCount() - 2 is
                                    // 4, so the combo cell goes back in with two cells below it.
                                    serviceDetailRecyclerView.addCell(serviceDetailRecyclerView.getItemCount() - 2, multiComboCells.get(1));
                                }
                            }
                        });

                        ((SingleChoiceListCell) cell).setOnViewHolderCreateListener(new SingleChoiceListCell.OnViewHolderCreateListener() {
                            @Override
                            public void onViewHolderCreated() {
                                // clearSelection is posted to run after the current work on the UI
                                // thread, once the view holder exists, so the spa choice list
                                // starts with nothing selected.
                                serviceDetailRecyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((SingleChoiceListCell) cell).clearSelection();
                                    }
                                });
                            }
                        });
                    }
                }
            }
        }
    }


    /**
     * Loads the full bitmap from the content URI, compresses it to JPEG and Base64-encodes the
     * bytes with DEFAULT flags. On an IOException it returns null, and uploadImage still sends the
     * upload with that null payload.
     */
    private String encodeImageToBase64(Uri uri) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            return Base64.encodeToString(compressBitmapToJpeg(bitmap), Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private byte[] compressBitmapToJpeg(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Uses JPEG quality 20 on Bitmap.compress's 0–100 scale, which keeps the encoded upload
        // small.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 20, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Looks only at the first PhotoPickerCell in the list. The break ends the scan there, so
     * images in any later picker cell are never counted.
     */
    private boolean hasPickedPhotos() {
        for (SimpleCell cell : serviceDetailRecyclerView.getAllCells()) {
            if (cell instanceof PhotoPickerCell) {
                if (((PhotoPickerCell) cell).images.size() > 0) {
                    return true;
                } else {
                    break;
                }
            }
        }
        return false;
    }

    /**
     * Delivered on the main thread. It resubmits only while clickedButton is still set, for
     * example after buildRequest returned null for a validation stop, or after the location check
     * failed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlertEvent(OnAlertEvent event) {
        if (clickedButton != null) {
            submitService();
        }
    }

    /**
     * Applies only to ONE_TIME_REQUEST services. Returns true when service.id is in the stored
     * list that onRequestSuccess appends to, and false for a null or empty list.
     */
    private boolean isOneTimeRequestUsed(Service service) {
        if (service.type.equals(ServiceModuleType.ONE_TIME_REQUEST.name())) {
            List<String> oneTimeReqServiceIdList = LocalDataManager.getUsedOneTimeRequestIdList();
            if (oneTimeReqServiceIdList != null && oneTimeReqServiceIdList.size() > 0) {
                for (String oneTimeReqServiceId : oneTimeReqServiceIdList) {
                    if (oneTimeReqServiceId.equals(service.id)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Starts each click with an empty URL list, so any picked photos are uploaded again for this
     * attempt.
     */
    private void onSubmitButtonClick(Button button) {
        clickedButton = button;
        imageUrlList = new ArrayList<>();
        submitService();
    }

    /**
     * Called only after a successful response that has a body. The bundle matches the open event
     * except that action_type is service_request_create. Nothing is logged when
     * Config.isSupported() is false.
     */
    private void logCreateRequestEvent() {
        if (!Config.isSupported()) {
            return;
        }
        final Bundle bundle = new Bundle();
        bundle.putString(Analytics.EventParams.Key.user_id.name(), LocalDataManager.getUserId());
        bundle.putString(Analytics.EventParams.Key.hotel_id.name(), HotelHelper.getHotelId());
        bundle.putString(Analytics.EventParams.Key.hotel_name.name(), HotelHelper.getHotelName());
        bundle.putString(Analytics.EventParams.Key.device_type.name(), Analytics.EventParams.Value.DeviceType.android.name());
        bundle.putString(Analytics.EventParams.Key.action_type.name(), Analytics.EventParams.Value.ActionType.service_request_create.name());
        bundle.putString(Analytics.EventParams.Key.action_target.name(), service.type);
        bundle.putString(Analytics.EventParams.Key.action_source.name(), service.type + "_" + ScreenNames.CREATE_REQUEST_SCREEN.name());
        mFirebaseAnalytics.logEvent(Analytics.EventName.button_click.name(), bundle);
    }

    /**
     * Logged once from onCreate with action_type service_request_open under the same button_click
     * event name.
     */
    private void logRequestOpenEvent(Service service) {
        if (!Config.isSupported()) {
            return;
        }
        final Bundle bundle = new Bundle();
        bundle.putString(Analytics.EventParams.Key.user_id.name(), LocalDataManager.getUserId());
        bundle.putString(Analytics.EventParams.Key.hotel_id.name(), HotelHelper.getHotelId());
        bundle.putString(Analytics.EventParams.Key.hotel_name.name(), HotelHelper.getHotelName());
        bundle.putString(Analytics.EventParams.Key.device_type.name(), Analytics.EventParams.Value.DeviceType.android.name());
        bundle.putString(Analytics.EventParams.Key.action_type.name(), Analytics.EventParams.Value.ActionType.service_request_open.name());
        bundle.putString(Analytics.EventParams.Key.action_target.name(), service.type);
        bundle.putString(Analytics.EventParams.Key.action_source.name(), service.type + "_" + ScreenNames.CREATE_REQUEST_SCREEN.name());
        mFirebaseAnalytics.logEvent(Analytics.EventName.button_click.name(), bundle);
    }

    /**
     * Re-entered by the upload listener after the image round, and by onAlertEvent while a click
     * is pending.
     */
    private void submitService() {
        // When this check fails, the only effect is re-enabling the clicked button.
        if (ControlUtils.canUseServiceWithLocation(this, service.type, service.id, service.isLocationBased)) {
            // First pass with photos: upload them and stop. The last upload callback calls back
            // here with a non-empty list, and that pass builds the request.
            if (hasPickedPhotos() && imageUrlList.size() == 0) {
                uploadImages();
            } else {
                // A one-time request already used on this device closes the screen and shows a
                // failure info screen instead of sending anything.
                if (isOneTimeRequestUsed(service)) {
                    finish();
                    Navigator.openInfo(this, InfoActivity.InfoType.REQUEST_FAIL,
                            getString(R.string.label_warning_uppercase),
                            getString(R.string.message_used_one_time_request), null, "");
                } else {
                    // A null result means buildRequest has already shown a dialog and re-enabled
                    // the button. clickedButton is kept in that case.
                    final Request request = buildRequest(serviceDetailRecyclerView.getAllCells(), clickedButton);
                    if (request != null) {
                        sendRequest(request, clickedButton);
                        // Cleared once the request is handed off, so later alert events no longer
                        // resubmit it.
                        clickedButton = null;
                    }
                }
            }
        } else {
            clickedButton.setEnabled(true);
        }
    }

    /**
     * Empty or null texts fall back to the generic error strings. A network failure with no
     * message shows the default error message.
     */
    private void showRequestError(String title, String message) {
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.message_error_creating_request);
        }
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.label_error_uppercase);
        }
        Navigator.openInfo(ServiceDetailActivity.this,
                InfoActivity.InfoType.REQUEST_FAIL, title,
                message, null, "");
    }

    private void onRequestSuccess(Request request) {
        // Only the exact string "true" counts as payable. Any other value, including null, takes
        // the info-screen branch.
        if (!TextUtils.isEmpty(service.payable) && service.payable.equals("true")) {
            // The form closes before the payment screen opens, so going back from payment does not
            // return to it.
            finish();

            // The purchase data comes from the server's response, not from the form.
            final Purchase purchase = new Purchase();
            purchase.orderId = request.orderId;
            purchase.requestId = request.id;
            purchase.price = request.totalAmount;
            purchase.currency = request.currency;
            Navigator.openPayment(this, purchase);
        } else {
            String title = service.name;
            if (TextUtils.isEmpty(title)) {
                title = "";
            }
            String message = request.result;
            if (TextUtils.isEmpty(message)) {
                message = "";
            }
            String warningMessage = "";
            // The warning text stays empty unless the service is an awaiting-approval booking.
            if (ControlUtils.isAwaitingApprovalBooking(service)) {
                warningMessage = getString(R.string.message_awaiting_approval_accommodation_warning);
            }
            Navigator.openInfo(ServiceDetailActivity.this,
                    InfoActivity.InfoType.REQUEST_SUCCESS,
                    title,
                    message, getString(R.string.label_inbox_uppercase), warningMessage);

            // Records the used one-time id from the response's service. After this,
            // isOneTimeRequestUsed returns true for that service on this device.
            if (request.service != null && request.service.type != null && request.service.type.equals(ServiceModuleType.ONE_TIME_REQUEST.name())) {
                LocalDataManager.addUsedOneTimeRequestId(request.service.id);
            }

            finish();
        }
    }

    private void sendRequest(Request request, Button button) {
        // The overlay stays up until one of the two callbacks below hides it.
        setLoadingVisible(true);

        final Call<Request> sendRequestCall = RemoteDataManager.getInstance().submitRequest(request);
        sendRequestCall.enqueue(new Callback<Request>() {
            @Override
            public void onResponse(Call<Request> call, Response<Request> response) {
                // Loading is hidden and the button re-enabled before branching, so every response
                // path restores the UI.
                setLoadingVisible(false);
                button.setEnabled(true);

                if (response.isSuccessful()) {
                    final Request request = response.body();
                    // A successful response with a null body ends here with no screen change and
                    // no analytics event.
                    if (request != null) {
                        onRequestSuccess(request);
                        logCreateRequestEvent();
                    }
                } else {
                    String message = "";
                    String title = "";
                    // Only a 400 response has its error body parsed for a title and message. Any
                    // other error code shows the default strings.
                    if (response.code() == 400) {
                        ResponseBody responseBody = response.errorBody();
                        RetrofitErrorUtil.Error error;
                        if (responseBody != null) {
                            error = RetrofitErrorUtil.parseError(responseBody);
                            if (error != null) {
                                message = error.message;
                                title = error.title;
                            }
                        }
                    }
                    showRequestError(title, message);
                }
            }

            @Override
            public void onFailure(Call<Request> call, Throwable t) {
                t.printStackTrace();
                showRequestError("",t.getMessage());
                setLoadingVisible(false);
                button.setEnabled(true);
            }
        });
    }

    /**
     * Walks the form cells, fills a new Request and validates as it goes. The first failing check
     * shows a dialog, re-enables the button and returns null. A complete request is returned only
     * after every cell passes.
     */
    private Request buildRequest(List<SimpleCell> cells, Button button) {
        final Request request = new Request();
        // One shared list. Every cell type appends to it and reassigns request.customFieldList to
        // it, so the final list holds the fields of all cells in walk order.
        List<CustomField> customFields = new ArrayList<>();
        // Cells are copied and reversed, so they are read from bottom to top. A note input below a
        // multiple-choice list is therefore read first, and isInputEmpty is already set when the
        // list checks for an "other" choice.
        List<SimpleCell> reversedCells = Stream.of(cells)
                .collect(Collectors.toList());
        Collections.reverse(reversedCells);
        for (SimpleCell cell : reversedCells) {
            if (cell instanceof InputCell) {
                final InputType inputType = ((InputCell) cell).getType();
                String message = ((InputCell) cell).getBody();
                // Only spaces and newlines are removed before the emptiness test. "  \n" counts as
                // empty, but a tab does not.
                String stripped = message.replace(" ", "").replace("\n", "");
                if (!TextUtils.isEmpty(stripped)) {
                    // A non-empty note becomes the request's single comment. It keeps the
                    // unstripped text and clears isInputEmpty.
                    if (inputType == InputType.NOTE) {
                        final Comment comment = new Comment();
                        comment.authorId = LocalDataManager.getUserId();
                        comment.body = message;

                        isInputEmpty = false;
                        List<Comment> comments = new ArrayList<>();
                        comments.add(comment);
                        request.comments = comments;
                    } else if (inputType == InputType.ROOM_NUMBER) {
                        request.roomNumber = message;
                    } else if (inputType == InputType.NAME) {
                        // Name and surname are stored only for FAST_CHECK_OUT services. For any
                        // other service type the text is dropped.
                        if (service.type.equals(ServiceModuleType.FAST_CHECK_OUT.name())) {
                            if (request.fastCheckOut == null) {
                                request.fastCheckOut = new FastCheckOut();
                            }
                            request.fastCheckOut.name = message;
                        }
                    } else if (inputType == InputType.SURNAME) {
                        if (service.type.equals(ServiceModuleType.FAST_CHECK_OUT.name())) {
                            if (request.fastCheckOut == null) {
                                request.fastCheckOut = new FastCheckOut();
                            }
                            request.fastCheckOut.surname = message;
                        }
                    } else if (inputType == InputType.EMAIL) {
                        if (service.type.equals(ServiceModuleType.FAST_CHECK_OUT.name())) {
                            if (request.fastCheckOut == null) {
                                request.fastCheckOut = new FastCheckOut();
                            }
                            request.fastCheckOut.email = message;
                        } else if (service.type.equals(ServiceModuleType.RESERVATION_REQUEST.name())) {
                            if (request.reservationRequest == null) {
                                request.reservationRequest = new ReservationRequest();
                            }
                            request.reservationRequest.email = message;
                        }
                    }
                } else {
                    // An empty note titled as the butler message stops the build. Other empty
                    // notes only set isInputEmpty and the walk continues.
                    if (inputType.equals(InputType.NOTE)) {
                        if (((InputCell) cell).getTitle().equals(getString(R.string.label_message_to_butler_uppercase))) {
                            showWriteMessageDialog();
                            button.setEnabled(true);
                            return null;
                        } else {
                            isInputEmpty = true;
                        }
                    }
                    // Empty name, surname or email stops the build whatever the service type.
                    if (inputType.equals(InputType.NAME)) {
                        showInfoMessageDialog(getString(R.string.message_user_first_name_empty));
                        button.setEnabled(true);
                        isInputEmpty = true;
                        return null;
                    } else if (inputType.equals(InputType.SURNAME)) {
                        showInfoMessageDialog(getString(R.string.message_user_last_name_empty));
                        button.setEnabled(true);
                        isInputEmpty = true;
                        return null;
                    } else if (inputType.equals(InputType.EMAIL)) {
                        showInfoMessageDialog(getString(R.string.message_email_empty));
                        button.setEnabled(true);
                        isInputEmpty = true;
                        return null;
                    } else if (service.type.equals(ServiceModuleType.LOL_REQUEST.name())) {
                        showInfoMessageDialog(getString(R.string.message_room_number_empty));
                        button.setEnabled(true);
                        isInputEmpty = true;
                        return null;
                    }
                }
            } else if (cell instanceof TimeCell) {
                // For reservations, the time cell's title picks the target field by matching the
                // uppercased required labels. A title that matches none of them is ignored.
                if (service.type.equals(ServiceModuleType.RESERVATION_REQUEST.name())) {
                    if (request.reservationRequest == null) {
                        request.reservationRequest = new ReservationRequest();
                    }

                    String title = ((TimeModel) ((TimeCell) cell).getItem()).title;
                    String dateTimeString = ((TimeCell) cell).getSelectedDateTimeString();

                    if (title.equals(getString(R.string.label_check_in_required).toUpperCase())) {
                        request.reservationRequest.checkInDate = dateTimeString;
                    } else if (title.equals(getString(R.string.label_check_out_required).toUpperCase())) {
                        request.reservationRequest.checkOutDate = dateTimeString;
                    } else if (title.equals(getString(R.string.label_birthdate_required).toUpperCase())) {
                        request.reservationRequest.birthdate = dateTimeString;
                    }
                } else {
                    // Other services take the selected time as dueAt only when the cell says a
                    // reservation can be made. Otherwise the build stops with the interval
                    // warning.
                    if (((TimeCell) cell).isReservationMakable()) {
                        final String selectedDate = ((TimeCell) cell).getSelectedDateTimeString();
                        request.dueAt = selectedDate;
                    } else {
                        showTimeIntervalWarning();
                        button.setEnabled(true);
                        return null;
                    }
                }
            } else if (cell instanceof MultipleChoiceListCell) {
                final HashMap<String, String> selectedMap = ((MultipleChoiceListCell) cell).getCheckedItemList();
                if (selectedMap.size() > 0) {
                    for (String key : selectedMap.keySet()) {
                        // The "other" check runs only while isInputEmpty is true and compares the
                        // entry's value case-insensitively with the "other" label. Such a choice
                        // without a note stops the build.
                        if (isInputEmpty) {
                            Set<String> set = new HashSet<>();
                            set.add(getString(R.string.label_other).toLowerCase());
                            if (selectedMap.get(key) != null && set.contains(selectedMap.get(key).toLowerCase())) {
                                showAdditionalNoteDialog();
                                button.setEnabled(true);
                                return null;
                            }
                        }
                        final CustomField customField = new CustomField();
                        customField.id = key;
                        // Each checked key is sent as a field with the value "1".
                        customField.value = "1";
                        customFields.add(customField);
                    }
                    request.customFieldList = customFields;
                } else {
                    // A multiple-choice list with nothing checked stops the build.
                    showSelectOneItemDialog();
                    button.setEnabled(true);
                    return null;
                }
            } else if (cell instanceof GearListCell) {
                final Map<String, Integer> gearCountMap = ((GearListCell) cell).getGearCountMap();
                if (gearCountMap.size() > 0) {
                    for (Map.Entry<String, Integer> entry : gearCountMap.entrySet()) {
                        final String key = entry.getKey();
                        final Integer value = entry.getValue();

                        // For reservations, numberOfPerson is overwritten on each entry, so the
                        // last entry the loop visits wins, while every entry still becomes a
                        // custom field.
                        if (service.type.equals(ServiceModuleType.RESERVATION_REQUEST.name())) {
                            if (request.reservationRequest == null) {
                                request.reservationRequest = new ReservationRequest();
                            }
                            request.reservationRequest.numberOfPerson = String.valueOf(value);
                        }

                        final CustomField customField = new CustomField();
                        customField.id = key;
                        customField.value = String.valueOf(value);
                        customFields.add(customField);
                    }
                    request.customFieldList = customFields;
                } else {
                    // An empty gear count map stops the build, just like an empty choice list.
                    showSelectOneItemDialog();
                    button.setEnabled(true);
                    return null;
                }
            } else if (cell instanceof SingleChoiceListCell) {
                // For buggy services, the chosen value becomes the field id with the value "1".
                // Otherwise the key/value pair is sent as is. A list with no choice adds nothing
                // and does not stop the build.
                final Boolean isBuggyService = service.type.equals(ServiceModuleType.BUGGY_SERVICE.name());
                for (Map.Entry<String, String> entry : ((SingleChoiceListCell) cell).getCheckedChoices().entrySet()) {
                    final String key = entry.getKey();
                    final String value = entry.getValue();

                    final CustomField customField = new CustomField();
                    if (!isBuggyService) {
                        customField.id = key;
                        customField.value = value;
                    } else {
                        customField.id = value;
                        customField.value = "1";
                    }
                    customFields.add(customField);
                }
                request.customFieldList = customFields;
            } else if (cell instanceof DropdownCell) {
                for (Map.Entry<String, String> entry : ((DropdownCell) cell).buildValueMap().entrySet()) {
                    final String key = entry.getKey();
                    final String value = entry.getValue();

                    final CustomField customField = new CustomField();
                    customField.id = key;
                    customField.value = value;

                    customFields.add(customField);
                }
                request.customFieldList = customFields;
            } else if (cell instanceof PhotoPickerCell) {
                // Files are attached only after an upload round. The list can contain empty
                // strings or the failure marker from uploads that did not succeed.
                if (imageUrlList.size() > 0) {
                    request.files = imageUrlList;
                }
            } else if (cell instanceof MultiComboCell) {
                for (Map.Entry<String, String> entry : ((MultiComboCell) cell).getSelectedValues().entrySet()) {
                    final String key = entry.getKey();
                    final String value = entry.getValue();

                    final CustomField customField = new CustomField();
                    customField.id = key;
                    customField.value = value;

                    customFields.add(customField);
                }
                request.customFieldList = customFields;
            }
        }
        // These common fields are set for every request that passed validation.
        request.serviceType = service.type;
        request.requesterId = LocalDataManager.getUserId();
        request.notificationOpened = "false";
        // The booking id is sent only when a stay is selected locally.
        if (LocalDataManager.getSelectedStay() != null) {
            request.bookingId = LocalDataManager.getSelectedStay().id;
        }
        request.hotelId = HotelHelper.getHotelId();

        // With no time chosen, dueAt becomes 15 minutes from now in the hotel's time zone, as
        // epoch seconds.
        if (TextUtils.isEmpty(request.dueAt)) {
            request.dueAt = DateUtil.toEpochSeconds(DateTime.now().plusMinutes(15)
                    .withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())));
        } else {
            final DateTime selectedDate = DateUtil.parseTimestamp(request.dueAt);
            // True when the chosen time is earlier than 15 minutes from now. At 10:00, a choice of
            // 10:05 is replaced with 10:15, while 10:30 is kept.
            final boolean isAfterNow = DateTime.now().plusMinutes(15).isAfter(selectedDate);
            if (isAfterNow) {
                request.dueAt = DateUtil.toEpochSeconds(DateTime.now().plusMinutes(15)
                        .withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())));
            }
        }
        request.serviceId = service.id;
        request.payable = service.payable;

        // One-time requests replace any note comment with a single comment carrying a generated
        // promotion code.
        if (service.type.equals(ServiceModuleType.ONE_TIME_REQUEST.name())) {
            // nextInt(900000) yields 0 to 899999, and adding 100000 gives a six-digit code from
            // 100000 to 999999.
            final String promoCode = String.valueOf(new SecureRandom().nextInt(900000) + 100000);
            final Comment comment = new Comment();
            comment.authorId = LocalDataManager.getUserId();
            comment.body = getString(R.string.message_one_time_request_promotion_code_comment, promoCode);
            List<Comment> comments = new ArrayList<>();
            comments.add(comment);
            request.comments = comments;
        }
        return request;
    }

    /**
     * Nothing is logged unless analytics is supported and the type is LAUNDRY. The event name is
     * the laundry_message name joined by "_" to the lowercased device name.
     */
    private void logLaundryMessageEvent(String serviceType) {
        if (!Config.isSupported()) {
            return;
        }
        if (TextUtils.isEmpty(serviceType)) {
            return;
        }
        if (serviceType.equals(ServiceModuleType.LAUNDRY.name())) {
            mFirebaseAnalytics.logEvent(Analytics.EventName.laundry_message.name() + "_" + DeviceUtils.getDeviceName().toLowerCase(), null);
        }
    }

    /**
     * This dialog and the three below share one shape: an app-name title, one message and an OK
     * button. Both listener callbacks only dismiss the dialog.
     */
    private void showAdditionalNoteDialog() {
        showInfoDialog(getSupportFragmentManager(), getString(R.string.app_name), getString(R.string.message_additional_note_required),
                getString(R.string.label_ok), null, new BaseActivity.OnInfoDialogListener() {
                    @Override
                    public void onPositiveClick(ConfirmationDialogFragment dialogFragment) {
                        dialogFragment.dismiss();
                    }

                    @Override
                    public void onNegativeClick(ConfirmationDialogFragment dialogFragment) {
                        dialogFragment.dismiss();
                    }
                });
    }

    /**
     * Shown when a choice list or gear list has nothing selected.
     */
    private void showSelectOneItemDialog() {
        showInfoDialog(getSupportFragmentManager(), getString(R.string.app_name), getString(R.string.message_should_select_one_item),
                getString(R.string.label_ok), null, new BaseActivity.OnInfoDialogListener() {
                    @Override
                    public void onPositiveClick(ConfirmationDialogFragment dialogFragment) {
                        dialogFragment.dismiss();
                    }

                    @Override
                    public void onNegativeClick(ConfirmationDialogFragment dialogFragment) {
                        dialogFragment.dismiss();
                    }
                });
    }

    /**
     * Same dialog with a message supplied by the caller, used for the empty name, surname, email
     * and room-number cases.
     */
    private void showInfoMessageDialog(String message) {
        showInfoDialog(getSupportFragmentManager(), getString(R.string.app_name), message,
                getString(R.string.label_ok), null, new BaseActivity.OnInfoDialogListener() {
                    @Override
                    public void onPositiveClick(ConfirmationDialogFragment dialogFragment) {
                        dialogFragment.dismiss();
                    }

                    @Override
                    public void onNegativeClick(ConfirmationDialogFragment dialogFragment) {
                        dialogFragment.dismiss();
                    }
                });
    }

    /**
     * Shown when the butler message note is left empty.
     */
    private void showWriteMessageDialog() {
        showInfoDialog(getSupportFragmentManager(), getString(R.string.app_name), getString(R.string.message_you_should_write_a_message),
                getString(R.string.label_ok), null, new BaseActivity.OnInfoDialogListener() {
                    @Override
                    public void onPositiveClick(ConfirmationDialogFragment dialogFragment) {
                        dialogFragment.dismiss();
                    }

                    @Override
                    public void onNegativeClick(ConfirmationDialogFragment dialogFragment) {
                        dialogFragment.dismiss();
                    }
                });
    }

    /**
     * Shows the container before animating the indicator in, and animates the indicator out before
     * hiding the container.
     */
    private void setLoadingVisible(boolean isVisible) {
        if (isVisible) {
            containerLoading.setVisibility(View.VISIBLE);
            loading.smoothToShow();
        } else {
            loading.smoothToHide();
            containerLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Starts one asynchronous upload. Each callback, success or failure, appends exactly one entry
     * to imageUrlList, so the round finishes once imageCount entries exist.
     */
    private void uploadImage(Image image) {
        setLoadingVisible(true);
        final Uri uri = image.getUri();
        // The current time in milliseconds is sent along with the upload.
        String timestamp = String.valueOf(System.currentTimeMillis());
        final String imageEncodedString = encodeImageToBase64(uri);
        ImageUpload imageUpload = new ImageUpload("image/jpeg", timestamp, imageEncodedString);

        final Call<ImageUploadResponse> uploadImageCall = RemoteDataManager.getInstance().uploadImage(imageUpload);
        uploadImageCall.enqueue(new Callback<ImageUploadResponse>() {
            @Override
            public void onResponse(Call<ImageUploadResponse> call, Response<ImageUploadResponse> response) {
                setLoadingVisible(false);
                // Stays empty when the response is unsuccessful or has no body, and that empty
                // string is still appended.
                String imageUrl = "";
                if (response.isSuccessful() && response.body() instanceof ImageUploadResponse) {
                    final ImageUploadResponse imageUploadResponse = response.body();
                    if (imageUploadResponse != null) {
                        imageUrl = imageUploadResponse.imageUrl;
                    }
                }
                // Appending on every outcome keeps the count check reachable. With 3 images, the
                // third callback to return, in whatever order, fires the listener.
                imageUrlList.add(imageUrl);
                if (imageUrlList.size() == imageCount) {
                    if (imageUploadListener != null) {
                        imageUploadListener.onUploadsComplete();
                    }
                }
            }

            @Override
            public void onFailure(Call<ImageUploadResponse> call, Throwable t) {
                t.printStackTrace();
                setLoadingVisible(false);

                // A fixed marker string takes the failed image's place in the list so the round
                // can still complete.
                imageUrlList.add("fail_to_upload_android");

                if (imageUrlList.size() == imageCount) {
                    if (imageUploadListener != null) {
                        imageUploadListener.onUploadsComplete();
                    }
                }
            }
        });
    }

    /**
     * For each PhotoPickerCell it sets the expected count and the completion listener, then starts
     * one upload per picked image. It is only called after hasPickedPhotos found images.
     */
    private void uploadImages() {
        for (SimpleCell cell : serviceDetailRecyclerView.getAllCells()) {
            if (cell instanceof PhotoPickerCell) {
                final List<Image> pickedImages = ((PhotoPickerCell) cell).images;
                // Set before any upload starts, so every callback compares against this round's
                // count.
                imageCount = pickedImages.size();
                setImageUploadListener(new ImageUploadListener() {
                    @Override
                    public void onUploadsComplete() {
                        submitService();
                    }
                });
                for (Image pickedImage : pickedImages) {
                    uploadImage(pickedImage);
                }
            }
        }
    }

    public void setImageUploadListener(ImageUploadListener listener) {
        this.imageUploadListener = listener;
    }

    /**
     * Single callback fired when the current upload round has reported all its images.
     */
    public interface ImageUploadListener {
        void onUploadsComplete();
    }

    /**
     * Builds a Delorean model with the interval warning text and an OK action and shows it through
     * DeloreanDialogFragment. The dialog can be cancelled.
     */
    public void showTimeIntervalWarning() {
        Delorean delorean = new Delorean();
        delorean.title = getString(R.string.app_name);
        delorean.description = getString(R.string.message_service_time_interval_warning);
        delorean.orientationType = DeloreanDialogFragment.OrientationType.VERTICAL;
        delorean.positiveActionTitle = getString(R.string.label_ok);
        delorean.isCancelable = true;

        final DeloreanDialogFragment deloreanDialogFragment = DeloreanDialogFragment.newInstance(delorean);
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved, at the risk of losing it on restore.
        getSupportFragmentManager().beginTransaction().add(deloreanDialogFragment, "").commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker runs in single mode, so only the first returned image is added, to every
        // PhotoPickerCell in the form.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            List<Image> images = ImagePicker.getImages(data);
            final List<SimpleCell> cells = serviceDetailRecyclerView.getAllCells();
            if (cells != null && cells.size() > 0) {
                for (SimpleCell cell : cells) {
                    if (cell instanceof PhotoPickerCell) {
                        ((PhotoPickerCell) cell).addImage(images.get(0));
                    }
                }
            }
        }

        // Called after the picker result is handled, so other results still reach the parent's
        // handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
