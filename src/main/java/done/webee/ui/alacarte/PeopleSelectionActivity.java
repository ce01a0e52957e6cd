/*
 * Lets the guest choose adult and child counts for a restaurant reservation slot, then submits the
 * reservation. onCreate reads the slot, restaurant, timezone, config, all-day flag and service id
 * from Parceler-wrapped intent extras, then builds two GearCell counters and a reserve ActionCell.
 * The counters write into one-element arrays that the request builder also reads, and both
 * counters cap the combined total by the slot's free seats and the configured maximum. On reserve,
 * a Request carrying two JSON custom fields is sent through RemoteDataManager. A success with no
 * message opens the form screen through Navigator and finishes; a message or an error shows a
 * dialog instead.
 */
package done.webee.ui.alacarte;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.data.model.CustomField;
import done.webee.data.model.Request;
import done.webee.data.model.ReservationSlot;
import done.webee.data.model.Restaurant;
import done.webee.data.model.alacarte.AlacarteConfig;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.ui.delorean.DeloreanUtil;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.service_detail.action.ActionCell;
import done.webee.ui.service_detail.action.ActionModel;
import done.webee.ui.service_detail.gear.GearCell;
import done.webee.ui.service_detail.gear.GearModel;
import done.webee.ui.service_list.ServiceModuleType;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;
import done.webee.util.RestErrorUtil;
import done.webee.util.RetrofitErrorUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PeopleSelectionActivity extends JesusActivity {

    @BindView(R.id.recyclerview_people_selection_list)
    SimpleRecyclerView simpleRecyclerView;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.container_loading)
    FrameLayout containerLoading;
    @BindView(R.id.textview_title_people_selection)
    TextView titlePeopleSelectionTextView;

    public String serviceId;
    private String restaurantId;
    private ReservationSlot reservationSlot;
    public String timezoneId;
    /**
     * Upper bound on adults plus children; handleData replaces it only when the config gives a
     * non-zero maxGuestCount.
     */
    private int maxReservablePersonCount = 8; // default value if not set in config
    /**
     * One-element arrays, so the anonymous listeners and the request builder share the same
     * mutable counts; index 0 holds the latest value reported by the matching GearCell.
     */
    private int[] guestCount;
    private int[] childrenCount;
    public AlacarteConfig config;
    public boolean isAllDay;

    @Override
    public boolean isToolbarEnable() {
        return true;
    }

    @Override
    public boolean isBackButtonEnable() {
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_people_selection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleData must run before initPeopleCells, because the counter listeners read
        // reservationSlot and maxReservablePersonCount.
        handleData();
        applyThemeColors();
        initPeopleCells();
    }

    private void initPeopleCells() {
        guestCount = new int[1];
        childrenCount = new int[1];
        // The adult counter's model starts at 1, but guestCount[0] stays 0 until the cell reports
        // a value through onCountChanged.
        GearModel gearModel = new GearModel("1", 1, getString(R.string.label_person_plural));
        GearCell gearCell = new GearCell(gearModel);
        gearCell.setOnGearCountChangeListener(new GearCell.OnGearCountChangeListener() {
            @Override
            public boolean canIncrease(String itemId, int currentNumber) {
                // An increase is allowed only while the current total is below both the slot's
                // availableSeats, parsed from its string form, and maxReservablePersonCount;
                // currentNumber is not used. Example: with 3 seats, a maximum of 8, 2 adults and 1
                // child, 3 > 3 is false, so neither counter can grow.
                return Integer.parseInt(reservationSlot.availableSeats) > guestCount[0] + childrenCount[0]
                        && guestCount[0] + childrenCount[0] < maxReservablePersonCount;
            }

            @Override
            public void onCountChanged(String itemId, int count) {
                guestCount[0] = count;
            }
        });
        simpleRecyclerView.addCell(gearCell);

        // The child counter starts at 0 and uses the same shared rule, so adults and children draw
        // on the same seats.
        GearModel gearModel2 = new GearModel("2", 0, getString(R.string.label_child_plural));
        GearCell gearCell2 = new GearCell(gearModel2);
        gearCell2.setOnGearCountChangeListener(new GearCell.OnGearCountChangeListener() {
            @Override
            public boolean canIncrease(String s, int i) {
                return Integer.parseInt(reservationSlot.availableSeats) > guestCount[0] + childrenCount[0]
                        && guestCount[0] + childrenCount[0] < maxReservablePersonCount;
            }

            @Override
            public void onCountChanged(String itemId, int count) {
                childrenCount[0] = count;
            }
        });
        simpleRecyclerView.addCell(gearCell2);

        ActionModel actionModel = new ActionModel(getString(R.string.label_reserve_uppercase));
        ActionCell actionCell = new ActionCell(actionModel);
        // The reserve click passes its Button along so the network callbacks can re-enable it.
        actionCell.setOnActionClickListener(this::onReserveClicked);

        simpleRecyclerView.addCell(actionCell);
    }

    private void onReserveClicked(Button button) {
        submitReservation(guestCount, childrenCount, button);
    }

    /**
     * The builder reads the count fields directly rather than these parameters; the length check
     * passes whenever initPeopleCells has created the arrays.
     */
    private void submitReservation(int[] guestCount, int[] childCount, final Button button) {
        if (guestCount.length == 1) {
            showLoading(true);
            sendReservationRequest(buildReservationRequest(), button);
        }
    }

    private Request buildReservationRequest() {
        // With no selected stay, the method returns null without building anything.
        Booking booking = LocalDataManager.getSelectedStay();
        if (booking == null) return null;

        Request request = new Request();
        request.serviceType = ServiceModuleType.ALACARTE_RESTAURANT_RESERVATION.name();
        request.hotelId = LocalDataManager.getSelectedHotel().id;
        request.requesterId = UserDataManager.getLoginToken();
        request.bookingId = booking.id;
        // The slot's date becomes the due time and the slot's id the reservation id.
        request.dueAt = reservationSlot.date;
        request.reservationId = reservationSlot.id;
        request.serviceId = this.serviceId;

        // Two custom fields carry JSON strings serialised with Gson. The first holds the
        // restaurant id, the name (only when HotelHelper finds the restaurant), the timezone id
        // and the all-day flag. The second holds the counts as strings. Example: 2 adults and 1
        // child give {"people_count":"2","children_count":"1"}.
        List<CustomField> customFieldList = new ArrayList<>();
        CustomField restaurantCustomField = new CustomField();
        JsonObject restaurantObject = new JsonObject();
        restaurantObject.addProperty("restaurant_id", restaurantId);
        Restaurant restaurant = HotelHelper.findRestaurantById(restaurantId);
        if (restaurant != null) {
            restaurantObject.addProperty("restaurant_name", restaurant.name);
        }
        restaurantObject.addProperty("timezone_id", timezoneId);
        restaurantObject.addProperty("all_day", isAllDay);
        restaurantCustomField.value = new Gson().toJson(restaurantObject);
        restaurantCustomField.id = "211";
        customFieldList.add(restaurantCustomField);

        CustomField peopleCountCustomField = new CustomField();
        JsonObject peopleCountObject = new JsonObject();
        peopleCountObject.addProperty("people_count", String.valueOf(guestCount[0]));
        peopleCountObject.addProperty("children_count", String.valueOf(childrenCount[0]));
        peopleCountCustomField.value = new Gson().toJson(peopleCountObject);
        peopleCountCustomField.id = "212";
        customFieldList.add(peopleCountCustomField);

        request.customFieldList = customFieldList;
        return request;
    }

    private void sendReservationRequest(Request request, final Button button) {
        showLoading(true);
        // Both callbacks hide the loading overlay and re-enable the button before anything else,
        // so every outcome leaves the screen usable again.
        RemoteDataManager.getInstance().submitRequest(request).enqueue(new Callback<Request>() {
            @Override
            public void onResponse(Call<Request> call, Response<Request> response) {
                showLoading(false);
                button.setEnabled(true);
                if (response.isSuccessful()) {
                    Request request = response.body();
                    if (request != null) {
                        // A successful response with a non-empty message is treated as a refusal:
                        // the message is shown and the screen stays open. A null body only hides
                        // the loading overlay.
                        if (!TextUtils.isEmpty(request.message)) {
                            showErrorDialog(request.message);
                            return;
                        }
                        // Hands the chosen counts, the restaurant, the created request's id, its
                        // custom fields and summary, and the config to the form screen, then
                        // finishes so that back does not return here.
                        Navigator.openAlacarteForm(PeopleSelectionActivity.this, guestCount[0], childrenCount[0], restaurantId, request.id, request.customFieldList, request.summary, config);
                        finish();
                    }
                } else {
                    String title = "";
                    String message = "";
                    // Only 400 and 500 error bodies are parsed for a title and message. Other
                    // codes, or a missing or unparsable body, leave both empty, and
                    // showErrorDialogWithTitle then falls back to the generic error text.
                    if (response.code() == 400 || response.code() == 500) {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            RetrofitErrorUtil.Error error = RetrofitErrorUtil.parseError(errorBody);
                            if (error != null) {
                                message = error.message;
                                title = error.title;
                            }
                        }
                    }
                    PeopleSelectionActivity.this.showErrorDialogWithTitle(title, message);
                }
            }

            @Override
            public void onFailure(Call<Request> call, Throwable t) {
                t.printStackTrace();
                showLoading(false);
                button.setEnabled(true);
                // RestErrorUtil turns the throwable into a user-facing message; an empty result
                // falls back to the generic error in showErrorDialog.
                RestErrorUtil errorUtil = new RestErrorUtil(PeopleSelectionActivity.this);
                final String errorMessage = errorUtil.getErrorMessage(t);
                showErrorDialog(errorMessage);
            }
        });
    }

    private void applyThemeColors() {
        titlePeopleSelectionTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
    }

    private void showErrorDialog(String message) {
        DeloreanDialogFragment dialogErrorFragment;
        if (!TextUtils.isEmpty(message)) {
            dialogErrorFragment = DeloreanDialogFragment.newInstance(new DeloreanUtil(this).createError(message));
        } else {
            dialogErrorFragment = DeloreanDialogFragment.newInstance(new DeloreanUtil(this).createErrorFromResource(R.string.message_generic_error));
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(dialogErrorFragment, null);
        // commitAllowingStateLoss lets a late network callback add the dialog even after the
        // activity has saved its state; in that case the dialog may not be restored.
        transaction.commitAllowingStateLoss();
    }

    private void showErrorDialogWithTitle(String title, String message) {
        DeloreanDialogFragment dialogErrorFragment;
        // The custom title is used only when both title and message are non-empty; otherwise the
        // generic resource error is shown, and a lone message is discarded.
        if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(title)) {
            dialogErrorFragment = DeloreanDialogFragment.newInstance(new DeloreanUtil(this).createDialog(title, message));
        } else {
            dialogErrorFragment = DeloreanDialogFragment.newInstance(new DeloreanUtil(this).createErrorFromResource(R.string.message_generic_error));
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(dialogErrorFragment, null);
        transaction.commitAllowingStateLoss();
    }

    private void showLoading(boolean loadingVisible) {
        // The overlay is shown only for a show request while the indicator is not already shown;
        // every other call, including show while already shown, takes the hide branch.
        if (loadingVisible && !loading.isShown()) {
            containerLoading.setVisibility(View.VISIBLE);
            loading.smoothToShow();
        } else {
            containerLoading.setVisibility(View.GONE);
            loading.smoothToHide();
        }
    }

    private void handleData() {
        // Each extra is unwrapped with Parceler and cast to its type, so the keys and types must
        // match what the launching code puts in; the all-day value is unboxed into a primitive
        // boolean.
        restaurantId = (String) Parcels.unwrap(getIntent().getParcelableExtra("alacarte_people_selection_restaurant_id"));
        reservationSlot = (ReservationSlot) Parcels.unwrap(getIntent().getParcelableExtra("alacarte_people_selection_reservation_slot"));
        timezoneId = (String) Parcels.unwrap(getIntent().getParcelableExtra("alacarte_people_selection_timezone_id"));
        config = (AlacarteConfig) Parcels.unwrap(getIntent().getParcelableExtra("alacarte_people_selection_config"));
        isAllDay = (Boolean) Parcels.unwrap(getIntent().getParcelableExtra("alacarte_people_selection_all_day"));
        serviceId = (String) Parcels.unwrap(getIntent().getParcelableExtra("alacarte_people_selection_service_id"));
        // A maxGuestCount of 0 counts as unset, so the default of 8 stays.
        if (config != null && config.maxGuestCount != 0) {
            maxReservablePersonCount = config.maxGuestCount;
        }
    }

    @Override
    public int navigationColor() {
        // Uses the same secondary generic colour as the title and the loading indicator.
        return LocalDataManager.getGenericColorSecondary();
    }
}
