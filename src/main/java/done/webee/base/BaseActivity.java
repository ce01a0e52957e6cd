/*
 * Prepares every screen and offers shared helpers for location, dialogs, alerts and phone calls.
 * onCreate applies the locale, sets up Firebase Analytics and the fused location client with its
 * request, settings builder and callback, then tints the status bar; getLocation and
 * isLocationUsable use those objects, so they must run after onCreate. Location results go into
 * the static LocationUtil.currentLocation and LocationUtil.isGpsEnabled, and each success posts
 * OnAlertEvent on the default EventBus, while failures open a dialog. A tapped phone number passes
 * a confirmation dialog, is kept in phoneNumber, and is dialed by makeCall once
 * BaseActivityPermissionsDispatcher finds CALL_PHONE granted.
 */
package done.webee.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.firebase.analytics.FirebaseAnalytics;

import done.webee.R;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.config.Config;
import done.webee.data.local.LocalDataManager;
import done.webee.event.OnAlertEvent;
import done.webee.ui.delorean.Delorean;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.ui.dialog.ConfirmationDialogFragment;
import done.webee.util.AppUtils;
import done.webee.util.LocationUtil;
import done.webee.util.listener.OnPhoneCallListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;

/**
 * Silences the lint check that flags activity classes not declared in the manifest.
 */
@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity implements OnPhoneCallListener {

    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Created in onCreate and null before it; getLocation and the location callback both
     * dereference it.
     */
    public FusedLocationProviderClient fusedLocationProviderClient;
    public SettingsClient settingsClient;
    /**
     * Holds mLocationRequest, and isLocationUsable builds a fresh settings request from it on each
     * call.
     */
    public LocationSettingsRequest.Builder builder;
    public LocationRequest mLocationRequest;
    /**
     * One shared callback instance; each delivery that yields a location removes it, so every
     * update request ends after the first fix.
     */
    com.google.android.gms.location.LocationCallback locationCallback;
    private LocationSettingsResponse response;
    /**
     * Non-null while the location-not-usable dialog is open; showLocationNotUsableDialog opens no
     * second dialog while it is set.
     */
    private Delorean notUsableLocationDialog;
    /**
     * True from onSaveInstanceState until the next onResume; showAlerter shows nothing while it is
     * true.
     */
    private boolean savedInstanceStateDone;

    /**
     * The number waiting for the permission answer, written by the confirmation dialog and read by
     * makeCall, because the grant can arrive later in a separate callback.
     */
    private String phoneNumber;

    /**
     * Builds the request, the settings builder and the callback in that order, because the builder
     * needs the request and the callback is passed along with the request when updates start.
     */
    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1000L);
        mLocationRequest.setFastestInterval(2000L);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);

        locationCallback = new com.google.android.gms.location.LocationCallback() {
            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                // When the provider reports no location, the dialog opens and updates stop, so
                // nothing more is tried until getLocation runs again.
                if (!locationAvailability.isLocationAvailable()) {
                    showLocationNotUsableDialog();
                    fusedLocationProviderClient.removeLocationUpdates(this);
                }
            }
            @Override
            public void onLocationResult(LocationResult locationResult) {
                List<Location> locationList = locationResult.getLocations();
                // The batch's newest fix is used first; if it is null the last entry of the list
                // is taken instead, for example index 2 of a three-item list.
                if (locationResult.getLastLocation() != null) {
                    LocationUtil.currentLocation = locationResult.getLastLocation();
                    fusedLocationProviderClient.removeLocationUpdates(this);
                    // Posted after currentLocation is written, so subscribers reading LocationUtil
                    // see the new fix.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new OnAlertEvent());
                } else {
                    // If we cannot find the exact location, try to get the previous user location
                    if (locationList.size() > 0) {
                        LocationUtil.currentLocation = locationList.get(locationList.size() - 1);
                        fusedLocationProviderClient.removeLocationUpdates(this);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new OnAlertEvent());
                    } else
                        showLocationNotUsableDialog();
                }
            }
        };
    }

    private void initFirebaseAnalytics() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The login token becomes the analytics user id, so events are tied to the signed-in
        // session.
        mFirebaseAnalytics.setUserId(UserDataManager.getLoginToken());
    }

    private void initFusedLocationProvider() {
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);
        createLocationRequest();
    }

    /**
     * The request is settled by the user's choice: deny cancels it, allow calls request.proceed(), which
     * asks for CALL_PHONE again.
     */
    private void showRationaleDialogForCall(permissions.dispatcher.PermissionRequest request) {
        // Builds a two-button Delorean whose result decides the pending permission request.
        final Delorean delorean = new Delorean();
        delorean.title = getString(R.string.label_phone_call_permission_title);
        delorean.description = getString(R.string.label_phone_call_permission_description);
        delorean.orientationType = DeloreanDialogFragment.OrientationType.VERTICAL;
        delorean.negativeActionTitle = getString(R.string.label_deny_uppercase);
        delorean.positiveActionTitle = getString(R.string.label_allow_uppercase);
        delorean.isCancelable = true;

        DeloreanDialogFragment deloreanDialogFragment = DeloreanDialogFragment.newInstance(delorean);
        // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after the
        // state is saved, at the cost that the dialog may not come back after the activity is
        // recreated.
        getSupportFragmentManager().beginTransaction().add(deloreanDialogFragment, "").commitAllowingStateLoss();

        // The commit only schedules the add, so this listener is attached before the fragment is
        // added.
        deloreanDialogFragment.setOnClickListener(new DeloreanDialogFragment.OnClickListener() {
            @Override
            public void onNegativeClick(Dialog dialog) {
                dialog.dismiss();
                // The request's cancel body is empty, so denying only closes the dialog and
                // phoneNumber stays stored.
                request.cancel();
            }

            @Override
            public void onPositiveClick(Dialog dialog) {
                dialog.dismiss();
                // proceed asks the system for CALL_PHONE, unless the activity has already been
                // collected; a grant reaches onRequestPermissionsResult, which calls makeCall.
                request.proceed();
            }
        });
    }

    /**
     * Does nothing unless LocationUtil.hasLocationPermission() is true. A cached location is used when there is one;
     * otherwise live updates start, with a 7000 ms timeout.
     */
    public void getLocation() {
        // With no permission nothing happens: no event is posted and no dialog opens.
        if (LocationUtil.hasLocationPermission())
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(this, location -> {
                // A null result means no cached fix exists, so live updates are requested instead.
                if (location != null) {
                    LocationUtil.currentLocation = location;
                    org.greenrobot.eventbus.EventBus.getDefault().post(new OnAlertEvent());
                }
                else {
                    settingsClient = LocationServices.getSettingsClient(this);
                    // A null looper makes updates arrive on the calling thread's looper, here the
                    // main thread where this listener runs.
                    fusedLocationProviderClient.requestLocationUpdates(mLocationRequest, locationCallback, null);
                    // The timeout checks the static LocationUtil.currentLocation after 7000 ms; if
                    // the callback stored a fix at, say, 3000 ms, the check finds it set and does
                    // nothing, and any earlier stored value also passes.
                    new Handler().postDelayed(() -> {
                        if (LocationUtil.currentLocation == null) {
                            showLocationNotUsableDialog();
                            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
                        }
                    }, 7000L);
                }
            });
    }

    public void hideKeyboard() {
        // Hides keyboard if it is active
        try {
            if (getCurrentFocus() != null) {
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS leaves the keyboard up if the user forced it open explicitly.
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            // A failure is only logged, so callers never see an exception.
            Log.d("BASE", e.getMessage());
        }
    }

    /**
     * Returns nothing; the outcome reaches callers through LocationUtil.isGpsEnabled, an
     * OnAlertEvent or a dialog.
     */
    public void isLocationUsable() {
        LocationServices.getSettingsClient(this).checkLocationSettings(builder.build()).addOnCompleteListener(task -> {
            try {
                response = task.getResult(ApiException.class);
                // A null response and an unusable setting are handled alike: isGpsEnabled becomes
                // false and the not-usable dialog opens.
                if (response != null && response.getLocationSettingsStates().isLocationUsable()) {
                    LocationUtil.isGpsEnabled = response.getLocationSettingsStates().isLocationUsable();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new OnAlertEvent());
                } else {
                    LocationUtil.isGpsEnabled = false;
                    showLocationNotUsableDialog();
                }

            } catch (ApiException exception) {
                // RESOLUTION_REQUIRED opens the system prompt to change location settings; its
                // answer comes back in onActivityResult with request code 101.
                if (exception.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    try {
                        ResolvableApiException resolvableApiException = (ResolvableApiException) exception;
                        resolvableApiException.startResolutionForResult(this, 101);
                    } catch (IntentSender.SendIntentException | ClassCastException ignored) { }
                } else if (exception.getStatusCode() == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
                    showLocationNotFoundDialog();
                }
            }
        });
    }

    /**
     * The lint warning is silenced because both calls to makeCall in
     * BaseActivityPermissionsDispatcher come only after CALL_PHONE is found or reported granted.
     */
    @SuppressLint("MissingPermission")
    public void makeCall() {
        // A null number makes this a no-op; the number is only set after the user confirms the
        // call dialog.
        if (phoneNumber != null) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // ACTION_CALL dials at once, without the dialer asking first, which is why CALL_PHONE
            // is required.
            intent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(intent);
        }
    }

    /**
     * Initialization runs before any subclass code that follows super.onCreate, so the location
     * objects exist once that code calls getLocation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyLocale(this);
        initFirebaseAnalytics();
        initFusedLocationProvider();

        Window window = getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Setting the status bar color only takes effect with this flag set and the translucent
        // flag cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        window.setStatusBarColor(LocalDataManager.getTabBarColorPrimary());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Cleared here because, once resumed, the activity can again run fragment transactions and
        // show alerts.
        savedInstanceStateDone = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        savedInstanceStateDone = true;
    }

    public void setScreenName(String screenName) {
        // When Config.isSupported() is false no screen name is reported.
        if (!Config.isSupported ()) return;
        mFirebaseAnalytics.setCurrentScreen(this, screenName, null);
    }

    public void showAlerter(String title, String text, OnAlerterListener listener) {
        // Nothing is shown while the state is saved, and the listener then is never called.
        if (isSavedInstanceStateDone()) return;
        com.tapadoo.alerter.Alerter.create(this).setTitle(title)
                .setText(text)
                .setDuration(500L)
                .setBackgroundColorInt(LocalDataManager.getGenericColorSecondary())
                .setOnHideListener(() -> {
                    if (listener != null)
                        listener.onAction();
                }).show();
    }

    /**
     * The parameter shadows the field, which is written only after the user confirms.
     */
    public void showCallPermissionDialog(final String phoneNumber) {
        final Delorean delorean = new Delorean();
        delorean.title = getString(R.string.app_name);
        delorean.description = getString(R.string.message_phone_call_confirmation_description);
        delorean.orientationType = DeloreanDialogFragment.OrientationType.HORIZONTAL;
        delorean.positiveActionTitle = getString(R.string.label_call_uppercase);
        delorean.negativeActionTitle = getString(R.string.label_cancel);
        delorean.isCancelable = true;

        DeloreanDialogFragment deloreanDialogFragment = DeloreanDialogFragment.newInstance(delorean);
        getSupportFragmentManager().beginTransaction().add(deloreanDialogFragment, "").commitAllowingStateLoss();

        deloreanDialogFragment.setOnClickListener(new DeloreanDialogFragment.OnClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                dialog.dismiss();

                // Check call permission each time a user wants to call.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    BaseActivity.this.phoneNumber = phoneNumber;

                    // The dispatcher calls now if CALL_PHONE is granted, shows the rationale if
                    // due, or asks the system and calls on a grant.
                    BaseActivityPermissionsDispatcher.requestMakeCallPermission(BaseActivity.this);
                }
            }

            @Override
            public void onNegativeClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The callbacks pass the dialog fragment to the caller, which can then dismiss it; with a null
     * listener, clicks reach no callback here.
     */
    public void showInfoDialog(FragmentManager fragmentManager, String title, String description, String positiveActionTitle,
                               String negativeActionTitle, OnInfoDialogListener onInfoDialogListener) {
        ConfirmationDialogFragment confirmationDialogFragment =
                ConfirmationDialogFragment.newInstance(title, description, positiveActionTitle, negativeActionTitle);

        confirmationDialogFragment.show(fragmentManager, "");
        // show only schedules the transaction, so this listener is set before the dialog is added.
        confirmationDialogFragment.setDialogClickListener(new ConfirmationDialogFragment.OnClickListener() {
            @Override
            public void onPositiveClick() {
                if (onInfoDialogListener != null)
                    onInfoDialogListener.onPositiveClick(confirmationDialogFragment);
            }

            @Override
            public void onNegativeClick() {
                if (onInfoDialogListener != null)
                    onInfoDialogListener.onNegativeClick(confirmationDialogFragment);
            }
        });
    }

    /**
     * The Delorean is built straight from the parameters, and no click listener is attached.
     */
    public void showInfoDialog2(String title, String description, String positiveActionTitle,
                                String negativeActionTitle, DeloreanDialogFragment.OrientationType orientationType, boolean isCancelable) {
        Delorean delorean = new Delorean(title, description, positiveActionTitle, negativeActionTitle,
                orientationType, isCancelable);

        DeloreanDialogFragment deloreanDialogFragment = DeloreanDialogFragment.newInstance(delorean);

        deloreanDialogFragment.show(getSupportFragmentManager(), "");
    }

    public void showLocationNotFoundDialog() {
        Delorean delorean = new Delorean();
        delorean.title = AppUtils.getAppName();
        delorean.description = getString(R.string.message_error_loading_location);
        delorean.orientationType = DeloreanDialogFragment.OrientationType.VERTICAL;
        delorean.positiveActionTitle = getString(R.string.label_ok);
        delorean.isCancelable = true;

        DeloreanDialogFragment deloreanDialogFragment = DeloreanDialogFragment.newInstance(delorean);
        getSupportFragmentManager().beginTransaction().add(deloreanDialogFragment, "").commitAllowingStateLoss();
    }

    public void showLocationNotInRangeDialog() {
        Delorean delorean = new Delorean();
        delorean.title = AppUtils.getAppName();
        delorean.description = getString(R.string.message_location_not_in_range);
        delorean.orientationType = DeloreanDialogFragment.OrientationType.VERTICAL;
        delorean.positiveActionTitle = getString(R.string.label_ok);
        delorean.isCancelable = true;
        DeloreanDialogFragment deloreanDialogFragment = DeloreanDialogFragment.newInstance(delorean);
        getSupportFragmentManager().beginTransaction().add(deloreanDialogFragment, "").commitAllowingStateLoss();
    }

    /**
     * Guards against several location paths failing together and stacking copies of the dialog.
     */
    public void showLocationNotUsableDialog() {
        // Prevent of multiply firing get location method which causes multiple dialog issue.
        if (notUsableLocationDialog == null) {
            Delorean delorean = new Delorean();
            delorean.title = AppUtils.getAppName();
            delorean.description = getString(R.string.message_location_not_usable);
            delorean.orientationType = DeloreanDialogFragment.OrientationType.HORIZONTAL;
            delorean.positiveActionTitle = getString(R.string.label_retry_uppercase);
            delorean.negativeActionTitle = getString(R.string.label_ok);
            // Set before the commit, so a second call made before the dialog appears is already
            // rejected.
            notUsableLocationDialog = delorean;
            DeloreanDialogFragment deloreanDialogFragment = DeloreanDialogFragment.newInstance(delorean);

            deloreanDialogFragment.setOnClickListener(new DeloreanDialogFragment.OnClickListener() {
                @Override
                public void onPositiveClick(Dialog dialog) {
                    dialog.dismiss();
                    // Retry posts the same OnAlertEvent the location paths post, leaving the next
                    // attempt to its subscribers.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new OnAlertEvent());
                    // Cleared so a later failure can open the dialog again.
                    notUsableLocationDialog = null;
                }

                @Override
                public void onNegativeClick(Dialog dialog) {
                    dialog.dismiss();
                    notUsableLocationDialog = null;
                }
            });
            getSupportFragmentManager().beginTransaction().add(deloreanDialogFragment, "").commitAllowingStateLoss();
        }
    }

    /**
     * Has only a cancel action, since the permission can no longer be requested from within the
     * app.
     */
    public void showNeverAskForCallPhone() {
        final Delorean delorean = new Delorean();
        delorean.title = getString(R.string.label_phone_call_permission_denied_title);
        delorean.description = getString(R.string.label_phone_call_permission_denied_description);
        delorean.orientationType = DeloreanDialogFragment.OrientationType.VERTICAL;
        delorean.negativeActionTitle = getString(R.string.label_cancel);
        delorean.isCancelable = true;

        DeloreanDialogFragment deloreanDialogFragment = DeloreanDialogFragment.newInstance(delorean);
        getSupportFragmentManager().beginTransaction().add(deloreanDialogFragment, "").commitAllowingStateLoss();
    }

    public void showInfoDialog(String title, String description) {
        Delorean delorean = new Delorean();
        delorean.title = title;
        delorean.description = description;
        delorean.orientationType = DeloreanDialogFragment.OrientationType.VERTICAL;
        delorean.positiveActionTitle = getString(R.string.label_ok);
        delorean.isCancelable = true;

        DeloreanDialogFragment deloreanDialogFragment = DeloreanDialogFragment.newInstance(delorean);
        getSupportFragmentManager().beginTransaction().add(deloreanDialogFragment, "").commitAllowingStateLoss();
    }

    public boolean isSavedInstanceStateDone() { return savedInstanceStateDone; }

    /**
     * Request code 101 is the one isLocationUsable passes to startResolutionForResult; only
     * RESULT_OK posts the event.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 101) {
            if (resultCode == RESULT_OK)
                org.greenrobot.eventbus.EventBus.getDefault().post(new OnAlertEvent());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher matches its own request code 0 and, if every result is granted, places
        // the stored call.
        BaseActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The ViewPump wrapper lets view inflation be intercepted for every layout this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onClickPhoneCall(String phoneNumber) {
        showCallPermissionDialog(phoneNumber);
    }

    /**
     * Lets BaseActivityPermissionsDispatcher reach the private rationale dialog.
     */
    public void showRationaleForCall(permissions.dispatcher.PermissionRequest request) {
        showRationaleDialogForCall(request);
    }

    public interface OnInfoDialogListener {
        void onPositiveClick(ConfirmationDialogFragment confirmationDialogFragment);
        void onNegativeClick(ConfirmationDialogFragment confirmationDialogFragment);
    }

    public interface OnAlerterListener {
        void onAction();
    }
}
