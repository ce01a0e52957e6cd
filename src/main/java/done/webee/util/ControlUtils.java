/*
 * Gates the use of hotel services behind a series of checks that each show their own prompt when
 * they fail. Callers use canUseServiceWithLocation or canUseServiceWithWifi, which run the checks
 * in a fixed order and stop at the first failure, so the user sees at most one prompt. The checks
 * are sign-in state, device location or the hotel Wi-Fi name, and whether the selected stay and
 * the service's flags allow use. All state is read from shared singletons such as
 * LocalDataManager, LocationUtil and UserDataManager. Any method that shows a dialog casts the
 * context to BaseActivity, so callers must pass such an activity.
 */
package done.webee.util;

import android.content.Context;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import done.webee.R;
import done.webee.base.BaseActivity;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.config.Config;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.data.model.Service;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.service_list.ServiceModuleType;
import done.webee.ui.stay_list.BookingStatus;

public class ControlUtils {

    /**
     * Check whether the selected booking allows using the service
     *
     * @param context Activity context where this method called
     * @return boolean whether the service can be used
     */

    private static boolean checkServiceAvailability(Context context, String serviceType, String serviceID) {
        // These defaults apply when no service is found: the service then requires an
        // accommodation, and awaiting-approval bookings are allowed.
        boolean isAccommodationNotRequired = false;
        String isAwaitingApprovalNotAllowed = "0";

        Booking selectedBooking = LocalDataManager.getSelectedStay();
        // A non-empty ID takes precedence. If the ID is given but matches nothing, the type is not
        // tried and the defaults stay.
        if (!TextUtils.isEmpty(serviceID)) {
            Service service = HotelHelper.findServiceById(serviceID);
            if (service != null) {
                isAccommodationNotRequired = service.isAccommodationNotRequired;
                isAwaitingApprovalNotAllowed = service.isAwaitingApprovalNotAllowed;
                // The flag arrives as a string. It is normalised to "0" so the equals("1") test
                // further down never runs on null.
                if (isAwaitingApprovalNotAllowed == null) {
                    isAwaitingApprovalNotAllowed = "0";
                }
            }
        } else if (ServiceModuleType.getEnums().contains(serviceType)) {
            // The getEnums membership check above keeps valueOf from throwing
            // IllegalArgumentException on an unknown type name.
            Service service = HotelHelper.findServiceByType(ServiceModuleType.valueOf(serviceType));
            if (service != null) {
                isAccommodationNotRequired = service.isAccommodationNotRequired;
                isAwaitingApprovalNotAllowed = service.isAwaitingApprovalNotAllowed;
                if (isAwaitingApprovalNotAllowed == null) {
                    isAwaitingApprovalNotAllowed = "0";
                }
            }
        }

        // With no selected stay, only services flagged as not needing an accommodation pass. Every
        // other service prompts the user to add one.
        if (selectedBooking == null && !isAccommodationNotRequired) {
            String message;
            // The prompt text depends on the stored redeem code. One specific code gets a fixed
            // English sentence instead of the localised resource.
            if (LocalDataManager.getRedeemCode().equals("156156")) {
                message = "Please add your address to use this service.";
            } else {
                message = context.getString(R.string.message_provide_your_accommondation_detail);
            }
            // For this other code a warning dialog replaces the booking alert, and the message
            // built above is not used.
            if (LocalDataManager.getRedeemCode().equals("419442")) {
                ((BaseActivity) context).showInfoDialog2(
                        context.getString(R.string.label_warning_uppercase),
                        context.getString(R.string.label_add_accommodation_card_empty_state_title),
                        context.getString(R.string.label_ok),
                        null,
                        DeloreanDialogFragment.OrientationType.HORIZONTAL,
                        true
                );
            } else {
                Navigator.openAlertBooking(context, message);
            }
            return false;
        }

        // A stay passes only as hotel_guest, or as awaiting_approval when the service's flag is
        // not "1". For example, awaiting_approval with flag "0" passes, the same stay with flag
        // "1" shows the dialog, and any other status always fails.
        if (selectedBooking != null &&
                ((!selectedBooking.status.equals(BookingStatus.hotel_guest.name()) &&
                        !selectedBooking.status.equals(BookingStatus.awaiting_approval.name()))
                        ||
                        (selectedBooking.status.equals(BookingStatus.awaiting_approval.name()) &&
                                isAwaitingApprovalNotAllowed.equals("1")))
        ) {
            ((BaseActivity) context).showInfoDialog(
                    AppUtils.getAppName(),
                    context.getString(R.string.message_use_this_service_when_accomondation_starts)
            );
            return false;
        }

        // Reached when the stay's status allows the service, or when there is no stay and the
        // service needs no accommodation.
        return true;
    }


    /**
     * Check whether user is in the hotel
     *
     * @param context Activity context where this method called
     * @return boolean whether user is in the hotel location
     */

    public static boolean isLocationAvailable(Context context, String isLocationRequired) {
        // Without a loaded config this returns false and shows nothing to the user.
        boolean isLocationAvailable = false;
        Config config = LocalDataManager.getConfig();

        if (config != null) {


            // Only the exact string "true" demands a location check. Null, empty or any other
            // value counts as available.
            if (!TextUtils.isEmpty(isLocationRequired) && isLocationRequired.equals("true")) {

                // This reads the shared LocationUtil flag, which is also cleared further down.
                if (LocationUtil.isGpsEnabled) {

                    if (LocationUtil.hasLocationPermission()) {

                        // The user is inside the hotel's range, which is the only path through the
                        // location checks that returns true.
                        if (LocationUtil.isInHotelRange()) {
                            isLocationAvailable = true;
                        } else {
                            // Not in range because no fix exists yet. Clearing the GPS flag sends
                            // the next call through the isLocationUsable branch while the activity
                            // fetches a location.
                            if (LocationUtil.currentLocation == null) {
                                LocationUtil.isGpsEnabled = false;
                                isLocationAvailable = false;
                                ((BaseActivity) context).getLocation();
                            } else {
                                ((BaseActivity) context).showLocationNotInRangeDialog();
                            }
                        }
                    } else {
                        // Missing permission shows the location alert and returns false.
                        Navigator.openAlertLocation(context);
                    }
                } else {
                    // GPS is off: the activity is asked to handle it and the check fails for this
                    // call.
                    isLocationAvailable = false;
                    ((BaseActivity) context).isLocationUsable();
                }
            } else {
                // The service does not need a location, so only a loaded config is needed for it
                // to pass.
                isLocationAvailable = true;
            }
        }

        return isLocationAvailable;
    }

    private static boolean isWifiOrLocationAvailable(Context context, String serviceName) {
        // On API 27 and above, reading the connected network's name depends on location
        // permission, so that permission is checked before the SSID comparison.
        if (Build.VERSION.SDK_INT >= 27) {
            if (LocalDataManager.getConfig() != null) {
                if (LocationUtil.hasLocationPermission()) {
                    return isHotelWifiConnected(context, serviceName);
                } else {
                    Navigator.openAlertLocation(context);
                }
            }
        } else {
            return isHotelWifiConnected(context, serviceName);
        }

        // Reached after the permission alert, or on API 27 and above when no config is loaded.
        return false;
    }

    /**
     * Returns true when a user is logged in. Otherwise it opens the sign-in alert and returns
     * false.
     */
    public static boolean requireSignIn(Context context) {
        if (isUserSignedIn()) {
            return true;
        } else {
            Navigator.openAlertSignIn(context, context.getString(R.string.label_you_need_to_sign_in_use_this_service));
            return false;
        }
    }

    private static boolean isHotelWifiConnected(Context context, String serviceDataManager) {
        // serviceDataManager is passed unchanged to the failure screen as its third argument.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        String currentSSID = "";
        // The SSID is only read once the connection has fully completed. Before that it stays
        // empty and cannot match a configured name.
        if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
            // The platform returns the name wrapped in quotes. The regex strips one leading and
            // one trailing quote, so "\"HotelNet\"" becomes HotelNet.
            currentSSID = wifiInfo.getSSID().replaceAll("^\"|\"$", "");
        }

        // An exact, case-sensitive match against the configured hotel Wi-Fi name is required. An
        // empty configured name always fails.
        if (!TextUtils.isEmpty(LocalDataManager.getConfig().hotelWifiName) && LocalDataManager.getConfig().hotelWifiName.equals(currentSSID)) {
            return true;
        } else {
            // On a mismatch the request-failed info screen opens and the method returns false.
            Navigator.openInfo(
                    context,
                    InfoActivity.InfoType.REQUEST_FAIL,
                    serviceDataManager,
                    context.getString(R.string.message_ssid_not_match),
                    "",
                    ""
            );
        }
        return false;
    }

    public static boolean isBookItActive() {
        boolean isAccommodationActive = false;
        Config config = LocalDataManager.getConfig();

        if (config != null) {

            // Returns false when no config has been loaded.
            isAccommodationActive = config.isBookItActive;

        }
        return isAccommodationActive;
    }

    public static boolean canUseServiceWithLocation(Context context, String serviceType, String serviceID, String isLocationRequired) {
        boolean canUseService = false;

        // The order is location, then sign-in, then the booking rules. Each step shows its own
        // prompt, so a failure stops before any later prompt appears.
        if (isLocationAvailable(context, isLocationRequired)) {
            // user in hotel location

            // check if user has signed in
            if (requireSignIn(context)) {
                // user already signed in
                canUseService = checkServiceAvailability(context, serviceType, serviceID);
            } else {
                canUseService = false;
            }
        } else {
            // user not in hotel location

            canUseService = false;
        }

        return canUseService;
    }


    public static boolean canUseServiceWithWifi(Context context, String serviceType, String serviceID, String serviceDataManager) {
        boolean canUseService = false;

        // check if user has signed in
        if (requireSignIn(context)) {
            // user already signed in
            if (checkServiceAvailability(context, serviceType, serviceID)) {

                // The network check runs only after sign-in and the booking rules have passed,
                // which is the reverse of the location variant.
                canUseService = isWifiOrLocationAvailable(context, serviceDataManager);

            }
        }

        return canUseService;
    }

    /**
     * Returns true only when the selected stay is awaiting approval and the service requires an
     * accommodation. For example, a service with isAccommodationNotRequired set gives false
     * whatever the stay's status.
     */
    public static boolean isAwaitingApprovalBooking(Service service) {

        // A null service or a missing selected stay both give false.
        if (service == null) {
            return false;
        }

        Booking selectedBooking = LocalDataManager.getSelectedStay();

        boolean isServiceBookingComplete = !service.isAccommodationNotRequired;
        boolean isAwaitingApprovalBooking = selectedBooking != null &&
                selectedBooking.status.equals(BookingStatus.awaiting_approval.name()) &&
                isServiceBookingComplete;

        return isAwaitingApprovalBooking;
    }

    /**
     * Check whether user has signed in or not
     *
     * @return boolean whether user already signed in
     */
    public static boolean isUserSignedIn() {
        // Only the login state held by UserDataManager's singleton decides this.
        return UserDataManager.getInstance().isLoggedIn();
    }
}
