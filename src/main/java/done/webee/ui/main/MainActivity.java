/*
 * Hosts the app's main screen: a bottom tab bar drives a paging view whose pages match the tabs,
 * and a chat button sits on top. onCreate builds the pager and its adapter, then the tabs and then
 * the pages, because each step uses the result of the one before. Data from an opened push
 * notification is read from AppDataManager to pick the hotel, log the open to a server and route
 * the user. While the activity exists it subscribes to EventBus to switch tabs and refresh stay
 * data. For a signed-in user it also starts background Cognito lookups that fill a static guest id
 * and may request a code by phone number.
 */
package done.webee.ui.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;
import com.andremion.counterfab.CounterFab;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.gson.Gson;

import done.webee.R;
import done.webee.app.UserFlow;
import done.webee.base.BaseActivity;
import done.webee.custom_view.NoSwipePager;
import done.webee.data.AppDataManager;
import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.config.Config;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Hotel;
import done.webee.data.model.KareCodeRequest;
import done.webee.data.model.KareCodeResponse;
import done.webee.data.model.Request;
import done.webee.data.model.Service;
import done.webee.event.OnAccommodationSearchEvent;
import done.webee.event.OnRefreshStayListEvent;
import done.webee.event.OnRefreshStayListWithPushEvent;
import done.webee.event.OnTabChangeEvent;
import done.webee.event.OnUserStateChangeEvent;
import done.webee.firebase.Direction;
import done.webee.firebase.PushData;
import done.webee.ui.account.AccountFragment;
import done.webee.ui.dashboard.DashboardFragment;
import done.webee.ui.delorean.Delorean;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.ui.dialog.PopUpActivity;
import done.webee.ui.elektra.ElektraFindGuestResponse;
import done.webee.ui.elektra.ElektraGuest;
import done.webee.ui.offer_list.OfferListFragment;
import done.webee.ui.request_list.InboxFragment;
import done.webee.ui.service_list.ServiceCategory;
import done.webee.ui.service_list.ServiceListFragment;
import done.webee.ui.service_list.ServiceModuleType;
import done.webee.util.AccommodationManager;
import done.webee.util.BookItController;
import done.webee.util.ControlUtils;
import done.webee.util.DeviceUtils;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Views and colours are injected by ButterKnife.bind in onCreate, so no view field may be used
 * before that call.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.bottom_navigation_main)
    public AHBottomNavigation bottomNavigation;
    @BindView(R.id.viewpager_content_main)
    public NoSwipePager noSwipePager;
    @BindView(R.id.floating_action_button_chat)
    public CounterFab chatFloatingActionButton;
    /**
     * True only when more than one hotel is stored; it is set first in onCreate, before anything
     * else is built.
     */
    public boolean isHotelGroup;
    public static boolean showOnlyOneTime = true;
    private BottomBarAdapter bottomBarAdapter;
    /**
     * Static and filled asynchronously by initRecaptcha; it stays null while reCAPTCHA is
     * disabled, unconfigured, not yet ready or failed to start.
     */
    public static RecaptchaTasksClient recaptchaTasksClient ;
    /**
     * These keys index the map from getTranslateButtonTextMap, which is passed along when the chat
     * screen is opened.
     */
    public static final String KEY_TRANSLATE = "TRANSLATE";
    public static final String KEY_BACK_TO_ORIGINAL = "BACK_TO_ORIGINAL";
    private static final String TRANSLATE_TEXT = "Translate this speech into";
    private static final String BACK_TO_ORIGINAL_TEXT = "Show original speech";
    private HashMap<String, String> translateButtonTextMap;
    /**
     * Static, so the last value found by fetchElektraGuest is shared by all instances and kept
     * after this activity is destroyed; it stays 0 until a lookup succeeds.
     */
    public static int elektraGuestID;

    @BindColor(R.color.palette_2)
    int palette2Color;
    @BindColor(R.color.white)
    int whiteColor;
    /**
     * Registered in a field initializer so registration happens before the activity starts, which
     * the Activity Result API requires; the result goes to onPermissionResult.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), MainActivity::onPermissionResult);

    /**
     * The POST_NOTIFICATIONS runtime permission exists only from API 33 (TIRAMISU), so older
     * devices skip the request.
     */
    private void launchNotificationPermissionRequest() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // The request is launched only when the system says no rationale is needed, so if
                // the user has declined once, this path does not ask again.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }
    }

    /**
     * Gson serializes this into the JSON body of the push-opened log; the SerializedName values
     * are the field names the server receives.
     */
    private class CallbackPush {

        @com.google.gson.annotations.SerializedName("command")
        String command;

        @com.google.gson.annotations.SerializedName("activity_name")
        String name;

        @com.google.gson.annotations.SerializedName("activity_type")
        String type;

        @com.google.gson.annotations.SerializedName("unique_id")
        String uniqueId;
        @com.google.gson.annotations.SerializedName("environment")
        String environment;

        @com.google.gson.annotations.SerializedName("guest")
        Guest guest;
    }

    /**
     * Nested under "guest" in the same JSON body and identifies the user, device language and
     * platform.
     */
    private class Guest {
        @com.google.gson.annotations.SerializedName("id")
        String id;

        @com.google.gson.annotations.SerializedName("language")
        String language;

        @com.google.gson.annotations.SerializedName("app_platform")
        String platform;
    }


    /**
     * Reports to the URL carried in the push that the notification was opened. The request runs
     * asynchronously, and neither a response nor a failure changes any state.
     */
    private void sendPushOpenedLog(PushData pushData) {

        // A push without a URL sends nothing, so no request is built.
        if (!TextUtils.isEmpty(pushData.url)) {

            final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Level NONE makes the interceptor log nothing about the request or response.
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);

            CallbackPush callbackPush = new CallbackPush();
            callbackPush.command = "insert_guest_log";
            callbackPush.type = "PUSH_MESSAGE";
            callbackPush.name = "OPENED";
            callbackPush.environment = "prod";
            callbackPush.uniqueId = pushData.uniqueId;

            Guest guest = new Guest();
            // The Cognito user id is used when present; otherwise the id stored at first launch
            // stands in. For example, with an empty cognitoUserId and initialUserId "abc",
            // guest.id becomes "abc".
            if (!TextUtils.isEmpty(LocalDataManager.getUser().cognitoUserId)) {
                guest.id = LocalDataManager.getUser().cognitoUserId;
            } else {
                guest.id = LocalDataManager.getUser().initialUserId;
            }
            guest.platform = "android";
            guest.language = DeviceUtils.getLanguage();
            callbackPush.guest = guest;

            String json = new Gson().toJson(callbackPush);

            // The JSON string becomes a UTF-8 JSON body for the POST.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            httpClient.addInterceptor(logging);

            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(pushData.url)
                    .post(requestBody)
                    .build();

            // enqueue runs the call on OkHttp's own threads, so onCreate is not blocked by the
            // network.
            httpClient.build().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) {

                }
            });

        }

    }


    /**
     * The order of the setup calls matters: the adapter is created before pages are added to it,
     * and the stored hotel is updated from the push before the pages and the push routing that may
     * read it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        checkHotelGroup();
        // setupViewPager creates bottomBarAdapter, which setupBottomBarPages then fills; swapping
        // these two calls would leave the adapter null.
        setupViewPager();
        setupBottomNavigation();
        updateHotelFromPush();
        setupBottomBarPages();
        // Push routing runs after the tabs and pages exist, so a route that selects a tab has
        // something to select.
        handlePushData();
        openPendingNavigation();
        showPushReminderDialog();
        requestNotificationPermission();

        // A new UserFlow is created and initUser is called on each creation of this activity.
        UserFlow userFlow = new UserFlow(this);

        userFlow.initUser();

        // Stay data and the guest lookup need a signed-in user; onUserStateChangeEvent repeats
        // these steps when the sign-in state changes later.
        if (ControlUtils.isUserSignedIn()) {
            AccommodationManager accommodationManager = new AccommodationManager(this, true);
            fetchElektraGuest();
        }
        initBookItController();
        initRecaptcha();
        launchNotificationPermissionRequest();
        syncPhoneNumberFromCognito();
    }

    /**
     * Runs only for hotel id "551" with a logged-in Cognito user. The user's details are fetched
     * in the background, then either a code is requested for the stored phone number or the code
     * screen is opened so one can be entered.
     */
    private void syncPhoneNumberFromCognito() {
        if (HotelHelper.getHotelId().equals("551") && UserDataManager.getInstance().isLoggedIn()) {
            GetDetailsHandler cognitoHandler = new GetDetailsHandler() {
                @Override
                public void onSuccess(CognitoUserDetails cognitoUserDetails) {
                    String phoneNumberSdk = cognitoUserDetails.getAttributes().getAttributes().get("phone_number");
                    String phoneNumberCustom = cognitoUserDetails.getAttributes().getAttributes().get("custom:phone_number");
                    // The standard "phone_number" attribute takes priority over
                    // "custom:phone_number"; if both are empty or missing, the user is sent to the
                    // code screen instead of a request being made.
                    if (!TextUtils.isEmpty(phoneNumberSdk)){
                        sendKareCode(phoneNumberSdk);
                    } else if (!TextUtils.isEmpty(phoneNumberCustom)){
                        sendKareCode(phoneNumberCustom);
                    } else {
                        Navigator.openKareCode(MainActivity.this);
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    e.printStackTrace();
                }
            };
            UserDataManager.getInstance().getCognitoUser().getDetailsInBackground(cognitoHandler);
        }
    }

    /**
     * Requests the notification permission directly with request code 101 on API 33 and later when
     * it is not yet granted; unlike launchNotificationPermissionRequest, it does not check for a
     * rationale.
     */
    private void requestNotificationPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
            }
        }
    }

    /**
     * Used as a method reference from the success listener so the static client field is written
     * only after the task completes.
     */
    private static void setRecaptchaClient(RecaptchaTasksClient client) {
        recaptchaTasksClient = client;
    }

    /**
     * A client is requested only when a config exists, reCAPTCHA is not disabled and a key id is
     * set; a failure only prints the stack trace and leaves the static client null.
     */
    private void initRecaptcha() {
        Config config = LocalDataManager.getConfig();
        if (config != null && !config.disableRecaptcha && !TextUtils.isEmpty(config.recaptchaKeyID)) {
            // The success listener is tied to this activity, so Play services removes it when the
            // activity stops, and the client may then never be stored.
            Recaptcha.getTasksClient(getApplication(), config.recaptchaKeyID)
                    .addOnSuccessListener(this, MainActivity::setRecaptchaClient)
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            e.printStackTrace();
                        }
                    });
        }
    }

    /**
     * The BookIt singleton is touched only when that feature is active; the returned instance is
     * not kept here.
     */
    private void initBookItController() {
        if (ControlUtils.isBookItActive()) {
            BookItController.getInstance();
        }
    }

    /**
     * Uses the push that launched the app, kept in AppDataManager. The open is logged first, then
     * the push goes either to a pop-up screen or to PushNavigator, depending on its direction.
     */
    private void handlePushData() {
        PushData pushData = AppDataManager.pushData;
        if (pushData != null) {
            // successful open push
            sendPushOpenedLog(pushData);

            // The direction is compared with the enum constant's name, so the string must match
            // pop_up exactly.
            if (pushData.direction.equals(Direction.pop_up.name())) {
                Intent intent = new Intent(this, PopUpActivity.class);
                intent.putExtra("PUSH", org.parceler.Parcels.wrap(pushData));
                // NEW_TASK starts the pop-up in a separate task rather than above this activity in
                // the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                PushNavigator pushNavigator = PushNavigator.getInstance();
                pushNavigator.navigate(this, pushData);
            }
        }
    }

    /**
     * Shows a dialog that points to the app's notification settings when notifications are off and
     * the dialog was last shown more than 10 days ago. For example, if it was last shown 12 days
     * ago, it appears now and the saved time is reset.
     */
    private void showPushReminderDialog() {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        if (!notificationManagerCompat.areNotificationsEnabled() && LocalDataManager.getPushNotificationDialogShowTime().isBefore(DateTime.now().minusDays(10))) {
            // The show time is saved before the dialog is displayed, so the 10-day wait starts
            // even if the user dismisses it.
            LocalDataManager.savePushNotificationDialogShowTime(DateTime.now());
            Delorean delorean = new Delorean();
            delorean.title = getString(R.string.app_name);
            delorean.description = getString(R.string.label_push_notification_reminder_description);
            delorean.orientationType = DeloreanDialogFragment.OrientationType.HORIZONTAL;
            delorean.positiveActionTitle = getString(R.string.label_settings_uppercase);
            delorean.negativeActionTitle = getString(R.string.label_no);
            delorean.isCancelable = true;
            DeloreanDialogFragment deloreanDialogFragment = DeloreanDialogFragment.newInstance(delorean);
            // commit is asynchronous, so setting the listener just after it still happens before
            // the dialog can receive a click.
            getSupportFragmentManager().beginTransaction().add(deloreanDialogFragment, "").commit();
            deloreanDialogFragment.setOnClickListener(new DeloreanDialogFragment.OnClickListener() {
                @Override
                public void onPositiveClick(Dialog dialog) {
                    dialog.dismiss();
                    // Both the older "app_package"/"app_uid" extras and Settings.EXTRA_APP_PACKAGE
                    // are set, so the settings screen can find the app on Android versions that
                    // read either form.
                    final Intent INTENT = new Intent();
                    INTENT.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    INTENT.putExtra("app_package", getPackageName());
                    INTENT.putExtra("app_uid", getApplicationInfo().uid);
                    INTENT.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    MainActivity.this.startActivity(INTENT);
                }

                @Override
                public void onNegativeClick(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Builds the chat translate-button labels once and reuses them. The translate label adds the
     * device language name to the fixed prefix; for example, with a language name of "German" it
     * reads "Translate this speech into German".
     */
    private HashMap<String, String> getTranslateButtonTextMap() {
        // An empty map is treated like a missing one and rebuilt, so the language name is read
        // again in that case.
        if (translateButtonTextMap == null || translateButtonTextMap.size() == 0) {
            translateButtonTextMap = new HashMap<>();
            translateButtonTextMap.put(KEY_BACK_TO_ORIGINAL, BACK_TO_ORIGINAL_TEXT);
            String translateText = TRANSLATE_TEXT + " " + DeviceUtils.getLanguageName();
            translateButtonTextMap.put(KEY_TRANSLATE, translateText);
        }
        return translateButtonTextMap;
    }

    /**
     * Creates one fragment per tab and adds them in tab order, then attaches the adapter. The
     * service list reports when its services are loaded, and the chat button is shown only if a
     * chat service exists.
     */
    private void setupBottomBarPages() {

        Fragment dashboardFragment = DashboardFragment.newInstance();
        InboxFragment chatFragment = InboxFragment.newInstance();
        Fragment offersFragment = OfferListFragment.newInstance();
        Fragment accountFragment = AccountFragment.newInstance();
        ServiceListFragment hotelOfferListFragment = ServiceListFragment.newInstance(ServiceCategory.HOTEL_SERVICE);
        hotelOfferListFragment.setOnFetchServiceListListener(new ServiceListFragment.OnFetchServiceListListener() {
            @Override
            public void onServiceListFetched() {
                Service chatService = HotelHelper.findServiceByType(ServiceModuleType.CHAT);
                if (chatService != null) {
                    chatFloatingActionButton.show();
                } else {
                    chatFloatingActionButton.hide();
                }
            }
        });

        // Adapter positions must line up with the bottom-bar items, because onTabSelected passes a
        // tab's position straight to the pager.
        bottomBarAdapter.addFragment(dashboardFragment);
        bottomBarAdapter.addFragment(hotelOfferListFragment);

        String redeemCode = LocalDataManager.getRedeemCode();
        // The offers page is left out for these four redeem codes; setupBottomNavigation drops the
        // offers tab under the same condition, which keeps positions aligned.
        if (!(redeemCode.equals("156156") || redeemCode.equals("433433") || redeemCode.equals("438438") || redeemCode.equals("251251")))
            bottomBarAdapter.addFragment(offersFragment);

        bottomBarAdapter.addFragment(chatFragment);
        bottomBarAdapter.addFragment(accountFragment);

        // The adapter is attached only after all pages are added, so the pager reads the final
        // count.
        noSwipePager.setAdapter(bottomBarAdapter);

        int selectedPage = noSwipePager.getCurrentItem();
    }

    /**
     * Builds the bottom-bar items, choosing labels and icons by the stored redeem code, and adds
     * them in the same order as the pages. It then applies the stored tab colours and the listener
     * that switches pages.
     */
    private void setupBottomNavigation() {

        String redeemCode = LocalDataManager.getRedeemCode();

        AHBottomNavigationItem homeItem;
        // Each branch matches one exact code; any other code, including an empty one, falls
        // through to the default home label and icon.
        if (redeemCode.equals("156156")) {
            homeItem = new AHBottomNavigationItem("HOME", R.drawable.ic_home, R.color.white);
        } else if (redeemCode.equals("434434")) {
            homeItem = new AHBottomNavigationItem("MEDIQ", R.drawable.ic_doku_home, R.color.white);
        } else if (redeemCode.equals("503503")) {
            homeItem = new AHBottomNavigationItem("VERTEX", R.drawable.matrix_logo, R.color.white);
        } else if (redeemCode.equals("572572")) {
            homeItem = new AHBottomNavigationItem(getString(R.string.label_tab_item_home), R.drawable.ic_olso_hotel, R.color.white);
        } else {
            homeItem = new AHBottomNavigationItem(getString(R.string.label_tab_item_home), R.drawable.ic_hotel, R.color.white);
        }

        AHBottomNavigationItem servicesItem;
        if (redeemCode.equals("434434")) {
            servicesItem = new AHBottomNavigationItem(getString(R.string.label_services_uppercase), R.drawable.ic_stethoscope, R.color.white);
        } else if (redeemCode.equals("572572")) {
            servicesItem = new AHBottomNavigationItem(getString(R.string.label_services_uppercase), R.drawable.ic_olso_services, R.color.white);
        } else {
            servicesItem = new AHBottomNavigationItem(getString(R.string.label_services_uppercase), R.drawable.ic_guest_services, R.color.white);
        }

        AHBottomNavigationItem offersItem;
        if (redeemCode.equals("572572")) {
            offersItem = new AHBottomNavigationItem(getString(R.string.label_tab_item_offers), R.drawable.ic_olso_offers, R.color.white);
        } else {
            offersItem = new AHBottomNavigationItem(getString(R.string.label_tab_item_offers), R.drawable.ic_offers, R.color.white);
        }

        AHBottomNavigationItem chatItem;
        if (redeemCode.equals("572572")) {
            chatItem = new AHBottomNavigationItem(getString(R.string.label_inbox_uppercase), R.drawable.ic_olso_inbox, R.color.white);
        } else {
            chatItem = new AHBottomNavigationItem(getString(R.string.label_inbox_uppercase), R.drawable.ic_inbox, R.color.white);
        }

        AHBottomNavigationItem accountItem;
        if (redeemCode.equals("572572")) {
            accountItem = new AHBottomNavigationItem(getString(R.string.label_tab_item_account), R.drawable.ic_olso_account, R.color.white);
        } else {
            accountItem = new AHBottomNavigationItem(getString(R.string.label_tab_item_account), R.drawable.ic_account, R.color.white);
        }

        // Tabs are added in the same order as the pages: home, services, offers when allowed,
        // inbox, then account.
        bottomNavigation.addItem(homeItem);
        bottomNavigation.addItem(servicesItem);

        if (!(redeemCode.equals("156156") || redeemCode.equals("433433") || redeemCode.equals("438438") || redeemCode.equals("251251")))
            bottomNavigation.addItem(offersItem);

        bottomNavigation.addItem(chatItem);
        // For redeem code "227543", no account tab is added, so the bar has one item fewer than in
        // the other cases.
        if (!redeemCode.equals("227543"))
            bottomNavigation.addItem(accountItem);

        // Background and accent colours come from stored values; inactive items use the bound
        // white colour.
        bottomNavigation.setDefaultBackgroundColor(LocalDataManager.getTabBarColorPrimary());
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavigation.setAccentColor(LocalDataManager.getTabBarColorSecondary());
        bottomNavigation.setInactiveColor(whiteColor);
        bottomNavigation.setOnTabSelectedListener(this::onTabSelected);
    }

    /**
     * A tap on the tab that is already selected (wasSelected true) leaves the page alone.
     * Otherwise the pager jumps to the same position without animation. Returning true lets the
     * bar mark the tab as selected.
     */
    private boolean onTabSelected(int position, boolean wasSelected) {
        if (!wasSelected) {
            noSwipePager.setCurrentItem(position, false);
        }
        return true;
    }

    /**
     * Paging is set up before the adapter exists: swiping is turned off so only tabs change pages,
     * and the chat button is tinted with the stored secondary colour.
     */
    private void setupViewPager() {
        noSwipePager.setPagingEnabled(false);
        // With a limit of 5 on each side, all of this bar's pages stay alive once created, so
        // switching tabs does not rebuild them.
        noSwipePager.setOffscreenPageLimit(5);
        bottomBarAdapter = new BottomBarAdapter(getSupportFragmentManager());
        int generatedColorSecondary = LocalDataManager.getGenericColorSecondary();
        chatFloatingActionButton.setBackgroundTintList(ColorStateList.valueOf(generatedColorSecondary));
    }

    /**
     * If the push names a hotel that is in the stored list, that hotel becomes the selected one
     * before the pages are created; an unknown id leaves the selection unchanged.
     */
    private void updateHotelFromPush() {
        PushData pushData = AppDataManager.pushData;
        if (pushData != null && HotelHelper.findHotelById(pushData.hotelId) != null) {
            LocalDataManager.saveSelectedHotel(HotelHelper.findHotelById(pushData.hotelId));
        }
    }

    /**
     * A null or single-entry list gives false; for example, a list of 2 hotels gives true.
     */
    private void checkHotelGroup() {
        List<Hotel> hotelList = LocalDataManager.getHotelList();
        isHotelGroup = hotelList != null && hotelList.size() > 1;
    }

    /**
     * Returns at once unless Elektra is active in the config. Otherwise it reads the Cognito
     * user's name, family name, phone and email, looks the guest up remotely and stores the
     * returned id in the static elektraGuestID.
     */
    private void fetchElektraGuest() {
        if (!LocalDataManager.getConfig().isElektraActive) {
            return;
        }
        GetDetailsHandler cognitoHandler = new GetDetailsHandler() {
            @Override
            public void onSuccess(CognitoUserDetails cognitoUserDetails) {

                // Attributes are read from a map, so one the user lacks arrives as null inside the
                // ElektraGuest.
                String firstName = cognitoUserDetails.getAttributes().getAttributes().get("name");
                String lastName = cognitoUserDetails.getAttributes().getAttributes().get("family_name");
                String phoneNumber = cognitoUserDetails.getAttributes().getAttributes().get("phone_number");
                String email = cognitoUserDetails.getAttributes().getAttributes().get("email");
                ElektraGuest elektraGuest = new ElektraGuest(email, phoneNumber, firstName, lastName);

                RemoteDataManager.getInstance().findElektraGuest(elektraGuest).enqueue(new retrofit2.Callback<ElektraFindGuestResponse>() {
                    @Override
                    public void onResponse(Call<ElektraFindGuestResponse> call, Response<ElektraFindGuestResponse> response) {
                        // Only a successful response with a body updates the id; any other outcome
                        // keeps the previous value.
                        if (response.isSuccessful() && response.body() != null) {
                            ElektraFindGuestResponse guestResponse = response.body();
                            MainActivity.elektraGuestID = guestResponse.guestID;
                        }
                    }

                    @Override
                    public void onFailure(Call<ElektraFindGuestResponse> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }
        };
        UserDataManager.getInstance().getCognitoUser().getDetailsInBackground(cognitoHandler);
    }

    /**
     * Requests a code for the given phone number. The response is not read, and a failure only
     * prints the stack trace.
     */
    private void sendKareCode(String phoneNumber) {
        RemoteDataManager.getInstance().requestKareCode(new KareCodeRequest(phoneNumber)).enqueue(new retrofit2.Callback<KareCodeResponse>() {
            @Override
            public void onResponse(Call<KareCodeResponse> call, Response<KareCodeResponse> response) {
            }

            @Override
            public void onFailure(Call<KareCodeResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Opens onboarding once a hotel is selected, an onboarding list exists and onboarding has not
     * yet been shown.
     */
    private void openPendingNavigation() {
        if (LocalDataManager.getSelectedHotel() != null && LocalDataManager.getOnboardingList(this) != null && !LocalDataManager.isOnboardingShowed()) {
            Navigator.openOnboarding(MainActivity.this, LocalDataManager.getOnboardingList(this));
        }
    }

    /**
     * Sets the badge on bottom-bar position 3; an empty string clears it, so a count of 0 removes
     * the badge instead of showing "0". Which tab sits at position 3 depends on whether the offers
     * tab was added.
     */
    public void setNotificationBadge(int notificationBadge) {
        if (notificationBadge == 0) {
            bottomNavigation.setNotification("", 3);
        } else {
            bottomNavigation.setNotification(String.valueOf(notificationBadge), 3);
        }
    }

    /**
     * The null check covers a call after the view binding has been cleared.
     */
    public void setChatBadgeCount(int count) {
        if (chatFloatingActionButton != null) {
            chatFloatingActionButton.setCount(count);
        }
    }

    /**
     * setCurrentItem on the bar fires the tab listener, so the pager follows through
     * onTabSelected.
     */
    public void selectTab(int tabIndex) {
        bottomNavigation.setCurrentItem(tabIndex);
    }

    /**
     * Unregistering here matches the register call in onCreate, so no events reach a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky subscription: the last OnTabChangeEvent posted before registration is also delivered
     * when register runs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTabChange(OnTabChangeEvent event) {
        selectTab(event.getPosition());
    }

    /**
     * A new AccommodationManager is built for a signed-in user and is not kept; the same pattern
     * appears in the two handlers below.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAccommodationSearchEvent(OnAccommodationSearchEvent event) {
        if (ControlUtils.isUserSignedIn()) {
            AccommodationManager accommodationManager = new AccommodationManager(this, true);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshStayListEvent(OnRefreshStayListEvent event) {
        if (ControlUtils.isUserSignedIn()) {
            AccommodationManager accommodationManager = new AccommodationManager(this, true);
        }
    }

    /**
     * Same as the refresh handler above, except that false is passed to the AccommodationManager.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshStayListWithPushEvent(OnRefreshStayListWithPushEvent event) {
        if (ControlUtils.isUserSignedIn()) {
            AccommodationManager accommodationManager = new AccommodationManager(this, false);
        }
    }

    /**
     * Does nothing unless the hotel has a chat service and ControlUtils allows it for the current
     * location. It then opens the open chat request, or a new one when none exists, with the
     * translate-button labels.
     */
    @OnClick(R.id.floating_action_button_chat)
    public void onClickChatButton() {
        Service service = HotelHelper.findServiceByType(ServiceModuleType.CHAT);
        if (service != null) {
            if (ControlUtils.canUseServiceWithLocation(this, ServiceModuleType.CHAT.name(), null, service.isLocationBased)) {
                Request request = LocalDataManager.findOpenChatRequest();
                // A null id is passed when there is no open chat request.
                Navigator.openRequestDetail(MainActivity.this, request != null ? request.id : null, getTranslateButtonTextMap());
            }
        }
    }

    /**
     * Back from any tab other than the first returns to tab 0; only from tab 0 does the activity
     * handle back normally.
     */
    @Override
    public void onBackPressed() {
        if (bottomNavigation.getCurrentItem() != 0) {
            selectTab(0);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * MAIN_ORDERED queues the handler on the main thread, so it runs after the posting code
     * returns even when the event was posted from the main thread. After a sign-in it repeats the
     * onCreate lookups.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onUserStateChangeEvent(OnUserStateChangeEvent event) {
        if (ControlUtils.isUserSignedIn()) {
            AccommodationManager accommodationManager = new AccommodationManager(this, true);
            fetchElektraGuest();
            syncPhoneNumberFromCognito();
        }
        initBookItController();
    }

    /**
     * The permission result is received but not acted on.
     */
    private static void onPermissionResult(Boolean isGranted) {

    }

    /**
     * Clearing the bundle after super drops the saved fragment and view state, so after recreation
     * the activity builds its pages from scratch.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
