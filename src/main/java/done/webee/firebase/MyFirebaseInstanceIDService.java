/*
 * Sends each new FCM token to wherever the user is recorded. onNewToken hands the token to
 * sendRefreshedToken, which takes one of three paths. A signed-in Cognito user gets the
 * custom:firebase_token and custom:device_type attributes updated in the background. A stored user
 * with no initialUserId is registered on the server with the token. Otherwise the stored user is
 * updated under its initialUserId. The two server paths run asynchronously through Retrofit and
 * save the returned user locally only on a successful response; failures are logged or ignored,
 * and nothing retries.
 */
package done.webee.firebase;

import android.text.TextUtils;
import android.util.Log;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.UpdateAttributesHandler;
import com.google.firebase.messaging.FirebaseMessagingService;

import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.User;
import done.webee.util.ControlUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives refreshed FCM tokens and forwards them to the user's profile.
 */
public class MyFirebaseInstanceIDService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, "Refreshed token: " + token);

        sendRefreshedToken(token);
    }

    private void sendRefreshedToken(final String firebaseToken) {
        // The two non-Cognito paths read fields of this object, so a stored user must exist
        // whenever the user is not signed in.
        User user = LocalDataManager.getUser();

            if (ControlUtils.isUserSignedIn()) {
                CognitoUserAttributes cognitoUserAttributes = new CognitoUserAttributes();
                cognitoUserAttributes.addAttribute("custom:firebase_token", firebaseToken);
                cognitoUserAttributes.addAttribute("custom:device_type", "android");

                // Runs asynchronously. The outcome is only logged, and the locally stored user is
                // not touched on this path.
                UserDataManager.getInstance().getCognitoUser().updateAttributesInBackground(cognitoUserAttributes, new UpdateAttributesHandler() {
                    @Override
                    public void onSuccess(List<CognitoUserCodeDeliveryDetails> attributesVerificationList) {
                        Log.i("fcm token", "sent");
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        Log.i("fcm token", "do not sent");

                    }

                });
            } else if(TextUtils.isEmpty(user.initialUserId)) {
                // There is no server id yet, so a fresh user carrying only the token is registered
                // instead of updated.
                createUserWithToken(firebaseToken);
            } else {
                // The token is set on the stored object first so that the request body sent below
                // carries it.
                user.firebaseToken = firebaseToken;
                updateUserWithToken(user);
            }
    }

    private void updateUserWithToken(final User user) {
        // The server id addresses the record, and the whole local user object is sent as the body.
        RemoteDataManager.getInstance().updateUser(user.initialUserId, user)
                .enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {
                        if (response.isSuccessful()) {
                            // An unsuccessful HTTP status or a network failure leaves the local
                            // copy as it was.
                            LocalDataManager.saveUser(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {

                    }
                });

    }

    private void createUserWithToken(String firebaseToken) {
        // Only the token is set on the new user; every other field keeps its default.
        User user = new User();
        user.firebaseToken = firebaseToken;

        RemoteDataManager.getInstance().registerUser(user)
                .enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {
                        if (response.isSuccessful()) {
                            LocalDataManager.saveUser(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {

                    }
                });
    }
}
