/*
 * Builds the account tab as a list of cells in a SimpleRecyclerView and routes taps on those cells
 * to other screens. loadAccountData starts each refresh. For a signed-in user the presenter loads
 * preferences and loyalty first when the config enables guest preferences, then syncs user
 * details. The AccountView callbacks then chain onward: hideProgress requests notifications,
 * showNotifications counts the unread ones, and updateNotificationBadge calls rebuildAccountList.
 * A signed-out user gets rebuildAccountList straight away. EventBus events registered in
 * onActivityCreated trigger the same reloads, and accountNavigatorType keeps a tapped entry so
 * that setOnAlertEvent can replay it later.
 */
package done.webee.ui.account;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.UpdateAttributesHandler;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;
import done.webee.app.WeBeeApp;
import done.webee.base.BaseFragment;
import done.webee.constant.Analytics;
import done.webee.constant.ScreenNames;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.config.Config;
import done.webee.ui.delorean.Delorean;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Attribute;
import done.webee.data.model.Booking;
import done.webee.data.model.Loyalty;
import done.webee.data.model.Notification;
import done.webee.data.model.PreferencesAndLoyalty;
import done.webee.event.OnAlertEvent;
import done.webee.event.OnNotificationListCountEvent;
import done.webee.event.OnRefreshPreferencesAndLoyaltyEvent;
import done.webee.event.OnRefreshStayListEvent;
import done.webee.event.OnRefreshStayListWithPushEvent;
import done.webee.event.OnUserStateChangeEvent;
import done.webee.ui.dialog.ConfirmationDialogFragment;
import done.webee.ui.keyless_access.util.KeylessAccessUtil;
import done.webee.ui.main.MainActivity;
import done.webee.ui.stay_list.BookingStatus;
import done.webee.util.CognitoErrorUtil;
import done.webee.util.ControlUtils;
import done.webee.util.DateUtil;
import done.webee.util.DeviceUtils;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import datecheck.DateCheck;

public class AccountFragment extends BaseFragment implements AccountView
        , AccountNotLoginHeaderCell.NotLoginHeaderListener
        , AccountLoyaltyCell.LoyaltyHeaderListener
        , SwipeRefreshLayout.OnRefreshListener {


    /**
     * Type codes stored in AccountNavigator.type and accountNavigatorType, and switched on in
     * navigateTo. The value 0 means no entry is pending.
     */
    public static final int PROFILE = 1;
    public static final int STAY_LIST = 2;
    public static final int NOTIFICATIONS = 3;
    public static final int TRANSACTIONS = 4;
    public static final int ABOUT = 5;
    public static final int SIGN_OUT = 6;
    public static final int DUES = 7;
    public static final int HOME_LIST = 8;
    public static final int GUEST_PREFERENCES = 9;
    public static final int USER_LIST = 10;
    public static final int BOOKING_WHIZZ = 11;
    public static final int ELEKTRA_DEBT = 12;
    public static final int ELEKTRA_LOYALTY = 13;
    public static final int ELEKTRA_CHECK_IN = 14;
    public static final int ELEKTRA_CHECK_OUT = 15;
    public static final int LANGUAGE = 16;

    /**
     * Marks the ints that hold one of the type codes above. It declares no members.
     */
    public @interface AccountNavigatorType {
    }

    @BindView(R.id.accountRecyclerView)
    SimpleRecyclerView accountRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Progress drawable recoloured in initProgressDrawable and passed to each loyalty cell. It
     * stays null if the resource could not be loaded as a LayerDrawable.
     */
    private LayerDrawable layerDrawable;
    /**
     * Created by initPresenter. FirebaseTokenCompleteListener also calls it through this
     * package-private field.
     */
    AccountPresenter presenter;
    /**
     * Null until showPreferencesAndLoyalty runs. It supplies the loyalty points and the
     * preferences opened by the GUEST_PREFERENCES entry.
     */
    PreferencesAndLoyalty preferencesAndLoyalty;
    /**
     * Last unread count. rebuildAccountList copies it into the notifications entry.
     */
    private int notificationCount;
    /**
     * Type of the last tapped entry, held until a navigateTo branch or onLoginRequested resets it
     * to 0. setOnAlertEvent replays it while it is non-zero.
     */
    @AccountNavigatorType
    private int accountNavigatorType;

    /**
     * Must run before any presenter call, which is why onActivityCreated calls it first.
     */
    public void initPresenter() {
        presenter = new AccountPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPresenter();

        // Prepared before the first load so that rebuildAccountList can hand it to the loyalty
        // cell.
        initProgressDrawable();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(LocalDataManager.getGenericColorSecondary());

        // Sticky events posted earlier are delivered as soon as this registration happens, so a
        // reload may start here in addition to the explicit loadAccountData below.
        EventBus.getDefault().register(this);
        loadAccountData();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_account;
    }

    /**
     * Pull-to-refresh reruns the whole load chain. signOut also calls it to redraw the list as
     * signed out.
     */
    @Override
    public void onRefresh() {
        loadAccountData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onActivityCreated. Without it, a recreated view would
        // register again, and EventBus throws for a subscriber that is already registered.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshPreferencesAndLoyaltyEvent(OnRefreshPreferencesAndLoyaltyEvent event) {
        Config config = LocalDataManager.getConfig();
        if (config != null) {
            Boolean isGuestPreferencesActive = config.isGuestPreferencesActive;
            if (isGuestPreferencesActive != null && isGuestPreferencesActive) {
                String userId = LocalDataManager.getUserId();
                presenter.loadPreferencesAndLoyalty(userId);
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onUserStateChange(OnUserStateChangeEvent event) {
        // Only when the fragment is attached.
        if (getActivity() == null || !isAdded()) {
            return;
        }

        accountRecyclerView.removeAllCells();
        showRefreshing(true);
        if (ControlUtils.isUserSignedIn()) {
            presenter.syncUserDetails(true);
        } else {
            rebuildAccountList();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getActivity() == null) {
            return;
        }

        if (isVisibleToUser) {
            ((MainActivity) getActivity()).setScreenName(ScreenNames.ACCOUNT_SCREEN.name());
        }
    }

    @Override
    public void showLoyalty(Loyalty loyalty) {
    }

    @Override
    public void onSeeOfferRequested() {
        // Only when the fragment is attached.
        if (getActivity() == null || !isAdded() || getFragmentManager() == null) {
            return;
        }

        Integer loyaltyPoint = preferencesAndLoyalty != null ? preferencesAndLoyalty.loyaltyPoint : null;
        if (loyaltyPoint != null && loyaltyPoint > 500) {
            showConfirmationDialog(getFragmentManager(), getString(R.string.app_name), getString(R.string.message_use_points), getString(R.string.label_ok), getString(R.string.label_cancel));
        } else {
            showConfirmationDialog(getFragmentManager(), getString(R.string.app_name), getString(R.string.message_not_enough_points), getString(R.string.label_ok), getString(R.string.label_cancel));
        }
    }

    @Override
    public void onLoginRequested() {
        // The pending entry is cleared, so a later OnAlertEvent does not reopen an entry tapped
        // before sign-in was requested.
        Navigator.openSignInTop(getActivity());
        accountNavigatorType = 0;
    }

    @Override
    public void showNotifications(List<Notification> notificationList) {
        notificationCount = 0;

        for (Notification notification : notificationList) {
            if (TextUtils.isEmpty(notification.isOpened) || !notification.isOpened.equals("true")) {
                notificationCount++;
            }
        }

        // Ends the signed-in load chain, because updateNotificationBadge rebuilds the list.
        updateNotificationBadge(notificationCount);
    }

    @Override
    public void showNotificationsError() {
        // Only when the fragment is attached.
        if (getActivity() == null || !isAdded()) {
            return;
        }

        // Rebuilds anyway so the spinner stops. The list then shows the previous
        // notificationCount.
        rebuildAccountList();
    }

    @Override
    public void showPreferencesAndLoyalty(PreferencesAndLoyalty preferencesAndLoyalty) {
        // Stored before the sync because rebuildAccountList and createNavigators read it later in
        // the same chain.
        this.preferencesAndLoyalty = preferencesAndLoyalty;

        presenter.syncUserDetails(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnAlertEvent(OnAlertEvent event) {
        // Only when the fragment is attached.
        if (getActivity() == null || !isAdded()) {
            return;
        }

        if (accountNavigatorType != 0) {
            if (((MainActivity) getActivity()).noSwipePager.getCurrentItem() == 4) {
                navigateTo(accountNavigatorType, ControlUtils.isUserSignedIn());
                accountNavigatorType = 0;
            }
        }
    }

    @Override
    public void setLanguage(String language) {
        if (language == null) {
            return;
        }

        if (!language.equals(DeviceUtils.getLanguage())) {
            final CognitoUserAttributes userAttributes = new CognitoUserAttributes();
            userAttributes.addAttribute("custom:language", DeviceUtils.getLanguage());

            UpdateAttributesHandler updateAttributesHandler = new UpdateAttributesHandler() {
                @Override
                public void onSuccess(List<CognitoUserCodeDeliveryDetails> attributesVerificationList) {
                }

                @Override
                public void onFailure(Exception exception) {
                    exception.printStackTrace();
                }
            };

            // The handler runs off the main thread, and neither callback touches the view.
            UserDataManager.getInstance().getCognitoUser().updateAttributesInBackground(userAttributes, updateAttributesHandler);
        }
    }

    public void onKeylessAccessKey(String userId) {
        // Called from the sign-out confirmation before signOut, while the current user data is
        // still available.
        KeylessAccessUtil.deleteInvitation(userId);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNotificationListCountEvent(OnNotificationListCountEvent event) {
        updateNotificationBadge(event.count);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshStayListEvent(OnRefreshStayListEvent event) {
        loadAccountData();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshStayListEventWithPush(OnRefreshStayListWithPushEvent event) {
        loadAccountData();
    }

    @Override
    public void hideProgress() {
        presenter.loadNotifications();
    }

    @Override
    public void showError(Exception e) {
        showErrorMessage(new CognitoErrorUtil(getActivity()).getErrorMessage(e));
    }

    /**
     * The positive button deletes the keyless invitation and then signs out. The invitation goes
     * first because signOut clears the local session. The negative button does nothing.
     */
    public void showSignOutConfirmation() {
        ConfirmationDialogFragment signOutConfirmationDialogFragment = ConfirmationDialogFragment.newInstance(getString(R.string.label_sign_out_uppercase),
                getString(R.string.message_sign_out_confirm), getString(R.string.label_sign_out_uppercase), getString(R.string.label_no));
        signOutConfirmationDialogFragment.show(getChildFragmentManager(), "");
        signOutConfirmationDialogFragment.setDialogClickListener(new ConfirmationDialogFragment.OnClickListener() {
            @Override
            public void onPositiveClick() {
                onKeylessAccessKey(KeylessAccessUtil.getCurrentUserData());

                signOut();
            }

            @Override
            public void onNegativeClick() {
            }
        });
    }

    /**
     * Builds a button_click event with action sign_out, an empty target, the account screen as
     * source, and user and hotel details. Nothing is logged when Config.isSupported is false.
     */
    private void logSignOutEvent() {
        // Analytics events are logged only when supported.
        if (!Config.isSupported()) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(Analytics.EventParams.Key.user_id.name(), UserDataManager.getLoginToken());
        bundle.putString(Analytics.EventParams.Key.hotel_id.name(), HotelHelper.getHotelId());
        bundle.putString(Analytics.EventParams.Key.hotel_name.name(), HotelHelper.getHotelName());

        bundle.putString(Analytics.EventParams.Key.device_type.name(), Analytics.EventParams.Value.DeviceType.android.name());
        bundle.putString(Analytics.EventParams.Key.action_type.name(), Analytics.EventParams.Value.ActionType.sign_out.name());
        bundle.putString(Analytics.EventParams.Key.action_target.name(), "");
        bundle.putString(Analytics.EventParams.Key.action_source.name(), ScreenNames.ACCOUNT_SCREEN.name());

        // Logging goes through MainActivity's analytics instance, so a detached fragment drops the
        // event.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).mFirebaseAnalytics.logEvent(Analytics.EventName.button_click.name(), bundle);
        }
    }

    /**
     * Signs out of Cognito, lowers the login flag, clears the local session and logs the event, in
     * that order. Without a config, or when login is not required, the app stays here: the list
     * reloads as signed out, the state change is broadcast and the badge is cleared. When login is
     * required, the splash screen opens and the activity finishes.
     */
    public void signOut() {
        UserDataManager.getInstance().getCognitoUser().signOut();
        UserDataManager.isUserLogin = false;
        LocalDataManager.clearUserSession();
        logSignOutEvent();

        Config config = LocalDataManager.getConfig();
        if (config == null || !config.isLoginRequired) {
            onRefresh();
            // This fragment is a subscriber too, so onUserStateChange later clears and rebuilds
            // the list once more.
            EventBus.getDefault().post(new OnUserStateChangeEvent());

            updateNotificationBadge(0);
        } else {
            Navigator.openSplash(getActivity());

            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * Picks the header first. A signed-out user gets the not-login header. A signed-in user gets
     * the loyalty cell when loyalty is enabled, or otherwise the login header plus the selected
     * stay. A null config adds no header. One AccountCell per navigator follows, and the spinner
     * is stopped before the cells are added.
     */
    private void rebuildAccountList() {
        accountRecyclerView.removeAllCells();

        List<SimpleCell> cardList = new ArrayList<>();

        boolean isUserLogin = ControlUtils.isUserSignedIn();
        if (!isUserLogin) {
            AccountNotLoginHeaderCell accountNotLoginHeaderCell = new AccountNotLoginHeaderCell("not login");
            accountNotLoginHeaderCell.setNotLoginHeaderListener(this);
            cardList.add(accountNotLoginHeaderCell);
        } else {
            Config config = LocalDataManager.getConfig();

            if (config != null) {
                if (config.isLoyaltyEnabled) {
                    Loyalty loyalty = new Loyalty();
                    Integer loyaltyPoint = preferencesAndLoyalty != null ? preferencesAndLoyalty.loyaltyPoint : null;
                    if (loyaltyPoint == null) {
                        loyaltyPoint = 0;
                    }
                    loyalty.earnedPoint = loyaltyPoint;
                    // Nothing clamps this value. For example, 120 points gives 380 and 650 points
                    // gives -130.
                    loyalty.neededForUpgradePoint = 500 - loyaltyPoint;
                    loyalty.layerDrawable = layerDrawable;

                    AccountLoyaltyCell accountLoyaltyCell = new AccountLoyaltyCell(loyalty);
                    accountLoyaltyCell.setLoyaltyHeaderListener(this);
                    cardList.add(accountLoyaltyCell);
                } else {
                    CognitoUser currentUser = UserDataManager.getInstance().getCognitoUser();
                    AccountLoginHeaderCell accountLoginHeaderCell = new AccountLoginHeaderCell(currentUser);

                    cardList.add(accountLoginHeaderCell);

                    Booking booking = LocalDataManager.getSelectedStay();
                    if (booking != null) {
                        // The stay cell is flagged multi-stay when the stay list holds more than
                        // one booking.
                        boolean isMultiStay = LocalDataManager.getStayList().size() > 1;
                        cardList.add(new SelectedAccommodationCell(booking, isMultiStay, true));
                    }
                }
            }
        }

        List<AccountNavigator> accountNavigatorList = createNavigators();
        for (AccountNavigator accountNavigator : accountNavigatorList) {
            AccountCell cell = new AccountCell(accountNavigator);
            cardList.add(cell);

            // The lambda captures isUserLogin at rebuild time, so a tap uses the sign-in state of
            // the last rebuild.
            cell.setOnCellClickListener(clicked -> onNavigatorClick(isUserLogin, clicked));
        }

        showRefreshing(false);
        accountRecyclerView.addCells(cardList);
    }

    /**
     * Returns the entries in display order. Notifications, language and about are always present.
     * Profile, loyalty transactions, preferences and sign-out require sign-in. The entries from
     * stay list to dues depend on the config flags, the selected stay and the stored redeem code.
     * getRedeemCode is dereferenced with equals, so it must not return null.
     */
    private List<AccountNavigator> createNavigators() {
        Booking booking = LocalDataManager.getSelectedStay();
        List<AccountNavigator> accountNavigatorList = new ArrayList<>();
        boolean isUserLogin = ControlUtils.isUserSignedIn();
        Config config = LocalDataManager.getConfig();
        boolean isElektraEnabled = config != null && config.isElektraActive;

        if (isUserLogin) {
            AccountNavigator accountNavigator = new AccountNavigator();
            accountNavigator.title = getString(R.string.label_my_profile_uppercase);
            accountNavigator.type = AccountFragment.PROFILE;
            accountNavigatorList.add(accountNavigator);
        }

        if (isUserLogin && isElektraEnabled && booking != null) {
            AccountNavigator accountNavigator = new AccountNavigator();
            accountNavigator.title = getString(R.string.label_elektra_debt_section_title);
            accountNavigator.type = AccountFragment.ELEKTRA_DEBT;
            accountNavigatorList.add(accountNavigator);
        }

        if (isUserLogin && isElektraEnabled) {
            AccountNavigator accountNavigator = new AccountNavigator();
            accountNavigator.title = getString(R.string.label_elektra_loyalty_cards_section_title);
            accountNavigator.type = AccountFragment.ELEKTRA_LOYALTY;
            accountNavigatorList.add(accountNavigator);
        }

        if (isUserLogin && isElektraEnabled) {
            // Check-out is offered when the selected stay's check-out is due. Otherwise check-in
            // is offered when the stay's status equals awaiting_approval. Otherwise neither entry
            // appears. A selected stay must therefore have a non-null status.
            boolean isCheckOutAvailable = (booking != null && DateCheck.isCheckOutDue(DateUtil.parseTimestamp(booking.checkOut)));
            if (isCheckOutAvailable) {
                AccountNavigator accountNavigator = new AccountNavigator();
                accountNavigator.title = getString(R.string.label_check_out_uppercase);
                accountNavigator.type = AccountFragment.ELEKTRA_CHECK_OUT;
                accountNavigatorList.add(accountNavigator);
            } else if (booking != null && booking.status.equals(BookingStatus.awaiting_approval.name())) {
                AccountNavigator accountNavigator = new AccountNavigator();
                accountNavigator.title = getString(R.string.label_check_in_uppercase);
                accountNavigator.type = AccountFragment.ELEKTRA_CHECK_IN;
                accountNavigatorList.add(accountNavigator);
            }
        }

        // This code gives HOME_LIST, plus USER_LIST for a signed-in user, instead of STAY_LIST.
        // The two codes tested below add no accommodations entry at all.
        if (LocalDataManager.getRedeemCode().equals("156156")) {
            AccountNavigator accountNavigator = new AccountNavigator();
            accountNavigator.title = getString(R.string.label_my_places_uppercase);
            accountNavigator.type = AccountFragment.HOME_LIST;
            accountNavigatorList.add(accountNavigator);
            if (isUserLogin) {
                AccountNavigator userListNavigator = new AccountNavigator();
                userListNavigator.title = getString(R.string.label_users_uppercase);
                userListNavigator.type = AccountFragment.USER_LIST;
                accountNavigatorList.add(userListNavigator);
            }
        } else if (!LocalDataManager.getRedeemCode().equals("503503")) {
            AccountNavigator accountNavigator = new AccountNavigator();
            accountNavigator.title = getString(R.string.label_my_accommodations_uppercase);

            if (!LocalDataManager.getRedeemCode().equals("434434")) {
                accountNavigator.type = AccountFragment.STAY_LIST;
                accountNavigatorList.add(accountNavigator);
            }
        }

        if (isUserLogin && config != null) {
            Boolean isGuestPreferencesActive = config.isGuestPreferencesActive;
            if (isGuestPreferencesActive != null && isGuestPreferencesActive) {
                // Listed only after preferencesAndLoyalty has loaded, because navigateTo reads its
                // preferences for this entry.
                if (preferencesAndLoyalty != null) {
                    AccountNavigator accountNavigator = new AccountNavigator();
                    accountNavigator.title = getString(R.string.label_preferences_uppercase);
                    accountNavigator.type = AccountFragment.GUEST_PREFERENCES;
                    accountNavigatorList.add(accountNavigator);
                }
            }
        }

        boolean isLoyaltyEnabled = config != null && config.isLoyaltyEnabled;
        if (isLoyaltyEnabled && isUserLogin) {
            AccountNavigator accountNavigator = new AccountNavigator();
            accountNavigator.title = getString(R.string.label_transactions_uppercase);
            accountNavigator.type = AccountFragment.TRANSACTIONS;
            accountNavigatorList.add(accountNavigator);
        }

        boolean isDuesActive = config != null && config.isDuesActive;
        // Dues needs sign-in, the same redeem code as the home list, and the dues flag.
        if (isUserLogin && LocalDataManager.getRedeemCode().equals("156156") && isDuesActive) {
            AccountNavigator accountNavigator = new AccountNavigator();
            accountNavigator.title = getString(R.string.label_my_dues_uppercase);
            accountNavigator.type = AccountFragment.DUES;
            accountNavigatorList.add(accountNavigator);
        }

        AccountNavigator accountNotificationNavigator = new AccountNavigator();
        accountNotificationNavigator.title = getString(R.string.label_notifications_uppercase);
        accountNotificationNavigator.type = AccountFragment.NOTIFICATIONS;
        // Only a signed-in user gets the count. The signed-out entry shows none, and tapping it
        // asks for sign-in.
        if (isUserLogin) {
            accountNotificationNavigator.isNotification = true;
            accountNotificationNavigator.notificationCount = notificationCount;
        }
        accountNavigatorList.add(accountNotificationNavigator);

        if (isUserLogin && LocalDataManager.getRedeemCode().equals("463477")) {
            AccountNavigator loyaltyProgramNavigator = new AccountNavigator();
            loyaltyProgramNavigator.title = getString(R.string.label_loyalty_program_uppercase);
            loyaltyProgramNavigator.type = AccountFragment.BOOKING_WHIZZ;
            accountNavigatorList.add(loyaltyProgramNavigator);
        }

        AccountNavigator languageNavigator = new AccountNavigator();
        languageNavigator.title = getString(R.string.label_language_uppercase);
        languageNavigator.type = AccountFragment.LANGUAGE;
        accountNavigatorList.add(languageNavigator);

        AccountNavigator accountAboutNavigator = new AccountNavigator();
        // Only the title changes for this code. The type stays ABOUT.
        if (LocalDataManager.getRedeemCode().equals("219219")) {
            accountAboutNavigator.title = getString(R.string.label_my_membership_uppercase);
        } else {
            accountAboutNavigator.title = getString(R.string.label_about_uppercase);
        }
        accountAboutNavigator.type = AccountFragment.ABOUT;
        accountNavigatorList.add(accountAboutNavigator);

        if (isUserLogin) {
            AccountNavigator accountSignOutNavigator = new AccountNavigator();
            accountSignOutNavigator.title = getString(R.string.label_sign_out_uppercase);
            accountSignOutNavigator.type = AccountFragment.SIGN_OUT;
            accountNavigatorList.add(accountSignOutNavigator);
        }

        return accountNavigatorList;
    }

    private void onNavigatorClick(boolean isUserLogin, AccountNavigator accountNavigator) {
        // The type is stored before navigating. Branches that do not reset it, such as the sign-in
        // alerts, leave it pending for setOnAlertEvent.
        accountNavigatorType = accountNavigator.type;
        navigateTo(accountNavigatorType, isUserLogin);
    }

    private void loadAccountData() {
        // With guest preferences active, the early return leaves the sync to
        // showPreferencesAndLoyalty, so user details are synced once per load. Without it,
        // syncUserDetails(false) is called here directly.
        showRefreshing(true);
        if (ControlUtils.isUserSignedIn()) {
            Config config = LocalDataManager.getConfig();

            if (config != null) {
                Boolean isGuestPreferencesActive = config.isGuestPreferencesActive;
                if (isGuestPreferencesActive != null && isGuestPreferencesActive) {
                    String userId = LocalDataManager.getUserId();
                    presenter.loadPreferencesAndLoyalty(userId);

                    return;
                }
            }
            presenter.syncUserDetails(false);
        } else {
            rebuildAccountList();
        }
    }

    /**
     * Some branches reset accountNavigatorType to 0 after opening a screen. The others, including
     * the sign-in alerts and the profile, preferences, user list and ELEKTRA_* entries, leave it
     * set, so a later OnAlertEvent on pager page 4 runs them again.
     */
    private void navigateTo(@AccountNavigatorType int type, boolean isUserLogin) {
        switch (type) {
            case AccountFragment.PROFILE:
                Navigator.openProfile(getActivity());
                break;
            case AccountFragment.STAY_LIST:
                if (isUserLogin) {
                    Navigator.openStayList(getActivity());
                    accountNavigatorType = 0;
                } else {
                    Navigator.openAlertSignIn(getActivity(), getString(R.string.label_you_need_to_sign_in_use_this_service));
                }
                break;
            case AccountFragment.NOTIFICATIONS:
                if (isUserLogin) {
                    Navigator.openNotifications(getActivity());
                    accountNavigatorType = 0;
                } else {
                    Navigator.openAlertSignIn(getActivity(), getString(R.string.label_you_need_to_sign_in_use_this_service));
                }
                break;
            case AccountFragment.TRANSACTIONS:
                Navigator.openLoyalty(getActivity());
                accountNavigatorType = 0;
                break;
            case AccountFragment.ABOUT:
                Navigator.openAbout(getActivity());
                accountNavigatorType = 0;
                break;
            case AccountFragment.SIGN_OUT:
                showSignOutConfirmation();
                accountNavigatorType = 0;
                break;
            case AccountFragment.DUES:
                // Sign-in and a selected stay are checked again at tap time. If either is missing,
                // nothing opens and the type stays pending.
                if (ControlUtils.isUserSignedIn() && LocalDataManager.getSelectedStay() != null) {
                    Navigator.openDues(getActivity());
                    accountNavigatorType = 0;
                }
                break;
            case AccountFragment.HOME_LIST:
                if (isUserLogin) {
                    Navigator.openHomeList(getActivity(), false);
                    accountNavigatorType = 0;
                } else {
                    Navigator.openAlertSignIn(getActivity(), getString(R.string.label_you_need_to_sign_in_use_this_service));
                }
                break;
            case AccountFragment.GUEST_PREFERENCES:
                // Relies on preferencesAndLoyalty being non-null, which createNavigators ensures
                // before listing this entry.
                Navigator.openPreferenceList(getActivity(), preferencesAndLoyalty.preferences);
                break;
            case AccountFragment.USER_LIST:
                Navigator.openUserList(getActivity());
                break;
            case AccountFragment.BOOKING_WHIZZ:
                Navigator.openBookingWhizz(getActivity());
                break;
            case AccountFragment.ELEKTRA_DEBT:
                Navigator.openElektraDebt(getActivity());
                break;
            case AccountFragment.ELEKTRA_LOYALTY:
                Navigator.openElektraLoyalty(getActivity());
                break;
            case AccountFragment.ELEKTRA_CHECK_IN:
                // String.valueOf turns a null into the text "null", so the guest-id check below
                // only catches an empty value.
                String guestId = String.valueOf(MainActivity.elektraGuestID);
                String accommodationId = "";
                String elektraWebReservationId = "";
                String elektraWebReservationNumber = "";

                Booking booking = LocalDataManager.getSelectedStay();
                if (booking != null) {
                    accommodationId = booking.id;
                    elektraWebReservationId = booking.elektraReservationID;
                    elektraWebReservationNumber = booking.reservationNumber;
                }

                // Each missing value gets its own toast, and the switch is left without opening
                // check-in. For example, a null selected stay shows the three booking-related
                // toasts.
                if (TextUtils.isEmpty(guestId) || TextUtils.isEmpty(accommodationId) || TextUtils.isEmpty(elektraWebReservationId) || TextUtils.isEmpty(elektraWebReservationNumber)) {
                    if (TextUtils.isEmpty(guestId)) {
                        Toast.makeText(getContext(), "guest id not found", Toast.LENGTH_SHORT).show();
                    }
                    if (TextUtils.isEmpty(accommodationId)) {
                        Toast.makeText(getContext(), "accommodation id not found", Toast.LENGTH_SHORT).show();
                    }
                    if (TextUtils.isEmpty(elektraWebReservationId)) {
                        Toast.makeText(getContext(), "elektra web reservation id not found", Toast.LENGTH_SHORT).show();
                    }
                    if (TextUtils.isEmpty(elektraWebReservationNumber)) {
                        Toast.makeText(getContext(), "elektra web reservation number not found", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                Navigator.openElektraCheckIn(getActivity(), guestId, accommodationId, elektraWebReservationId, elektraWebReservationNumber);
                break;
            case AccountFragment.ELEKTRA_CHECK_OUT:
                Navigator.openElektraCheckOut(getContext());
                break;
            case AccountFragment.LANGUAGE:
                Navigator.openSupportedLanguageList(getActivity());
                accountNavigatorType = 0;
                break;
        }
    }

    /**
     * Recolours the gradient inside the progress layer with the secondary colour. The casts expect
     * that layer to be a RotateDrawable wrapping a GradientDrawable.
     */
    private void initProgressDrawable() {
        layerDrawable = (LayerDrawable) ContextCompat.getDrawable(WeBeeApp.getInstance(), R.drawable.gradient_progress);

        if (layerDrawable != null) {
            RotateDrawable progressGradientRotateDrawable = (RotateDrawable) layerDrawable.findDrawableByLayerId(R.id.progress);
            GradientDrawable progressGradientDrawable = (GradientDrawable) progressGradientRotateDrawable.getDrawable();
            if (progressGradientDrawable != null) {
                progressGradientDrawable.setColor(LocalDataManager.getGenericColorSecondary());

                progressGradientRotateDrawable.setDrawable(progressGradientDrawable);
                layerDrawable.setDrawableByLayerId(R.id.progress, progressGradientRotateDrawable);
            }
        }
    }

    /**
     * Writes the version and the current timestamp as custom attributes in the background. On
     * success, acceptEulaIp closes the dialog and records the IP. On failure, the dialog stays
     * open and an error dialog is added.
     */
    public void acceptEula(String version, Dialog dialog) {
        final CognitoUserAttributes userAttributes = new CognitoUserAttributes();
        userAttributes.addAttribute("custom:eula-version", version);
        userAttributes.addAttribute("custom:eula-date", DateUtil.currentTimestamp());

        UpdateAttributesHandler updateAttributesHandler = new UpdateAttributesHandler() {
            @Override
            public void onSuccess(List<CognitoUserCodeDeliveryDetails> attributesVerificationList) {
                acceptEulaIp(dialog);
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                showCognitoError(exception);
            }
        };

        UserDataManager.getInstance().getCognitoUser().updateAttributesInBackground(userAttributes, updateAttributesHandler);
    }

    /** The user has not accepted the required EULA version: accepting records the latest, declining opens the EULA page. */
    @Override
    public void showEulaDialog(Config config) {
        // Each user sync asks again; one dialog is enough.
        if (!isAdded() || getChildFragmentManager().findFragmentByTag("eula") != null) return;
        // Buttons are laid out horizontally. The negative button reuses the agreement title and
        // opens the EULA page through EulaDialogListener.
        Delorean delorean = new Delorean();
        delorean.title = getString(R.string.text_user_agreement);
        delorean.description = getString(R.string.message_user_agreement_need_confirm);
        delorean.orientationType = DeloreanDialogFragment.OrientationType.HORIZONTAL;
        delorean.positiveActionTitle = getString(R.string.text_accept);
        delorean.negativeActionTitle = getString(R.string.text_user_agreement);
        EulaDialogListener listener = new EulaDialogListener();
        listener.accountFragment = this;
        listener.config = config;
        DeloreanDialogFragment dialogFragment = DeloreanDialogFragment.newInstance(delorean);
        dialogFragment.setOnClickListener(listener);
        // commitAllowingStateLoss lets a sync callback add the dialog even after state has been
        // saved. The "eula" tag is what the guard above looks up.
        getChildFragmentManager().beginTransaction().add(dialogFragment, "eula").commitAllowingStateLoss();
    }

    private void acceptEulaIp(Dialog dialog) {
        // The dialog is dismissed before the IP update is sent, so the result of that update never
        // reaches it.
        dialog.dismiss();

        List<String> targetList = new ArrayList<>();
        targetList.add("custom:eula-ip");

        Attribute attribute = new Attribute();
        attribute.targets = targetList;
        UserDataManager.updateUserIp(LocalDataManager.getUserId(), attribute);
    }

    private void showCognitoError(Exception exception) {
        // The empty negative text is passed on to ConfirmationDialogFragment as it stands.
        showConfirmationDialog(getFragmentManager(), getString(R.string.label_error_uppercase), new CognitoErrorUtil(getActivity()).getErrorMessage(exception), getString(R.string.label_ok), "");
    }

    public void updateNotificationBadge(int count) {
        // The count is stored even when the fragment is detached, so the next rebuild still shows
        // it. The badge sits on the last bottom-navigation item: 0 clears it with an empty string,
        // and 3 shows "3".
        notificationCount = count;

        if (getActivity() != null && isAdded()) {
            int lastNavPos = ((MainActivity) getActivity()).bottomNavigation.getItemsCount() - 1;
            if (count == 0) {
                ((MainActivity) getActivity()).bottomNavigation.setNotification("", lastNavPos);
            } else {
                ((MainActivity) getActivity()).bottomNavigation.setNotification(String.valueOf(count), lastNavPos);
            }

            // Rebuilding here is the final step of every signed-in load chain and of every count
            // event.
            rebuildAccountList();
        }
    }

    /**
     * One list entry. Its fields are the type code, the title, and whether and how many unread
     * notifications it shows.
     */
    public class AccountNavigator {
        @AccountNavigatorType
        int type;
        String title;
        boolean isNotification;
        int notificationCount;
    }

    /**
     * The dialog is added with a null tag and a plain commit, which throws once the host has saved
     * its state. Callers pass getFragmentManager(), which can be null when detached.
     */
    public void showConfirmationDialog(FragmentManager fragmentManager, String title, String message, String positiveButtonText, String negativeButtonText) {
        ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.newInstance(title, message, positiveButtonText, negativeButtonText);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(confirmationDialogFragment, null);
        fragmentTransaction.commit();
    }

    private void showErrorMessage(String message) {
        showConfirmationDialog(getFragmentManager(), getString(R.string.label_error_uppercase), message, getString(R.string.label_ok), "");
    }

    /**
     * The arguments bundle is empty. No state is passed in.
     */
    public static AccountFragment newInstance() {
        Bundle args = new Bundle();
        AccountFragment fragment = new AccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The spinner is turned on only when asked and not already running. Every other case turns it
     * off, including a true request while it is already running, such as onUserStateChange during
     * a pull.
     */
    public void showRefreshing(boolean showRefresh) {
        if (!swipeRefreshLayout.isRefreshing() && showRefresh) {
            swipeRefreshLayout.setRefreshing(true);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
