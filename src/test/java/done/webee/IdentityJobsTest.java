package done.webee;

import static done.webee.AppDriver.follow;
import static done.webee.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.List;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.ui.account.PolicyManager;
import done.webee.ui.country_code.CountryCodeActivity;
import done.webee.ui.fast_login.CameraActivity;
import done.webee.ui.fast_login.FastLoginActivity;
import done.webee.ui.fast_login.FastRegisterActivity;
import done.webee.ui.hotel_selection.HotelSelectionActivity;
import done.webee.ui.keyless_access.KeylessAccessActivity;
import done.webee.ui.main.MainActivity;
import done.webee.ui.pass.PassActivity;
import done.webee.ui.profile.ProfileActivity;
import done.webee.ui.splash.SplashActivity;
import done.webee.ui.user.HostingRegionAlertActivity;
import done.webee.ui.user.change_password.ChangePasswordActivity;
import done.webee.ui.user.forgot_password.ForgotPasswordActivity;
import done.webee.ui.user.forgot_password.NewPasswordVerificationActivity;
import done.webee.ui.user.new_password.NewPasswordActivity;
import done.webee.ui.user.sign_in.SignInActivity;
import done.webee.ui.user.sign_up.SignUpActivity;
import done.webee.ui.user.verify.VerifyActivity;

/** Identity and account jobs from the launcher, against the stand-in backend and the on-device Cognito pool. */
@RunWith(RobolectricTestRunner.class)
public class IdentityJobsTest {

    private static final String EMAIL = "ada@example.com", PHONE = "+905321234567", PASSWORD = "Secret123!";

    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        PolicyManager.unSendPolicyPermission = null;
    }

    // --- jobs ---

    @Test
    public void signUpWithEmailThenVerifyWithTheStandInsCodeSignsIn() {
        SignUpActivity signUp = signUpScreen(signInScreen(AppDriver.explore()));
        fillSignUp(signUp, "new.guest@example.com");
        tap(signUp, R.id.button_sign_up);
        VerifyActivity verify = follow(signUp, VerifyActivity.class);
        AppDriver.idle(300);
        assertFalse(UserDataManager.isUserLogin);
        type(verify, R.id.edittext_verify_code, AppDriver.sentCode());
        tap(verify, R.id.button_verify_action);
        AppDriver.await(verify::isFinishing, 5000);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertTrue(UserDataManager.isUserLogin);
        returnResult(signUp, verify);
        assertTrue(signUp.isFinishing());
        assertEquals("Ada", awaitRow("users", LocalDataManager.getUserId()).get("first_name").getAsString());
    }

    @Test
    public void signUpOpensTheGuestsBookItAccountThoughBookItWasDownWhenTheAppStarted() {
        app.backend.setConfig("is_bookit_active", true);
        app.backend.fail("bookit/app/login", 503);
        SignUpActivity signUp = signUpScreen(signInScreen(AppDriver.explore()));
        app.backend.fail("bookit/app/login", 0); // back by the time the guest signs up
        fillSignUp(signUp, "new.guest@example.com");
        tap(signUp, R.id.button_sign_up);
        follow(signUp, VerifyActivity.class);
        assertTrue(AppDriver.await(() -> app.backend.table("bookit_users").size() == 1, 5000));
        assertEquals("new.guest@example.com", app.backend.table("bookit_users").get(0).getAsJsonObject().get("email").getAsString());
    }

    @Test
    public void signInWithPhoneUsesOneIdForTheSessionTheBackendAndTheQueries() {
        MainActivity main = AppDriver.explore();
        guest("+905321234567", "1.0");
        SignInActivity signIn = signInScreen(main);
        pickTab(signIn, 1);
        type(signIn, R.id.edittext_sign_in_phone_code, "+90");
        type(signIn, R.id.edittext_sign_in_mobile, "5321234567");
        type(signIn, R.id.edittext_sign_in_password, PASSWORD);
        tap(signIn, R.id.button_sign_in);
        AppDriver.await(signIn::isFinishing, 5000);
        assertTrue(UserDataManager.isUserLogin);
        String id = LocalDataManager.getUserId();
        JsonObject user = awaitRow("users", id);
        assertEquals(id, user.get("cognito_user_id").getAsString());
        assertEquals(id, LocalDataManager.getUserAttributeMap().get("sub"));
        assertEquals("+905321234567", LocalDataManager.getUserAttributeMap().get("phone_number"));
        accountTab(main);
        AppDriver.idle(500);
        assertTrue(app.backend.calls().toString(), app.backend.calls().contains("GET notification?user_id=" + id + "&hotel_id=h-seaside"));
        assertTrue(app.backend.calls().toString(), app.backend.calls().contains("GET users/bookings?hotel_id=h-seaside&user_id=" + id));
    }

    @Test
    public void forgotPasswordResetsWithTheSentCodeAndSignsIn() {
        MainActivity main = AppDriver.explore();
        guest(EMAIL, "1.0");
        SignInActivity signIn = signInScreen(main);
        tap(signIn, R.id.textview_sign_in_go_forgot_password);
        ForgotPasswordActivity forgot = follow(signIn, ForgotPasswordActivity.class);
        pickTab(forgot, 1);
        pickTab(forgot, 0);
        type(forgot, R.id.edittext_sign_up_email_for_userid, EMAIL);
        tap(forgot, R.id.button_forgot_password);
        NewPasswordVerificationActivity reset = follow(forgot, NewPasswordVerificationActivity.class);
        AppDriver.idle(300);
        type(reset, R.id.edittext_new_password_verification_code, AppDriver.sentCode());
        type(reset, R.id.edittext_new_password_verification_password, "Renewed456!");
        tap(reset, R.id.button_new_password_verification_action);
        AppDriver.await(reset::isFinishing, 5000);
        assertTrue(UserDataManager.isUserLogin);
        assertTrue(signsInWith(EMAIL, "Renewed456!"));
        assertFalse(signsInWith(EMAIL, PASSWORD));
    }

    @Test
    public void changePasswordShowsItsSuccessAndClosesTheScreen() {
        MainActivity main = signedIn(AppDriver.explore(), "1.0");
        ProfileActivity profile = profile(main);
        tap(profile, R.id.textview_account_edit_change_password);
        ChangePasswordActivity change = follow(profile, ChangePasswordActivity.class);
        type(change, R.id.edittext_change_password_current_password, PASSWORD);
        type(change, R.id.edittext_change_password_new_password, "Changed789!");
        type(change, R.id.edittext_change_password_retype_new_password, "Changed789!");
        tap(change, R.id.button_change_password_action);
        AppDriver.await(() -> texts(change).contains(change.getString(R.string.message_change_password_success)), 3000);
        AppDriver.await(change::isFinishing, 5000);
        assertTrue(change.isFinishing());
        assertTrue(signsInWith(EMAIL, "Changed789!"));
    }

    @Test
    public void forcedNewPasswordIsSetOnTheNewPasswordScreenAndSignsIn() throws Exception {
        MainActivity main = AppDriver.explore();
        UserDataManager.getInstance().getCognitoUserPool().adminCreateUser(EMAIL, "Temp-0001", attributes("1.0"));
        SignInActivity signIn = signInScreen(main);
        type(signIn, R.id.edittext_sign_up_email_for_userid, EMAIL);
        type(signIn, R.id.edittext_sign_in_password, "Temp-0001");
        tap(signIn, R.id.button_sign_in);
        NewPasswordActivity newPassword = follow(signIn, NewPasswordActivity.class);
        assertFalse(UserDataManager.isUserLogin);
        type(newPassword, R.id.edittext_new_password, "Chosen321!");
        tap(newPassword, R.id.button_new_password_action);
        assertTrue(newPassword.isFinishing());
        returnResult(signIn, newPassword);
        AppDriver.await(signIn::isFinishing, 5000);
        assertTrue(UserDataManager.isUserLogin);
        assertTrue(signsInWith(EMAIL, "Chosen321!"));
    }

    @Test
    public void pickedCountryCodeReachesTheSignUpFormBehindThePicker() {
        SignUpActivity signUp = signUpScreen(signInScreen(AppDriver.explore()));
        pickTab(signUp, 1);
        tap(signUp, R.id.edittext_sign_up_phone_code_for_user_id);
        CountryCodeActivity picker = follow(signUp, CountryCodeActivity.class);
        covered(signUp);
        type(picker, R.id.edittext_search_country, "Morocco"); // one of the full list's countries
        RecyclerView list = picker.findViewById(R.id.recyclerview_country_code);
        AppDriver.idle(100);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(picker.isFinishing());
        uncovered(signUp);
        assertEquals("+212", ((TextView) signUp.findViewById(R.id.edittext_sign_up_phone_code_for_user_id)).getText().toString());
    }

    @Test
    public void profileEditIsSavedAndTheScreenClosesAfterItsSuccess() {
        MainActivity main = signedIn(AppDriver.explore(), "1.0");
        ProfileActivity profile = profile(main);
        type(profile, R.id.edittext_account_edit_first_name, "Augusta");
        tap(profile, R.id.button_account_edit_save);
        AppDriver.await(() -> texts(profile).contains(profile.getString(R.string.message_profile_update_success)), 3000);
        AppDriver.await(profile::isFinishing, 5000);
        assertTrue(profile.isFinishing());
        assertEquals("Augusta", awaitRow("users", LocalDataManager.getUserId()).get("first_name").getAsString());
    }

    @Test
    public void accountTabOfASignedInNewGuestShowsItsRowsAndSignsOut() {
        signedIn(AppDriver.explore(), "1.0");
        MainActivity main = AppDriver.explore();
        accountTab(main);
        AppDriver.await(() -> rows(main).contains(main.getString(R.string.label_sign_out_uppercase)), 5000);
        List<String> rows = rows(main);
        assertTrue(rows.toString(), rows.containsAll(java.util.Arrays.asList(main.getString(R.string.label_my_profile_uppercase),
                main.getString(R.string.label_preferences_uppercase), main.getString(R.string.label_sign_out_uppercase))));
        clickRow(main, main.getString(R.string.label_sign_out_uppercase));
        dialogWith(main.getString(R.string.message_sign_out_confirm)).findViewById(R.id.button_confirmation_dialog_positive_action).performClick();
        AppDriver.idle(500);
        assertFalse(UserDataManager.isUserLogin);
        assertNotNull(row(main.findViewById(R.id.accountRecyclerView), 0).itemView.findViewById(R.id.textview_account_not_login_header_login));
        assertFalse(rows(main).contains(main.getString(R.string.label_sign_out_uppercase)));
    }

    @Test
    public void hostingRegionAsTheLastRowIsAskedForThenTickedAndTheSignUpGoesOn() {
        hostingRegionLast();
        SignUpActivity signUp = signUpScreen(signInScreen(AppDriver.explore()));
        fillSignUp(signUp, EMAIL);
        tap(signUp, R.id.button_sign_up);
        HostingRegionAlertActivity alert = follow(signUp, HostingRegionAlertActivity.class);
        tap(alert, R.id.button_hosting_region_confirm);
        returnResult(signUp, alert);
        ViewGroup rows = signUp.findViewById(R.id.layout_policy_container);
        assertTrue(((android.widget.CheckBox) rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.checkbox_policy_model)).isChecked());
        follow(signUp, VerifyActivity.class);
        assertTrue(PolicyManager.unSendPolicyPermission.hostingRegion);
    }

    @Test
    public void qrScanOfANewGuestOpensFastRegisterWhichGoesOnToVerify() {
        FastRegisterActivity register = fastRegisterFromQr();
        VerifyActivity verify = follow(register, VerifyActivity.class);
        assertEquals(PHONE, verify.getIntent().getStringExtra("mobile_number"));
    }

    @Test
    public void qrScanOfAnExistingGuestOpensFastLoginWhichSignsInAndStoresTheBooking() {
        CameraActivity camera = camera();
        guest(PHONE, "1.0");
        ZBarScannerView.showToCamera(qr(true));
        FastLoginActivity login = follow(camera, FastLoginActivity.class);
        dialogWith(PHONE).findViewById(R.id.button_fast_login_bottom_sheet_action).performClick();
        type(login, R.id.edittext_fast_login_password, PASSWORD);
        tap(login, R.id.button_fast_login_action);
        AppDriver.await(login::isFinishing, 5000);
        assertTrue(started(login).containsAll(java.util.Arrays.asList(MainActivity.class.getName(), KeylessAccessActivity.class.getName())));
        assertTrue(UserDataManager.isUserLogin);
        assertTrue(app.backend.table("bookings").toString().contains("\"user_id\":\"" + LocalDataManager.getUserId() + "\""));
    }

    @Test
    public void passLinkOpensThroughTheManifestFilterVerifiesTheGuestAndBooksTheRoomWithTheDataProcessingChoice() {
        app.backend.setConfig("policy_list", policies("term_of_use", "data_processing", "marketing_opt_in"));
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://pass.example/?firstName=Ada&lastName=Guest&userId=%2B905321234567"
                + "&roomNumber=101&checkInDate=1700000000&checkOutDate=4102444800&hotelId=h-seaside"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ResolveInfo target = AppDriver.context().getPackageManager().resolveActivity(link, 0);
        assertEquals(SplashActivity.class.getName(), target.activityInfo.name);
        link.setClassName(AppDriver.context(), target.activityInfo.name);
        PassActivity pass = follow(AppDriver.start(link), PassActivity.class);
        ViewGroup rows = pass.findViewById(R.id.layout_policy_container);
        ((android.widget.CheckBox) rows.getChildAt(1).findViewById(R.id.checkbox_policy_model)).setChecked(true);
        tap(pass, R.id.button_confirm_pass);
        VerifyActivity verify = follow(pass, VerifyActivity.class);
        AppDriver.idle(300);
        assertTrue(PolicyManager.unSendPolicyPermission.dataProcessing);
        assertFalse(PolicyManager.unSendPolicyPermission.marketingOptIn);
        type(verify, R.id.edittext_verify_code, AppDriver.sentCode());
        tap(verify, R.id.button_verify_action);
        AppDriver.await(verify::isFinishing, 5000);
        returnResult(pass, verify);
        assertTrue(AppDriver.await(() -> pass.findViewById(R.id.button_finish_pass).isShown(), 5000));
        JsonObject booking = app.backend.table("bookings").get(app.backend.table("bookings").size() - 1).getAsJsonObject();
        assertEquals(booking.toString(), LocalDataManager.getUserId(), booking.get("user_id").getAsString());
        assertEquals("[\"101\"]", booking.get("rooms").toString());
        java.util.Map<String, String> attrs = details();
        assertEquals("true", attrs.get("custom:data-processing"));
        assertEquals("false", attrs.get("custom:marketing-opt-in"));
    }

    @Test
    public void eulaBelowTheRequiredVersionIsAskedForOnTheAccountTabAndAcceptingRecordsTheLatest() {
        app.backend.setConfig("required_eula_version", 2.0);
        app.backend.setConfig("latest_eula_version", 2.5);
        MainActivity main = signedIn(AppDriver.explore(), "1.0");
        accountTab(main);
        android.app.Dialog eula = dialogWith(main.getString(R.string.message_user_agreement_need_confirm));
        eula.findViewById(R.id.button_delorean_dialog_positive_action).performClick();
        AppDriver.idle(500);
        assertFalse(eula.isShowing());
        assertEquals("2.5", details().get("custom:eula-version"));
    }

    @Test
    public void existingUserNameWarningClosesTheSignUpFromItsSignInButton() {
        MainActivity main = AppDriver.explore();
        guest(EMAIL, "1.0");
        SignUpActivity signUp = signUpScreen(signInScreen(main));
        fillSignUp(signUp, EMAIL);
        tap(signUp, R.id.button_sign_up);
        android.app.Dialog warning = dialogWith(main.getString(R.string.label_warning_uppercase));
        assertEquals(main.getString(R.string.label_sign_in), ((TextView) warning.findViewById(R.id.button_confirmation_dialog_positive_action)).getText().toString());
        warning.findViewById(R.id.button_confirmation_dialog_positive_action).performClick();
        AppDriver.idle(100);
        assertTrue(signUp.isFinishing());
    }

    @Test
    public void secondGuestOnTheDeviceGetsABackendRecordOfItsOwnAndTheFirstSigningInAgainKeepsItsOne() {
        MainActivity main = signedIn(AppDriver.explore(), "1.0");
        String first = LocalDataManager.getUserId();
        String firstRow = awaitRow("users", first).get("id").getAsString();
        signOut(main);
        guest("second@example.com", "1.0");
        signInAs(main, "second@example.com");
        JsonObject second = awaitRow("users", LocalDataManager.getUserId());
        assertFalse(first.equals(LocalDataManager.getUserId()));
        assertFalse(firstRow.equals(second.get("id").getAsString()));
        assertEquals(first, app.backend.find("users", firstRow).get("cognito_user_id").getAsString());
        signOut(main);
        signInAs(main, EMAIL);
        assertTrue("the first guest's record again", AppDriver.await(() -> firstRow.equals(LocalDataManager.getUser().initialUserId), 5000));
        assertEquals(1, app.backend.table("users").asList().stream().filter(u -> first.equals(u.getAsJsonObject().get("cognito_user_id").getAsString())).count());
    }

    private static void signOut(MainActivity main) {
        accountTab(main);
        AppDriver.await(() -> rows(main).contains(main.getString(R.string.label_sign_out_uppercase)), 5000);
        clickRow(main, main.getString(R.string.label_sign_out_uppercase));
        dialogWith(main.getString(R.string.message_sign_out_confirm)).findViewById(R.id.button_confirmation_dialog_positive_action).performClick();
        AppDriver.idle(300);
    }

    private static void signInAs(MainActivity main, String id) {
        SignInActivity signIn = signInScreen(main);
        type(signIn, R.id.edittext_sign_up_email_for_userid, id);
        type(signIn, R.id.edittext_sign_in_password, PASSWORD);
        tap(signIn, R.id.button_sign_in);
        AppDriver.await(signIn::isFinishing, 5000);
    }

    // --- error paths ---

    @Test
    public void wrongPasswordIsRefusedWithTheScreensWarning() {
        MainActivity main = AppDriver.explore();
        guest(EMAIL, "1.0");
        SignInActivity signIn = signInScreen(main);
        type(signIn, R.id.edittext_sign_up_email_for_userid, EMAIL);
        type(signIn, R.id.edittext_sign_in_password, "Wrong-000");
        tap(signIn, R.id.button_sign_in);
        dialogWith(signIn.getString(R.string.error_cognito_user_not_authorized_exception));
        assertFalse(signIn.isFinishing());
        assertFalse(UserDataManager.isUserLogin);
    }

    @Test
    public void unconfirmedGuestSigningInIsSentANewCodeVerifiesItAndSavesItsProfileOnItsOwnRow() {
        MainActivity main = AppDriver.explore();
        UserDataManager.getInstance().getCognitoUserPool().signUpInBackground(EMAIL, PASSWORD, attributes("1.0"), null, new SignUpHandler() {
            @Override public void onSuccess(CognitoUser user, boolean confirmed, CognitoUserCodeDeliveryDetails details) { assertFalse(confirmed); }
            @Override public void onFailure(Exception e) { throw new AssertionError(e); }
        });
        AppDriver.idle(50);
        SignInActivity signIn = signInScreen(main);
        type(signIn, R.id.edittext_sign_up_email_for_userid, EMAIL);
        type(signIn, R.id.edittext_sign_in_password, PASSWORD);
        tap(signIn, R.id.button_sign_in);
        dialogWith(signIn.getString(R.string.error_cognito_user_not_confirmed_exception)).findViewById(R.id.button_confirmation_dialog_positive_action).performClick();
        VerifyActivity verify = follow(signIn, VerifyActivity.class);
        AppDriver.idle(300);
        type(verify, R.id.edittext_verify_code, AppDriver.sentCode());
        tap(verify, R.id.button_verify_action);
        AppDriver.await(verify::isFinishing, 5000);
        assertTrue(UserDataManager.isUserLogin);
        returnResult(signIn, verify);
        assertTrue(signIn.isFinishing());
        String id = LocalDataManager.getUserId();
        awaitRow("users", id);
        ProfileActivity profile = profile(main);
        type(profile, R.id.edittext_account_edit_first_name, "Augusta");
        tap(profile, R.id.button_account_edit_save);
        AppDriver.await(profile::isFinishing, 5000);
        assertTrue(AppDriver.await(() -> "Augusta".equals(awaitRow("users", id).get("first_name").getAsString()), 5000));
    }

    @Test
    public void emptyPasswordIsRefusedByTheSignInScreen() {
        SignInActivity signIn = signInScreen(AppDriver.explore());
        type(signIn, R.id.edittext_sign_up_email_for_userid, EMAIL);
        tap(signIn, R.id.button_sign_in);
        assertTrue(String.valueOf(((TextView) signIn.findViewById(R.id.edittext_sign_in_password)).getError()).startsWith(signIn.getString(R.string.message_password_empty)));
        assertNull(AppDriver.dialog(300));
        assertFalse(signIn.isFinishing());
    }

    @Test
    public void wrongVerificationCodeIsRefusedAndTheGuestStaysSignedOut() {
        SignUpActivity signUp = signUpScreen(signInScreen(AppDriver.explore()));
        fillSignUp(signUp, EMAIL);
        tap(signUp, R.id.button_sign_up);
        VerifyActivity verify = follow(signUp, VerifyActivity.class);
        AppDriver.idle(300);
        type(verify, R.id.edittext_verify_code, AppDriver.sentCode().equals("000000") ? "111111" : "000000");
        tap(verify, R.id.button_verify_action);
        dialogWith(verify.getString(R.string.error_cognito_code_mismatch_exception));
        assertFalse(verify.isFinishing());
        assertFalse(UserDataManager.isUserLogin);
    }

    @Test
    public void uncheckedHostingRegionWithTheAlertClosedRegistersNoOne() {
        hostingRegionLast();
        SignUpActivity signUp = signUpScreen(signInScreen(AppDriver.explore()));
        fillSignUp(signUp, EMAIL);
        tap(signUp, R.id.button_sign_up);
        HostingRegionAlertActivity alert = follow(signUp, HostingRegionAlertActivity.class);
        tap(alert, R.id.button_hosting_region_close);
        returnResult(signUp, alert);
        assertFalse(started(signUp).contains(VerifyActivity.class.getName()));
        assertFalse(signsInWith(EMAIL, PASSWORD));
    }

    @Test
    public void fastLoginWhoseBookingIsRefusedShowsAnErrorStaysOpenAndLogsInOnTheNextTap() {
        CameraActivity camera = camera();
        guest(PHONE, "1.0");
        app.backend.fail("users/bookings", 500);
        ZBarScannerView.showToCamera(qr(true));
        FastLoginActivity login = follow(camera, FastLoginActivity.class);
        dialogWith(PHONE).findViewById(R.id.button_fast_login_bottom_sheet_action).performClick();
        type(login, R.id.edittext_fast_login_password, PASSWORD);
        tap(login, R.id.button_fast_login_action);
        dialogWith(login.getString(R.string.message_generic_error)).dismiss();
        assertFalse(login.isFinishing());
        app.backend.fail("users/bookings", 0);
        tap(login, R.id.button_fast_login_action);
        AppDriver.await(login::isFinishing, 5000);
        assertTrue(started(login).contains(KeylessAccessActivity.class.getName()));
    }

    @Test
    public void fastRegisterWhoseBookingIsRefusedAfterVerifyingHidesTheSpinnerAndShowsAnError() {
        app.backend.fail("users/bookings", 500);
        FastRegisterActivity register = fastRegisterFromQr();
        VerifyActivity verify = follow(register, VerifyActivity.class);
        AppDriver.idle(300);
        type(verify, R.id.edittext_verify_code, AppDriver.sentCode());
        tap(verify, R.id.button_verify_action);
        AppDriver.await(verify::isFinishing, 5000);
        returnResult(register, verify);
        dialogWith(register.getString(R.string.label_error_uppercase));
        assertFalse(register.isFinishing());
        assertFalse(register.findViewById(R.id.container_loading).isShown());
    }

    // --- plumbing ---

    /** A new guest's QR opens fast register; the guest ticks the agreement, types a password and registers. */
    private static FastRegisterActivity fastRegisterFromQr() {
        CameraActivity camera = camera();
        ZBarScannerView.showToCamera(qr(false));
        FastRegisterActivity register = follow(camera, FastRegisterActivity.class);
        ((android.widget.CheckBox) register.findViewById(R.id.checkbox_fast_register_user_agreement)).setChecked(true);
        type(register, R.id.edittext_fast_regiter_password, PASSWORD);
        tap(register, R.id.button_fast_register_action);
        return register;
    }

    private static void accountTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_main)).getChildAt(4).performClick();
        AppDriver.idle(300);
    }

    private static SignInActivity signInScreen(MainActivity main) {
        accountTab(main);
        RecyclerView list = main.findViewById(R.id.accountRecyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textview_account_not_login_header_login).performClick();
        return follow(main, SignInActivity.class);
    }

    private static SignUpActivity signUpScreen(SignInActivity signIn) {
        tap(signIn, R.id.textview_sign_in_go_sign_up);
        return follow(signIn, SignUpActivity.class);
    }

    /** A guest of the Cognito pool who signed up and confirmed earlier (not signed in on this device). */
    private static void guest(String id, String eulaVersion) {
        UserDataManager.getInstance().getCognitoUserPool().signUpInBackground(id, PASSWORD, attributes(eulaVersion), null, new SignUpHandler() {
            @Override public void onSuccess(CognitoUser user, boolean confirmed, CognitoUserCodeDeliveryDetails details) { }
            @Override public void onFailure(Exception e) { throw new AssertionError(e); }
        });
        AppDriver.idle(50);
        UserDataManager.getInstance().getCognitoUserByName(id).confirmSignUpInBackground(AppDriver.sentCode(), false, new GenericHandler() {
            @Override public void onSuccess() { }
            @Override public void onFailure(Exception e) { throw new AssertionError(e); }
        });
        AppDriver.idle(50);
    }

    private static CognitoUserAttributes attributes(String eulaVersion) {
        CognitoUserAttributes attrs = new CognitoUserAttributes();
        attrs.addAttribute("name", "Ada");
        attrs.addAttribute("family_name", "Guest");
        attrs.addAttribute("custom:eula-version", eulaVersion);
        return attrs;
    }

    /** The guest EMAIL, signed in through the app's sign-in screen; back on main. */
    private static MainActivity signedIn(MainActivity main, String eulaVersion) {
        guest(EMAIL, eulaVersion);
        signInAs(main, EMAIL);
        assertTrue(UserDataManager.isUserLogin);
        AppDriver.idle(300);
        return main;
    }

    /** Whether the pool signs id in with password (the current user is signed out first). */
    private static boolean signsInWith(String id, String password) {
        CognitoUser user = UserDataManager.getInstance().getCognitoUserByName(id);
        user.signOut();
        boolean[] ok = new boolean[1];
        user.getSession(new AuthenticationHandler() {
            @Override public void onSuccess(CognitoUserSession session, CognitoDevice device) { ok[0] = true; }
            @Override public void getAuthenticationDetails(AuthenticationContinuation c, String userId) {
                c.setAuthenticationDetails(new AuthenticationDetails(userId, password, null));
                c.continueTask();
            }
            @Override public void getMFACode(MultiFactorAuthenticationContinuation c) { }
            @Override public void authenticationChallenge(ChallengeContinuation c) { }
            @Override public void onFailure(Exception e) { }
        });
        return ok[0];
    }

    /** The signed-in user's attributes in the pool. */
    private static java.util.Map<String, String> details() {
        java.util.Map<String, String> out = new java.util.HashMap<>();
        UserDataManager.getInstance().getCognitoUser().getDetailsInBackground(new GetDetailsHandler() {
            @Override public void onSuccess(CognitoUserDetails d) { out.putAll(d.getAttributes().getAttributes()); }
            @Override public void onFailure(Exception e) { throw new AssertionError(e); }
        });
        AppDriver.idle(50);
        return out;
    }

    private static ProfileActivity profile(MainActivity main) {
        accountTab(main);
        AppDriver.await(() -> rows(main).contains(main.getString(R.string.label_my_profile_uppercase)), 5000);
        clickRow(main, main.getString(R.string.label_my_profile_uppercase));
        ProfileActivity profile = follow(main, ProfileActivity.class);
        AppDriver.idle(300);
        return profile;
    }

    /** The showing dialog with this text, once it shows. */
    private static android.app.Dialog dialogWith(String text) {
        android.app.Dialog[] found = new android.app.Dialog[1];
        AppDriver.await(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) found[0] = d;
            return found[0] != null;
        }, 5000);
        assertNotNull("no dialog with " + text, found[0]);
        return found[0];
    }

    /** The texts of the account rows, scrolled through. */
    private static List<String> rows(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.accountRecyclerView);
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.addAll(texts(row(list, i).itemView));
        return out;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppDriver.idle(20);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Taps the account row that shows this title. */
    private static void clickRow(MainActivity main, String title) {
        RecyclerView list = main.findViewById(R.id.accountRecyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = row(list, i);
            if (holder != null && texts(holder.itemView).contains(title)) {
                holder.itemView.performClick();
                AppDriver.idle(100);
                return;
            }
        }
        throw new AssertionError("no row " + title + " in " + texts(list));
    }

    /** The class names of the screens the activity started since the last look. */
    private static List<String> started(Activity screen) {
        List<String> out = new java.util.ArrayList<>();
        for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) if (i.getComponent() != null) out.add(i.getComponent().getClassName());
        return out;
    }

    /** The hotel-selection screen's QR button opens the camera, which the guest allows. */
    private static CameraActivity camera() {
        HotelSelectionActivity selection = follow(AppDriver.launch(), HotelSelectionActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        tap(selection, R.id.button_fast_login);
        CameraActivity camera = follow(selection, CameraActivity.class);
        AppDriver.idle(100);
        return camera;
    }

    private static String qr(boolean userExists) {
        return "{\"isUserExist\":" + userExists + ",\"phone_number\":\"" + PHONE + "\",\"booking\":{\"name\":\"Ada\",\"surname\":\"Guest\","
                + "\"room_number\":[\"101\"],\"checkin\":\"1700000000\",\"checkout\":\"4102444800\",\"status\":\"hotel_guest\",\"reservation_number\":\"R-7\"}}";
    }

    private static com.google.gson.JsonArray policies(String... types) {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (String type : types) {
            JsonObject p = new JsonObject();
            p.addProperty("type", type);
            p.addProperty("text", type.replace('_', ' '));
            p.addProperty("version", "1.0");
            list.add(p);
        }
        return list;
    }

    private void hostingRegionLast() {
        app.backend.setConfig("policy_list", policies("term_of_use", "marketing_opt_in", "hosting_region"));
    }

    /** The host stops a screen that a full-screen one covers, and starts it again when it shows. */
    private static void covered(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(screen);
    }

    private static void uncovered(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        AppDriver.idle(100);
    }

    /** Taps the tab of the user-id switcher (0 e-mail, 1 mobile number). */
    private static void pickTab(Activity screen, int tab) {
        TabLayout tabs = (TabLayout) ((ViewGroup) screen.findViewById(R.id.layout_user_id_swicher_container)).getChildAt(0);
        tabs.getTabAt(tab).view.performClick();
        AppDriver.idle(50);
    }

    /** The guest taps Mobile and back to E-mail, then fills the e-mail sign-up form. */
    private static void fillSignUp(SignUpActivity signUp, String email) {
        pickTab(signUp, 1);
        pickTab(signUp, 0);
        type(signUp, R.id.edittext_sign_up_first_name, "Ada");
        type(signUp, R.id.edittext_sign_up_last_name, "Lovelace");
        type(signUp, R.id.edittext_sign_up_email_for_userid, email);
        type(signUp, R.id.edittext_sign_up_email, email);
        type(signUp, R.id.edittext_sign_up_password, PASSWORD);
    }

    /** ButterKnife's debounce re-arms on the main looper. */
    private static void tap(Activity screen, int id) {
        AppDriver.idle(50);
        screen.findViewById(id).performClick();
        AppDriver.idle(100);
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Hands the finished child's result to the screen that started it, as the system does. */
    private static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppDriver.idle(300);
    }

    private JsonObject awaitRow(String table, String id) {
        assertNotNull(id);
        AppDriver.await(() -> app.backend.find(table, id) != null, 5000);
        JsonObject row = app.backend.find(table, id);
        assertNotNull(table + " " + id + " in " + app.backend.calls(), row);
        return row;
    }
}
