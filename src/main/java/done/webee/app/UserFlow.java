package done.webee.app;

import android.app.Activity;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;

import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.PolicyPermission;
import done.webee.data.model.TokenRequest;
import done.webee.data.model.TokenResponse;
import done.webee.data.model.User;
import done.webee.ui.account.PolicyManager;
import done.webee.util.ControlUtils;
import done.webee.util.HotelHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs after a sign-in or sign-up: stores the Cognito attributes, gets the token that users/v2
 * calls carry, registers the user with the backend and sends consents not sent yet. It runs in
 * the background, so the screen that starts it may finish at once.
 */
public class UserFlow {

    public static String token;

    public UserFlow(Activity activity) {
    }

    public void start() {
        initUser();
    }

    public void initUser() {
        if (!ControlUtils.isUserSignedIn()) return;
        UserDataManager.getInstance().getCognitoUser().getDetailsInBackground(new GetDetailsHandler() {
            @Override
            public void onSuccess(CognitoUserDetails cognitoUserDetails) {
                LocalDataManager.saveUserAttributeMap(cognitoUserDetails.getAttributes().getAttributes());
                requestToken();
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
            }
        });
    }

    private void requestToken() {
        RemoteDataManager.getInstance().requestToken(new TokenRequest()).enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().body != null) {
                    token = response.body().body.token;
                    saveUser();
                }
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void saveUser() {
        PolicyManager policyManager = PolicyManager.getInstance();
        User user = LocalDataManager.getUser();
        if (!java.util.Objects.equals(LocalDataManager.getUserId(), user.cognitoUserId)) {
            // Another guest's record stays behind after sign-out: the new guest starts a record of its own on this device.
            String deviceToken = user.firebaseToken;
            user = new User();
            user.firebaseToken = deviceToken;
        }
        user.cognitoUserId = LocalDataManager.getUserId();
        user.firstName = UserDataManager.getName();
        user.lastName = UserDataManager.getFamilyName();
        user.phoneNumber = UserDataManager.getPhoneNumber();
        user.hostingRegion = policyManager.isHostingRegionAccepted();
        user.dataProcessing = policyManager.isDataProcessingAccepted();
        user.isMarketingOptIn = policyManager.isMarketingOptedIn();
        RemoteDataManager.getInstance().saveUser(user).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful() && response.body() != null) {
                    LocalDataManager.saveUser(response.body());
                    sendPolicyPermission(response.body());
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void sendPolicyPermission(User user) {
        PolicyPermission policyPermission = PolicyManager.unSendPolicyPermission;
        if (policyPermission == null) return;
        policyPermission.cognitoUserId = user.cognitoUserId;
        policyPermission.initialUserId = user.initialUserId;
        if (android.text.TextUtils.isEmpty(policyPermission.hotelId)) policyPermission.hotelId = HotelHelper.getHotelId(); // given at the splash, before a hotel was chosen
        RemoteDataManager.getInstance().submitPolicyPermission(policyPermission).enqueue(new Callback<PolicyPermission>() {
            @Override
            public void onResponse(Call<PolicyPermission> call, Response<PolicyPermission> response) {
                if (response.isSuccessful() && response.body() != null) {
                    PolicyManager.getInstance().savePolicyPermission(response.body());
                    PolicyManager.unSendPolicyPermission = null;
                }
            }

            @Override
            public void onFailure(Call<PolicyPermission> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
