/*
 * Reservation screen. It reads a Service and a Restaurant from the launching Intent and shows the
 * restaurant's reservation slots in an Epoxy list driven by CalendarioController. When the user
 * picks a day, onSlotSelected rebuilds the list with that index, so the time-slot row shows that
 * day's slots. The action button walks the list's models in order and gathers the chosen date,
 * time slot, party size and note into a Request, which sendRequest submits remotely. The reply
 * opens an info screen for success or failure, and success also finishes this activity.
 */
package done.webee.ui.calendario;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Comment;
import done.webee.data.model.CustomField;
import done.webee.data.model.Request;
import done.webee.data.model.Restaurant;
import done.webee.data.model.Service;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.ControlUtils;
import done.webee.util.DateUtil;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;
import done.webee.util.RetrofitErrorUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalendarioActivity extends JesusActivity implements CalendarioController.AdapterCallbacks {

    @BindView(R.id.epoxy_calendario)
    EpoxyRecyclerView calendarioEpoxy;

    @BindView(R.id.loading_calendario)
    AVLoadingIndicatorView loading;

    /**
     * Created in setupEpoxy. onClickActionButton reads its models, and onSlotSelected feeds it new
     * data.
     */
    CalendarioController controller;
    /**
     * Both come from Intent extras in handleData and stay null if an extra is absent. setupEpoxy
     * and onClickActionButton dereference them directly, so in practice both extras are required.
     */
    Service service;
    Restaurant restaurant;

    @Override
    protected boolean isToolbarEnable() {
        return true;
    }

    @Override
    protected boolean isBackButtonEnable() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_calendario;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupLoadingColor();

        // Must run before setupEpoxy, which reads restaurant.reservationSlotList.
        handleData();

        setupEpoxy();
    }


    private void setupEpoxy() {
        controller = new CalendarioController(this,this);
        // Index 0 selects the first day at start, which matches DayModel3 checking its first
        // button.
        controller.setData(restaurant.reservationSlotList,0);
        calendarioEpoxy.setController(controller);
    }

    private void setupLoadingColor() {
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
    }

    /**
     * Shows the indicator while a submit is in flight; both response paths hide it again.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            loading.smoothToShow();
        } else {
            loading.smoothToHide();
        }
    }

    private void handleData() {
        Intent intent = getIntent();
        if (intent != null) {

            // The extras are Parceler-wrapped, so Parcels.unwrap restores the model objects. The
            // keys must match the ones the launcher used.
            if (intent.hasExtra("calendario_data_service")) {
                service = (Service) Parcels.unwrap(intent.getParcelableExtra("calendario_data_service"));
            }
            if (intent.hasExtra("calendario_data_restaurant")) {
                restaurant = (Restaurant) Parcels.unwrap(intent.getParcelableExtra("calendario_data_restaurant"));
            }
        }
    }

    @OnClick(R.id.button_calendario_action)
    public void onClickActionButton() {
        // Models are visited in the order CalendarioController adds them, so the day model sets
        // date before the time-slot model is checked. An empty time slot shows a dialog and
        // returns without sending anything.
        Request request = new Request();
        List<CustomField> customFields = new ArrayList<>();
        String date = "";
        String timeSlot = "";

        for (EpoxyModel model : controller.getAdapter().getCopyOfModels()) {
            if (model instanceof  DayModel3_) {
                DayModel3_ selectedDay = (DayModel3_) model;
                date = selectedDay.getSelectedDate();

            } else if (model instanceof TimeSlotModel_) {
                TimeSlotModel_ timeSlotModel = (TimeSlotModel_) model;
                timeSlot = timeSlotModel.getSelectedTimeSlot();
                if(TextUtils.isEmpty(timeSlot)) {
                    showInfoDialog(getResources().getString(R.string.app_name),getResources().getString(R.string.message_empty_time));
                    return;
                }

            } else if (model instanceof PeopleCountModel_) {
                PeopleCountModel_ peopleCountModel = (PeopleCountModel_) model;
                String peopleCount = peopleCountModel.getPeopleCount();

                // Position 0 of the service's custom fields is treated as the restaurant field and
                // position 1 as the party-size field. With fewer than two entries, get throws
                // IndexOutOfBoundsException.
                CustomField restaurantCustomField = service.customFields.get(0);
                CustomField countCustomField = service.customFields.get(1);

                CustomField restaurantTime = new CustomField();
                restaurantTime.id = restaurantCustomField.id;
                // Stores the restaurant's id as the value, under the id of the service's first
                // custom field.
                restaurantTime.value = restaurant.id;

                CustomField peopleCountField = new CustomField();
                peopleCountField.id = countCustomField.id;
                peopleCountField.value = peopleCount;
                customFields.add(restaurantTime);
                customFields.add(peopleCountField);
            } else if (model instanceof NoteModel_) {
                NoteModel_ noteModel = (NoteModel_) model;
                String body = noteModel.getNote();
                // An empty note adds no comment, so request.comments keeps whatever a new Request
                // holds.
                if (!TextUtils.isEmpty(body)) {
                    Comment comment = new Comment();
                    comment.authorId = UserDataManager.getLoginToken();
                    comment.body = body;
                    List<Comment> comments = new ArrayList<>();
                    comments.add(comment);
                    request.comments = comments;
                }

            }
        }


        request.serviceType = service.type;
        request.requesterId = UserDataManager.getLoginToken();
        // bookingId is filled only when a stay is currently selected.
        if(LocalDataManager.getSelectedStay() != null)
            request.bookingId = LocalDataManager.getSelectedStay().id;
        request.hotelId = HotelHelper.getHotelId();
        request.dueAt = buildDueDate(date, timeSlot);
        request.serviceId = service.id;
        request.customFieldList = customFields;
        sendRequest(request);
    }

    /**
     * Parses the day timestamp in the hotel zone, replaces its hour and minute with the parts of
     * time, and returns epoch seconds. For example, "19:30" sets hour 19 and minute 30 on the
     * chosen day. The split runs before the null check, so time must contain a colon even on the
     * fallback path, or parts[1] throws. If the timestamp does not parse to a DateTime, the
     * current moment is used and the time argument is ignored.
     */
    public String buildDueDate(String timestamp, String time) {

        DateTime dateTime = DateUtil.parseTimestampInHotelZone(timestamp);
        String[] parts = time.split(":");
        String hour = parts[0];
        String minute = parts[1];

        if (dateTime != null) {

            Calendar calendar = DateUtil.toCalendar(dateTime);
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
            calendar.set(Calendar.MINUTE, Integer.parseInt(minute));

            return DateUtil.toEpochSeconds(new DateTime(calendar));
        }

        return DateUtil.toEpochSeconds(DateTime.now());
    }

    /**
     * Submits asynchronously through Retrofit. On Android its callbacks arrive on the main thread,
     * so they can touch the views and open screens.
     */
    public void sendRequest(Request request) {
        setLoading(true);
        RemoteDataManager.getInstance().submitRequest(request).enqueue(new Callback<Request>() {
            @Override
            public void onResponse(Call<Request> call, Response<Request> response) {
                setLoading(false);
                // A successful response with a null body only hides the loader; no screen opens.
                if (response.isSuccessful()) {
                    Request requestResult = response.body();

                    if (requestResult != null) {
                        showRequestSuccess(requestResult);
                    }
                } else {
                    String code = "";
                    String msg = "";

                    // Only a 400 response has its error body parsed for a title and message. Any
                    // other failure passes empty strings, which showErrorDialog replaces with
                    // default texts.
                    if (response.code() == 400) {
                        ResponseBody errorBody = response.errorBody();

                        if (errorBody != null) {
                            RetrofitErrorUtil.Error error = RetrofitErrorUtil.parseError(errorBody);

                            if (error != null) {
                                code = error.title;
                                msg = error.message;
                            }
                        }
                    }

                    showErrorDialog(code, msg);
                }
            }

            @Override
            public void onFailure(Call<Request> call, Throwable t) {
                t.printStackTrace();
                showErrorDialog("", t.getMessage());
                setLoading(false);
            }
        });
    }

    /**
     * Empty arguments fall back to string resources, so the failure screen always shows a title
     * and a message.
     */
    public void showErrorDialog(String code, String message) {
        message = TextUtils.isEmpty(message) ? getString(R.string.message_error_creating_request) : message;

        code = TextUtils.isEmpty(code) ? getString(R.string.label_error_uppercase) : code;
        Navigator.openInfo(this, InfoActivity.InfoType.REQUEST_FAIL, code, message, null, "");
    }

    /**
     * The title comes from the service name and the message from request.result, with empty values
     * becoming "". The awaiting-approval warning is added only when ControlUtils flags the
     * service. finish removes this screen, so going back from the info screen skips it.
     */
    public void showRequestSuccess(Request request) {
        String title = service.name;
        title = TextUtils.isEmpty(title) ? "" : title;

        String message = request.result;
        message = TextUtils.isEmpty(message) ? "" : message;

        String awaitingApprovalMsg = ControlUtils.isAwaitingApprovalBooking(service) ? getString(R.string.message_awaiting_approval_accommodation_warning) : "";

        Navigator.openInfo(this, InfoActivity.InfoType.REQUEST_SUCCESS, title, message, getString(R.string.label_inbox_uppercase), awaitingApprovalMsg);
        finish();
    }

    @Override
    protected int navigationColor() {
        return R.color.colorAccent;
    }

    /**
     * The day picker reports the chosen position. Passing it as the selected index makes the
     * controller show that day's time slots.
     */
    @Override
    public void onSlotSelected(int adapterPosition) {
        controller.setData(restaurant.reservationSlotList,adapterPosition);
    }
}
