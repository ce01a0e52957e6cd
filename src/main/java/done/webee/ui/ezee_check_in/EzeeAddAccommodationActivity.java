/*
 * Lets a user enter a reservation number, either to add a new booking for a hotel or to change the
 * number on an existing booking, depending on which intent extra started the screen. onCreate
 * reads the extras, styles and labels the views, and sets up a Saripaar Validator. Tapping the
 * action button runs validation, and on success a create or update call is sent through
 * RemoteDataManager. While a call is pending, the loading overlay is shown and the form is
 * disabled. The callbacks then reset them and show an error dialog, a warning for bookings the
 * server marks invalid, or a success alert that leads to finishing with RESULT_OK.
 */
package done.webee.ui.ezee_check_in;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.base.BaseActivity;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.event.OnRefreshStayListEvent;
import done.webee.ui.delorean.Delorean;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.ui.dialog.ConfirmationDialogFragment;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.stay_list.BookingStatus;
import done.webee.util.StyleUtil;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

public class EzeeAddAccommodationActivity extends JesusActivity implements Validator.ValidationListener {
    @BindView(R.id.edittext_ezee_booking_reservation_no)
    @NotEmpty(emptyText = "Please fill reservation no field.")
    MaterialEditText reservationNoEditText;

    @BindView(R.id.button_add_new_reservation_action)
    Button addReservationButton;

    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    @BindView(R.id.container_loading)
    FrameLayout containerLoading;

    @BindView(R.id.textview_add_edit_stay_title)
    TextView titleTextView;

    @BindView(R.id.textview_add_accommodation_subtitle)
    TextView subTitleTextView;

    /**
     * Built in initValidator with this activity as both controller and listener, so it checks the
     * annotated field above.
     */
    Validator validator;

    /**
     * readIntentExtras sets at most one of hotelId and booking; a non-null booking puts the screen
     * in update mode everywhere it is checked.
     */
    private String hotelId;
    private Booking booking;

    @Override
    public int getLayout() {
        return R.layout.ezee_add_accommotion;
    }

    @Override
    public boolean isBackButtonEnable() {
        return true;
    }

    @Override
    public boolean isToolbarEnable() {
        return true;
    }

    @Override
    public int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // If both extras are present, the hotel id wins and the screen opens in add mode.
            if (intent.hasExtra("add_reservation_hotel_id")) {
                hotelId = getIntent().getStringExtra("add_reservation_hotel_id");
            } else if (intent.hasExtra("add_reservation_booking")) {
                Bundle extras = getIntent().getExtras();
                Objects.requireNonNull(extras);
                // The booking arrives as a Parceler-wrapped Parcelable and is unwrapped back into
                // a Booking.
                booking = Parcels.unwrap(extras.getParcelable("add_reservation_booking"));
            }
        }
    }

    private void fillReservationNo(Booking booking) {
        String ezeeId = booking.ezeeId;
        reservationNoEditText.setText(ezeeId);
    }

    private void setupViews() {
        titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
        addReservationButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
        reservationNoEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        // Add and update modes differ here only in the title and button labels.
        if (booking != null) {
            titleTextView.setText(getString(R.string.label_update_accommondation_uppercase));
            addReservationButton.setText(getString(R.string.label_update_accommondation_uppercase));
        } else {
            titleTextView.setText(getString(R.string.label_add_accommondation_details_uppercase));
            addReservationButton.setText(getString(R.string.label_add_accommondation_uppercase));
        }

    }

    private void initValidator() {
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @OnClick(R.id.button_add_new_reservation_action)
    public void onClickAddReservationButton() {
        // Results come back through onValidationSucceeded or onValidationFailed, since this
        // activity is the validator's listener.
        validator.validate();
    }

    private void finishAfterAdd() {
        // Posted as a sticky event, so a stay list that subscribes later still receives the
        // refresh; the update path posts no event.
        EventBus.getDefault().postSticky(new OnRefreshStayListEvent(true));
        setContainerVisible(false);
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void finishAfterUpdate() {
        setContainerVisible(false);
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The dialog has only an OK button, and tapping it finishes with RESULT_OK, the same result as
     * a successful save.
     */
    private void showWarningDialog(String message, boolean addFlag) {
        DeloreanDialogFragment dialogFragment = DeloreanDialogFragment.newInstance(new Delorean(getString(R.string.app_name),
                message,
                getString(R.string.label_ok),
                null,
                DeloreanDialogFragment.OrientationType.VERTICAL, false));
        dialogFragment.setOnClickListener(new DeloreanDialogFragment.OnClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                setResult(Activity.RESULT_OK);
                setContainerVisible(false);
                dialog.dismiss();
                finish();
            }

            @Override
            public void onNegativeClick(Dialog dialog) {

            }
        });
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(dialogFragment, null);
        // commitAllowingStateLoss lets the dialog be added even when a network callback arrives
        // after the activity has saved its state, where commit would throw.
        ft.commitAllowingStateLoss();
    }

    public void submitNewBooking(Booking booking) {
        // The overlay and the disabled form block a second submission until one of the callbacks
        // runs.
        setContainerVisible(true);
        setLoadingVisible(true);
        setFormEnabled(false);
        // enqueue sends the request in the background, and Retrofit on Android delivers the
        // callbacks on the main thread, so the views can be changed inside them.
        RemoteDataManager.getInstance().createBooking(booking).enqueue(new Callback<Booking>() {
            @Override
            public void onFailure(Call<Booking> call, Throwable t) {
                t.printStackTrace();
                setLoadingVisible(false);
                setContainerVisible(false);
                setFormEnabled(true);
                showAddErrorDialog(t.getMessage());
            }

            @Override
            public void onResponse(Call<Booking> call, Response<Booking> response) {
                // The form is re-enabled for every response, but on success the overlay stays
                // visible until finishAfterAdd hides it.
                setLoadingVisible(false);
                setFormEnabled(true);
                if (response.isSuccessful()) {
                    handleAddResponse(response.body());
                } else {
                    setContainerVisible(false);
                    // Status mapping: 400 gives the data-inconsistency message, 500 and 502 give
                    // the technical message, and any other non-2xx code, such as 404, gives a
                    // fixed text.
                    if (response.code() == 400) {
                        showAddErrorDialog(getString(R.string.label_add_accommodation_error_data_inconsistency));
                    } else if ((response.code() == 500 || response.code() == 502)) {
                        showAddErrorDialog(getString(R.string.label_add_accommodation_technical_error));
                    } else {
                        showAddErrorDialog("Add reservation error.");
                    }
                }
            }
        });
    }

    public void submitBookingUpdate(String bookingId, Booking booking) {
        // The outgoing booking is marked awaiting_approval; apart from that it carries only the
        // newly typed ezeeId.
        booking.status = "awaiting_approval";
        setLoadingVisible(true);
        setContainerVisible(true);
        setFormEnabled(false);
        RemoteDataManager.getInstance().updateBooking(bookingId, booking).enqueue(new Callback<Booking>() {

            @Override
            public void onFailure(Call<Booking> call, Throwable t) {
                t.printStackTrace();
                setLoadingVisible(false);
                setFormEnabled(true);
                setContainerVisible(false);
                showUpdateErrorDialog(t.getMessage());
            }

            @Override
            public void onResponse(Call<Booking> call, Response<Booking> response) {
                setLoadingVisible(false);
                setFormEnabled(true);
                setContainerVisible(false);
                if (response.isSuccessful()) {
                    handleUpdateResponse(response.body());
                } else {
                    setContainerVisible(false);
                    // Update errors reuse the add messages; here only 500 maps to the technical
                    // message, so a 502 gets the fixed text.
                    if (response.code() == 400) {
                        showAddErrorDialog(getString(R.string.label_add_accommodation_error_data_inconsistency));
                    } else if (response.code() == 500) {
                        showAddErrorDialog(getString(R.string.label_add_accommodation_technical_error));
                    } else {
                        showAddErrorDialog("Add reservation error.");
                    }
                }
            }
        });
    }


    public void handleAddResponse(Booking booking) {
        // The outcome depends on the status the server returns, compared against the name of
        // BookingStatus.invalid_booking.
        if (booking.status.equals(BookingStatus.invalid_booking.name())) {
            showWarningDialog(getString(R.string.message_add_accommondation_warning), true);
        } else {
            // finishAfterAdd is handed to showAlerter as a callback rather than called here.
            showAlerter(getString(R.string.app_name), getString(R.string.message_add_accommodation_success), () -> finishAfterAdd());
        }
    }

    public void handleUpdateResponse(Booking booking) {
        // Clears the locally selected stay when its id equals the id of the returned booking.
        if (LocalDataManager.getSelectedStay().id.equals(booking.id))
            LocalDataManager.clearSelectedStay();
        if (booking.status.equals(BookingStatus.invalid_booking.name())) {
            showWarningDialog(getString(R.string.message_update_accommondation_warning), false);
        } else {
            showAlerter(getString(R.string.label_update_accommondation), getString(R.string.message_update_accommondation_success), () -> finishAfterUpdate());
        }
    }

    /**
     * The new booking links the current user and the hotel from the intent; hotelId is null when
     * the screen was started without that extra.
     */
    public Booking buildNewBooking() {
        Booking booking = new Booking();
        booking.userId = LocalDataManager.getUserId();
        booking.hotelId = hotelId;
        booking.ezeeId = reservationNoEditText.getText().toString();
        return booking;
    }

    /**
     * Only ezeeId is set; the id of the existing booking is passed separately as the first
     * argument to updateBooking.
     */
    public Booking buildUpdateBooking() {
        Booking booking = new Booking();
        booking.ezeeId = reservationNoEditText.getText().toString();
        return booking;
    }

    public void setLoadingVisible(boolean visible) {
        if (visible)
            loading.smoothToShow();
        else
            loading.smoothToHide();
    }

    public void setFormEnabled(boolean enable) {
        reservationNoEditText.setEnabled(enable);
        addReservationButton.setEnabled(enable);
    }

    public void setContainerVisible(boolean visible) {
        if (visible)
            containerLoading.setVisibility(View.VISIBLE);
        else
            containerLoading.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        setupViews();
        initValidator();
        setLoadingVisible(false);
        setContainerVisible(false);
        setFormEnabled(true);
        if (booking != null) fillReservationNo(booking);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failing field gets its collated message as the MaterialEditText error; errors on
        // any other type of view are not shown.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            if (view instanceof MaterialEditText) {
                ((MaterialEditText) view).setError(message);
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // The existing booking's id is paired with a fresh Booking that holds only the typed
        // number.
        if (booking != null) {
            submitBookingUpdate(booking.id, buildUpdateBooking());
        } else {
            submitNewBooking(buildNewBooking());
        }
    }

    /**
     * Add and update errors both end in the same info dialog.
     */
    public void showAddErrorDialog(String message) {
        showErrorDialog(message);
    }

    public void showUpdateErrorDialog(String message) {
        showErrorDialog(message);
    }

    public void showErrorDialog(String message) {
        // Both buttons only dismiss the dialog, and the form, already re-enabled by the callback,
        // is ready for another try.
        showInfoDialog(getSupportFragmentManager(), getString(R.string.app_name), message, getString(R.string.label_ok), null, new BaseActivity.OnInfoDialogListener() {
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
}
