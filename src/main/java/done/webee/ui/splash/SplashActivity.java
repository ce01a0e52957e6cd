/*
 * Runs the app's startup screen, from reading the launch intent to choosing the first screen to
 * open. onCreate stores default style colors, starts an asynchronous location-settings check,
 * reads the intent's data Uri into deepLink and enqueues the remote config request. applyConfig
 * saves the config and passes it through a chain of gates (disabled app, force update, redeem
 * code, policy consent, login) before continueToHotels fetches the hotel list. onHotelsLoaded
 * stores the hotels and the splash image, then scheduleNavigation either opens the pass from
 * deepLink or, after a delay, routes by group membership and hotel count. A failed config or hotel
 * request opens showErrorDialog.
 */
package done.webee.ui.splash;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;

import done.webee.R;
import done.webee.base.BaseActivity;
import done.webee.constant.Done;
import done.webee.constant.ScreenNames;
import done.webee.data.AppSettingsManager;
import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.config.Config;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.GroupNavigation;
import done.webee.data.model.Hotel;
import done.webee.data.model.Style;
import done.webee.event.OnAlertEvent;
import done.webee.ui.account.PolicyManager;
import done.webee.ui.delorean.Delorean;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.ui.delorean.DeloreanUtil;
import done.webee.ui.pass.PassBundle;
import done.webee.util.AppUtils;
import done.webee.util.ControlUtils;
import done.webee.util.DateUtil;
import done.webee.util.DeviceUtils;
import done.webee.util.LocationUtil;
import done.webee.util.Navigator;
import done.webee.util.PicassoUtils;
import done.webee.util.RestErrorUtil;

import java.util.List;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;

public class SplashActivity extends BaseActivity{
    /**
     * Default wait in milliseconds before hotel navigation; scheduleNavigation raises it to 1800
     * for one redeem code.
     */
    private static final long SPLASH_DELAY = 800;
    @BindView(R.id.shimmer_view_background)
    ShimmerFrameLayout shimmerBackground;
    @BindView(R.id.shimmer_view_logo)
    ShimmerFrameLayout shimmerLogo;
    @BindView(R.id.imageview_splash_group_logo)
    ImageView groupLogoImageView;
    @BindView(R.id.imageview_splash_background)
    ImageView backgroundImageView;

    /**
     * Set by readIntentData before the config request starts; scheduleNavigation reads its
     * checkOutDate and sets it back to null once the pass screen is opened.
     */
    Uri deepLink;

    /**
     * Chooses splash imagery from the hotel list stored by an earlier launch: the first hotel's
     * background if it has one, else its logo, else the launcher icon. Images are read from local
     * storage under the names onHotelsLoaded saves them with. If the first hotel or its style is
     * null, no image is set and no shimmer starts.
     */
    private void setupSplashBackground() {
        List<Hotel> hotel = LocalDataManager.getHotelList();
        if (hotel != null && hotel.size() > 0) {
            if (hotel.get(0) != null && hotel.get(0).style != null) {
                if (!TextUtils.isEmpty(hotel.get(0).style.splashBackground)) {
                    // Every redeem code except this one gets center-crop scaling on the
                    // background.
                    if (!LocalDataManager.getRedeemCode().equals("416418")) {
                        backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                    PicassoUtils.loadImageFromStorage(this, backgroundImageView, "splash_bg");
                    shimmerBackground.startShimmer();

                } else if (!TextUtils.isEmpty(hotel.get(0).style.splashLogo)) {
                    PicassoUtils.loadImageFromStorage(this, groupLogoImageView, "splash_logo");
                    shimmerLogo.startShimmer();
                } else {
                    groupLogoImageView.setImageResource(R.mipmap.ic_launcher);
                    shimmerLogo.startShimmer();
                }
            }
        } else {
            groupLogoImageView.setImageResource(R.mipmap.ic_launcher);
            shimmerLogo.startShimmer();
        }
    }

    /**
     * Copies guest fields from the deep link's query into a PassBundle; a parameter missing from
     * the query stays null.
     */
    private PassBundle buildPassBundle(Uri deepLink) {
        // getQueryParameter decodes '+' as a space, so literal pluses are percent-encoded first;
        // for example userId=a+b then yields "a+b" rather than "a b".
        if (deepLink.toString().contains("+"))
            deepLink = Uri.parse(deepLink.toString().replace("+", "%2B"));
        PassBundle passBundle = new PassBundle();
        passBundle.firstName = deepLink.getQueryParameter("firstName");
        passBundle.lastName = deepLink.getQueryParameter("lastName");
        passBundle.userId = deepLink.getQueryParameter("userId");
        passBundle.roomNumber = deepLink.getQueryParameter("roomNumber");
        passBundle.checkInDate = deepLink.getQueryParameter("checkInDate");
        passBundle.checkOutDate = deepLink.getQueryParameter("checkOutDate");
        passBundle.hotelId = deepLink.getQueryParameter("hotelId");
        passBundle.password = deepLink.getQueryParameter("checkInDate");
        return passBundle;
    }

    /**
     * Records the device language in Done before the request is built. A 2xx response hands its
     * body to onHotelsLoaded; an HTTP error or a transport failure opens the error dialog.
     */
    private void fetchHotelList() {
        Done.HOTEL_LIST_SERVICE_CALL_LANGUAGE = DeviceUtils.getLanguage();
        Call<List<Hotel>> call = RemoteDataManager.getInstance().getHotels();
        call.enqueue(new Callback<List<Hotel>>() {
            @Override
            public void onResponse(Call<List<Hotel>> call, Response<List<Hotel>> response) {
                if (response.isSuccessful()) {
                    onHotelsLoaded(response.body());
                } else {
                    showErrorDialog(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<Hotel>> call, Throwable t) {
                t.printStackTrace();
                showErrorDialog(new RestErrorUtil(SplashActivity.this).getErrorMessage(t));
            }
        });
    }

    /**
     * The config request starts even when there is no intent or the intent has no data Uri.
     */
    private void readIntentData() {
        Intent notifyIntent = getIntent();
        if (notifyIntent != null) {
            String action = notifyIntent.getAction();
            deepLink = notifyIntent.getData();
        }

        fetchConfig();
    }


    /**
     * A cached last location goes straight to LocationUtil.currentLocation. Without one, updates
     * are requested and the newest fix of the first non-empty batch is stored, then the callback
     * unregisters itself so only one fix is taken.
     */
    private void useLocation(Location location) {

        if (location != null) {
            LocationUtil.currentLocation = location;
        } else {
            fusedLocationProviderClient.requestLocationUpdates(mLocationRequest, new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    List<Location> locationList = locationResult.getLocations();
                    if (locationList.size() > 0) {
                        // The last element of a batch is its most recent fix.
                        Location lastLocation = locationList.get(locationList.size() - 1);
                        LocationUtil.currentLocation = lastLocation;
                        fusedLocationProviderClient.removeLocationUpdates(this);
                    }


                }
            }, Looper.myLooper());
        }
    }

    /**
     * Completion handler for the settings check. getResult(ApiException.class) rethrows the task's
     * ApiException so it reaches the catch below. When location is usable, it sets the GPS flag,
     * posts an OnAlertEvent on the default EventBus and reads the last location if permission is
     * held. Otherwise it clears the flag and shows the location dialog.
     */
    private void handleLocationSettings(Task<LocationSettingsResponse> task) {
        try {
            final LocationSettingsResponse locationSettingsResponse = task.getResult(ApiException.class);
            if (locationSettingsResponse != null && locationSettingsResponse.getLocationSettingsStates().isLocationUsable()) {

                LocationUtil.isGpsEnabled = locationSettingsResponse.getLocationSettingsStates().isLocationUsable();
                org.greenrobot.eventbus.EventBus.getDefault().post(new OnAlertEvent());
                // isGpsEnabled is already true here, so only the permission check can stop
                // getLastLocation.
                if (LocationUtil.isGpsEnabled && LocationUtil.hasLocationPermission()) {
                    fusedLocationProviderClient.getLastLocation().addOnSuccessListener(this, location -> useLocation(location));
                }
            } else {
                LocationUtil.isGpsEnabled = false;
                showLocationNotUsableDialog();
            }
        } catch (ApiException exception) {
            // Location settings could not be checked; the splash goes on without location.
        }
    }

    /**
     * Runs after the delayed login wait and reads the signed-in state again at that moment, so a
     * sign-in made during the wait skips the sign-in screen.
     */
    private void openLoginOrContinue() {
        boolean isSignedIn = ControlUtils.isUserSignedIn();
        if (!isSignedIn) {
            Navigator.openSignInForResult(this);
        } else {
            continueToHotels();
        }
    }

    /**
     * Package-private so SplashHotelCallback can call it. Clears stored Paper data before showing
     * the error. An empty or null message falls back to the generic error text. The positive
     * button closes the splash and the negative one does nothing. commitAllowingStateLoss lets the
     * dialog be added even after the activity's state was saved, as when a network callback
     * arrives in the background.
     */
    void showErrorDialog(String errorMsg) {
        LocalDataManager.clearAllPaperData();
        Delorean delorean;
        if (TextUtils.isEmpty(errorMsg)) {
            delorean = new DeloreanUtil(this).createErrorFromResource(R.string.message_generic_error);
        } else {
            delorean = new DeloreanUtil(this).createError(errorMsg);
        }
        DeloreanDialogFragment deloreanDialogFragment = DeloreanDialogFragment.newInstance(delorean);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(deloreanDialogFragment, null);
        ft.commitAllowingStateLoss();
        deloreanDialogFragment.setOnClickListener(new DeloreanDialogFragment.OnClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                finish();
            }

            @Override
            public void onNegativeClick(Dialog dialog) {
            }
        });
    }

    /**
     * Saves the config and its policy models and sets up the Cognito user pool before any gate
     * runs. The gates are checked in order and the first one that applies stops the rest: disabled
     * app, force update, maintenance, missing redeem code, policy consent, login. Example:
     * isAppDisabled false, forceUpdateMinVersion 400, and no redeem code in the config or in
     * storage, so the redeem-code screen opens and the splash finishes.
     */
    private void applyConfig(Config config) {
        LocalDataManager.saveConfig(config);
        PolicyManager.getInstance().savePolicyModels(config.policyModels);
        UserDataManager.getInstance().initCognitoUserPool();

        if (!config.isAppDisabled) {
            if (!isForceUpdateRequired(config)) {
                if (!isUnderMaintenance(config)) {
                    if (TextUtils.isEmpty(config.redeemCode) && TextUtils.isEmpty(LocalDataManager.getStoredRedeemCode())) {
                        Navigator.openRedeemCode(this);
                        finish();
                    } else {
                        // This redeem code fixes the secondary and button colors to one dark shade
                        // and requires policy consent. With no unsent permission and no saved
                        // permission, the policy list opens and startup stops here.
                        if (LocalDataManager.getRedeemCode().equals("156156")) {
                            LocalDataManager.saveGenericColorSecondary(android.graphics.Color.parseColor("#000033"));
                            LocalDataManager.saveGenericButtonColorPrimary(android.graphics.Color.parseColor("#000033"));
                            if (PolicyManager.unSendPolicyPermission == null && PolicyManager.getInstance().getPolicyPermission() == null) {
                                Navigator.openOnzonePolicyList(this); // its action comes back here with the consents
                                finish();
                                return;
                            }
                        }
                        if (config.isLoginRequired) {
                            boolean isSignedIn = ControlUtils.isUserSignedIn();
                            if (!isSignedIn) {
                                // A signed-out user waits 1500 ms before openLoginOrContinue
                                // checks again. The no-argument Handler posts to the current
                                // thread's looper.
                                new Handler().postDelayed(() -> {
                                    openLoginOrContinue();
                                }, 1500);

                            } else {
                                continueToHotels();
                            }
                        } else {
                            continueToHotels();
                        }
                    }
                }
            } else {
                Delorean delorean = createForceUpdateDialog();
                showDialogThenRedirect(delorean);

            }
        } else {
            Delorean delorean = createDisabledAppDialog();
            showDialogThenExit(delorean);

        }
    }


    /**
     * Saves the list, then caches the first hotel's splash background, or its logo if there is no
     * background, under the names setupSplashBackground reads on the next launch. The image
     * already on screen is not changed.
     */
    private void onHotelsLoaded(List<Hotel> hotels) {
        LocalDataManager.saveHotelList(hotels);
        if (!hotels.isEmpty() && hotels.get(0) != null && hotels.get(0).style != null) {
            if (!TextUtils.isEmpty(hotels.get(0).style.splashBackground)) {
                PicassoUtils.saveImageToStorage(this, hotels.get(0).style.splashBackground, "splash_bg");
            } else {
                if (!TextUtils.isEmpty(hotels.get(0).style.splashLogo)) {
                    PicassoUtils.saveImageToStorage(this, hotels.get(0).style.splashLogo, "splash_logo");
                }
            }
        }
        scheduleNavigation(SPLASH_DELAY, hotels);
    }

    /**
     * Builds a non-cancelable, vertical dialog with only an OK button, shown by
     * showDialogThenExit.
     */
    private Delorean createDisabledAppDialog() {
        String title = getString(R.string.label_warning_uppercase);
        String description = getString(R.string.message_contact_service_provider);
        String positiveLabel = getString(R.string.label_ok);
        String negativeLabel = null;
        DeloreanDialogFragment.OrientationType orientationType = DeloreanDialogFragment.OrientationType.VERTICAL;
        boolean isCancelable = false;
        Delorean delorean = new Delorean(title, description, positiveLabel, negativeLabel, orientationType, isCancelable);
        return delorean;
    }

    /**
     * Same layout as the disabled-app dialog with an update button; shown by
     * showDialogThenRedirect.
     */
    private Delorean createForceUpdateDialog() {
        String title = getString(R.string.message_force_update_title);
        String description = getString(R.string.message_force_update_description);
        String positiveLabel = getString(R.string.label_update_uppercase);
        String negativeLabel = null;
        DeloreanDialogFragment.OrientationType orientationType = DeloreanDialogFragment.OrientationType.VERTICAL;
        boolean isCancelable = false;
        Delorean delorean = new Delorean(title, description, positiveLabel, negativeLabel, orientationType, isCancelable);
        return delorean;
    }

    /**
     * A match between the current redeem code and any GroupNavigation entry opens the group list.
     * Otherwise the route depends on the hotel count. One hotel is selected, its style and locale
     * are applied and its selection screen opens. Two hotels open the two-hotel list and no hotel
     * is preselected. Any other count preselects the first hotel if there is one and opens the
     * full list, so an empty list still opens the hotel list.
     */
    private void navigateToHotel(List<Hotel> hotels) {
        boolean isGroupHotel = false;
        Config config = LocalDataManager.getConfig();
        List<GroupNavigation> groupNavigationList = config.groupNavigationList;
        if (groupNavigationList != null && groupNavigationList.size() > 0) {
            for (GroupNavigation item : groupNavigationList) {
                if (item.redeemCode.equals(LocalDataManager.getRedeemCode())) {
                    isGroupHotel = true;
                }
            }
        }
        if (isGroupHotel) {
            Navigator.openHotelGroupList(this);
            finish();
        } else {
            // Example: with 3 hotels, hotels[0] is saved as selected, the locale is applied and
            // openHotelList receives all 3.
            if (hotels.size() == 1) {
                LocalDataManager.saveSelectedHotel(hotels.get(0));
                LocalDataManager.saveStyleColors(hotels.get(0).style, this);
                AppUtils.applyLocale(this);
                Navigator.openHotelSelection(this, hotels.get(0).id, false);
            } else {
                if (hotels.size() == 2)
                    Navigator.openTwoHotelList(this, hotels);
                else {
                    if (!hotels.isEmpty()) {
                        LocalDataManager.saveSelectedHotel(hotels.get(0));
                        LocalDataManager.saveStyleColors(hotels.get(0).style, this);
                    }
                    AppUtils.applyLocale(this);
                    Navigator.openHotelList(this, hotels);
                }
            }
            finish();
        }
    }

    /**
     * Used for the disabled app: OK dismisses the dialog and closes the splash, so startup goes no
     * further.
     */
    private void showDialogThenExit(Delorean delorean) {
        DeloreanDialogFragment deloreanDialogFragment = DeloreanDialogFragment.newInstance(delorean);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(deloreanDialogFragment, null);
        ft.commitAllowingStateLoss();
        deloreanDialogFragment.setOnClickListener(new DeloreanDialogFragment.OnClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onNegativeClick(Dialog dialog) {
            }
        });
    }

    /**
     * Used for force update: OK opens the store listing through Navigator and closes the splash.
     */
    private void showDialogThenRedirect(Delorean delorean) {
        DeloreanDialogFragment deloreanDialogFragment = DeloreanDialogFragment.newInstance(delorean);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(deloreanDialogFragment, null);
        ft.commitAllowingStateLoss();
        deloreanDialogFragment.setOnClickListener(new DeloreanDialogFragment.OnClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                Navigator.openPlayStore(SplashActivity.this);
                finish();
            }

            @Override
            public void onNegativeClick(Dialog dialog) {
            }
        });
    }

    /**
     * A deep link whose checkOutDate parses to a time in the past shows a toast and falls through
     * to the delayed hotel navigation. Any other deep link, including one with no checkOutDate or
     * an unparseable one, opens the pass at once with no delay. Example: a checkOutDate of
     * yesterday shows the toast, then hotel navigation runs 800 ms later.
     */
    private void scheduleNavigation(long splashDelay, List<Hotel> hotels) {
        boolean is_check_out_date_not_ok = false;
        if (deepLink != null) {
            String checkoutDate = deepLink.getQueryParameter("checkOutDate");
            if (checkoutDate != null) {
                org.joda.time.base.AbstractInstant date = DateUtil.parseTimestamp(checkoutDate);
                if (date != null && date.isBefore(DateTime.now())) {
                    Toast.makeText(this, getString(R.string.message_information_not_up_to_date), Toast.LENGTH_SHORT).show();
                    is_check_out_date_not_ok = true;
                } else {
                    is_check_out_date_not_ok = false;
                }
            }
        }
        if (deepLink != null && !is_check_out_date_not_ok) {
            Navigator.openPass(this, buildPassBundle(deepLink));
            // Cleared so the same link is not used to open the pass again.
            deepLink = null;
            finish();
        } else {
            // This redeem code lengthens the wait from 800 to 1800 ms.
            if (LocalDataManager.getRedeemCode().equals("463477"))
                splashDelay = 1800;
            new Handler().postDelayed(() -> {
                navigateDelayed(hotels);
            }, splashDelay);
        }
    }

    /**
     * Checks the settings described by the inherited builder; the result is handled asynchronously
     * in handleLocationSettings.
     */
    @Override
    public void getLocation() {
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());

        task.addOnCompleteListener(task1 -> handleLocationSettings(task1));
    }

    /**
     * Only request code 1001 is handled: RESULT_OK goes on to the hotel fetch, and any other
     * result closes the splash.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                continueToHotels();
            } else {
                finish();
            }
        }
    }

    /**
     * Default style colors are stored before super.onCreate. ButterKnife.bind must run before
     * setupSplashBackground touches the bound views. The config and location calls started here
     * finish later, asynchronously.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LocalDataManager.saveStyleColors(new Style(), this);
        ControlUtils.isUserSignedIn();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getLocation();
        ButterKnife.bind(this);
        startInitialLoad();
        super.setScreenName(ScreenNames.SPLASH_SCREEN.name());
        setupSplashBackground();
    }

    /**
     * Requests the config for a fixed app id on the "android" platform. A 2xx response goes to
     * applyConfig; an HTTP error or a failure goes to showErrorDialog.
     */
    private void fetchConfig() {
        Call<Config> call = AppSettingsManager.getInstance().getConfig("com.example.hotelapp", "android");
        call.enqueue(new Callback<Config>() {
            @Override
            public void onResponse(Call<Config> call, Response<Config> response) {
                if (response.isSuccessful()) {
                    applyConfig(response.body());
                } else {
                    showErrorDialog(response.message());
                }
            }

            @Override
            public void onFailure(Call<Config> call, Throwable t) {
                t.printStackTrace();
                showErrorDialog(new RestErrorUtil(SplashActivity.this).getErrorMessage(t));
            }
        });
    }

    private void startInitialLoad() {
        readIntentData();
    }

    private void continueToHotels() {
        fetchHotelList();
    }

    /**
     * Compares the config's minimum against a hard-coded current version code of 444: a minimum of
     * 445 returns true, and a minimum of 444 or lower returns false.
     */
    private boolean isForceUpdateRequired(Config config) {
        int currentVersionCode = 444;
        if (config.forceUpdateMinVersion > currentVersionCode) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isUnderMaintenance(Config config) {
        // Maintenance mode is not checked; always reports false.
        return false;
    }

    /**
     * Runs on the main looper once the splash delay from scheduleNavigation has elapsed.
     */
    private void navigateDelayed(List hotels ) {
        navigateToHotel(hotels);


    }

}
