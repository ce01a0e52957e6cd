package done.webee.util;

import android.text.TextUtils;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.UpdateAttributesHandler;

import done.webee.R;
import done.webee.base.BaseActivity;
import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.data.model.OracleBooking;
import done.webee.data.model.OracleConfig;
import done.webee.data.model.OracleSetting;
import done.webee.ui.oracle.OracleBookingDialog;
import done.webee.ui.oracle.OracleMissingInformationDialog;
import done.webee.ui.stay_list.BookingStatus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the signed-in user's stays at the selected hotel in step with the backend. Made per use;
 * the last one made is instance. With an Oracle config for the hotel and no valid stay, a manager
 * made with searchOracle asks the guest for the details to find the stay in Oracle.
 */
public class AccommodationManager {

    public static AccommodationManager instance;
    /** The Oracle config of the selected hotel, null when Oracle is off for it. */
    public static OracleConfig oracleConfig;

    private final BaseActivity activity;
    private final boolean searchOracle;
    private OnAccommodationListener onAccommodationListener;
    private OracleProcessListener oracleProcessListener;
    private boolean isLoading;

    public AccommodationManager(BaseActivity activity, boolean searchOracle) {
        this.activity = activity;
        this.searchOracle = searchOracle;
        instance = this;
        oracleConfig = findOracleConfig();
        loadAccommodations(null);
    }

    private static OracleConfig findOracleConfig() {
        List<OracleSetting> oracleSettings = LocalDataManager.getOracleSettings();
        if (oracleSettings != null) {
            for (OracleSetting oracleSetting : oracleSettings) {
                if (HotelHelper.getHotelId().equals(oracleSetting.hotelId)) return oracleSetting.config;
            }
        }
        return null;
    }

    public void setOracleProcessListener(OracleProcessListener oracleProcessListener) {
        this.oracleProcessListener = oracleProcessListener;
    }

    /**
     * Stores the valid and the invalid stays apart and gives the listener the valid ones. A call
     * while a load runs only sets the listener for that load.
     */
    public void loadAccommodations(OnAccommodationListener listener) {
        onAccommodationListener = listener;
        if (isLoading) return;
        isLoading = true;
        RemoteDataManager.getInstance().getBookings(HotelHelper.getHotelId(), UserDataManager.getLoginToken()).enqueue(new Callback<List<Booking>>() {
            @Override
            public void onResponse(Call<List<Booking>> call, Response<List<Booking>> response) {
                isLoading = false;
                if (!response.isSuccessful() || response.body() == null) {
                    RetrofitErrorUtil.Error error = response.errorBody() != null ? RetrofitErrorUtil.parseError(response.errorBody()) : null;
                    onError(error != null ? error.message : activity.getString(R.string.message_generic_error));
                    return;
                }
                List<Booking> accommodations = new ArrayList<>();
                List<Booking> invalidBookings = new ArrayList<>();
                for (Booking booking : response.body()) {
                    (BookingStatus.invalid_booking.name().equals(booking.status) ? invalidBookings : accommodations).add(booking);
                }
                LocalDataManager.saveStayList(accommodations);
                LocalDataManager.saveInvalidBookingList(invalidBookings);
                if (onAccommodationListener != null) onAccommodationListener.onSuccess(accommodations);
                if (accommodations.isEmpty() && searchOracle && oracleConfig != null && !activity.isSavedInstanceStateDone()) {
                    askOracleDetails();
                }
            }

            @Override
            public void onFailure(Call<List<Booking>> call, Throwable t) {
                isLoading = false;
                onError(new RestErrorUtil(activity).getErrorMessage(t));
            }
        });
    }

    private void onError(String message) {
        if (onAccommodationListener != null) onAccommodationListener.onError(message);
    }

    private void askOracleDetails() {
        OracleMissingInformationDialog dialog = OracleMissingInformationDialog.newInstance();
        dialog.setOnDialogListener(new OracleMissingInformationDialog.OnDialogListener() {
            @Override
            public void onSkip() {
            }

            @Override
            public void onContinue(String email, String roomNumber, String checkInDate) {
                searchOracleBooking(email, roomNumber, checkInDate);
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "");
    }

    /**
     * By check-in date and room when a room is given, else by email. A found stay is shown and
     * the stays are loaded again, now with it.
     */
    private void searchOracleBooking(String email, String roomNumber, String checkInDate) {
        if (oracleProcessListener != null) oracleProcessListener.onProcessStarted();
        String firstName = UserDataManager.getName();
        Call<List<OracleBooking>> call = TextUtils.isEmpty(roomNumber)
                ? RemoteDataManager.getInstance().getOracleBookingsByGuest(email, firstName)
                : RemoteDataManager.getInstance().getOracleBookings(checkInDate, roomNumber, firstName);
        call.enqueue(new Callback<List<OracleBooking>>() {
            @Override
            public void onResponse(Call<List<OracleBooking>> call, Response<List<OracleBooking>> response) {
                if (oracleProcessListener != null) oracleProcessListener.onProcessFinished();
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    if (!activity.isSavedInstanceStateDone())
                        OracleBookingDialog.newInstance(response.body().get(0)).show(activity.getSupportFragmentManager(), OracleBookingDialog.ORACLE_BOOKING_TAG);
                    linkOracleBooking(response.body().get(0));
                } else {
                    showOracleError();
                }
            }

            @Override
            public void onFailure(Call<List<OracleBooking>> call, Throwable t) {
                if (oracleProcessListener != null) oracleProcessListener.onProcessFinished();
                showOracleError();
            }
        });
    }

    /**
     * Links the found stay to the guest: its Oracle profile id goes to the user's custom:oracleId
     * (check-out and the invoice read it), the backend ties the reservation to the user, and the
     * stays are loaded again, now with it.
     */
    private void linkOracleBooking(OracleBooking booking) {
        CognitoUserAttributes attributes = new CognitoUserAttributes();
        attributes.addAttribute("custom:oracleId", booking.oracleId);
        UserDataManager.getInstance().getCognitoUser().updateAttributesInBackground(attributes, new UpdateAttributesHandler() {
            @Override
            public void onSuccess(List<CognitoUserCodeDeliveryDetails> attributesVerificationList) {
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
            }
        });
        RemoteDataManager.getInstance().getOracleBookingsByReservation(booking.oracleId).enqueue(new Callback<List<OracleBooking>>() {
            @Override
            public void onResponse(Call<List<OracleBooking>> call, Response<List<OracleBooking>> response) {
                if (!response.isSuccessful()) showOracleError();
                loadAccommodations(onAccommodationListener);
            }

            @Override
            public void onFailure(Call<List<OracleBooking>> call, Throwable t) {
                showOracleError();
            }
        });
    }

    private void showOracleError() {
        if (!activity.isSavedInstanceStateDone()) {
            activity.showInfoDialog(AppUtils.getAppName(), activity.getString(R.string.message_oracle_generic_error));
        }
    }

    public interface OnAccommodationListener {
        void onSuccess(List<Booking> accommodations);

        void onError(String message);
    }

    public interface OracleProcessListener {
        void onProcessStarted();

        void onProcessFinished();
    }
}
