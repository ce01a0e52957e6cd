/*
 * Holds the app's Cognito user pool and login flag, and reads profile fields from locally stored
 * user attributes. The pool is built lazily from the config in LocalDataManager. isLoggedIn starts
 * a background session refresh whose handler updates the shared static isUserLogin and saves the
 * user id, and getLoginToken reads that flag. A separate static call sends an attribute update
 * through RemoteDataManager.
 */
package done.webee.data.cognito;

import android.util.Log;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.regions.Regions;

import done.webee.app.WeBeeApp;
import done.webee.data.RemoteDataManager;
import done.webee.data.config.Config;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Attribute;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserDataManager {
    /**
     * Public and static, written from the background session callback and read by isLoggedIn and
     * getLoginToken. It stays false until some refresh succeeds.
     */
    public static boolean isUserLogin;
    private static volatile UserDataManager userDataManager;
    private CognitoUserPool cognitoUserPool;

    /**
     * Only onFailure and a request for authentication details clear isUserLogin; challenge, MFA
     * and a session that fails e() leave the
     * previous value in place.
     */
    private void refreshLoginState() {
        // The slot is read only inside onSuccess, because the handler runs after
        // getSessionInBackground has already returned.
        final CognitoUserSession[] session = new CognitoUserSession[1];
        if (getCognitoUserPool() != null) {
            CognitoUser cognitoUser = cognitoUserPool.getCurrentUser();
            // With no pool or no current user, no request is made and isUserLogin keeps its value.
            if (cognitoUser != null) {
                cognitoUser.getSessionInBackground(new AuthenticationHandler() {
                    @Override
                    public void authenticationChallenge(ChallengeContinuation continuation) {
                        session[0] = null;
                        continuation.continueTask();
                    }

                    @Override
                    public void getMFACode(MultiFactorAuthenticationContinuation continuation) {
                        session[0] = null;
                        continuation.continueTask();
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        exception.printStackTrace();
                        isUserLogin = false;
                        session[0] = null;
                    }

                    @Override
                    public void getAuthenticationDetails(AuthenticationContinuation authenticationContinuation, String s) {
                        // No stored credentials are available here, so the user is treated as logged out.
                        isUserLogin = false;
                        session[0] = null;
                    }

                    @Override
                    public void onSuccess(CognitoUserSession cognitoUserSession, CognitoDevice cognitoDevice) {
                        session[0] = cognitoUserSession;
                        // An answer that arrives after its user signed out signs no one in again.
                        if (!cognitoUserSession.getUsername().equals(cognitoUserPool.getCurrentUser().getUserId())) return;
                        if (session[0].isValid()) {
                            isUserLogin = true;
                            LocalDataManager.saveUserId(cognitoUserSession.getUsername());
                        }
                    }
                });
            }
        }
    }

    public static String getEmail() {
        Map<String, String> userAttributeMap = LocalDataManager.getUserAttributeMap();
        // A missing attribute map yields an empty string, while a map without the key yields null.
        // The other single-field getters below behave the same way.
        return userAttributeMap != null ? userAttributeMap.get("email") : "";
    }

    public static String getName() {
        Map<String, String> userAttributeMap = LocalDataManager.getUserAttributeMap();
        return userAttributeMap != null ? userAttributeMap.get("name") : "";
    }

    public static UserDataManager getInstance() {
        if (userDataManager == null) {
            userDataManager = createInstance();
        }
        return userDataManager;
    }

    public static String getFamilyName() {
        Map<String, String> userAttributeMap = LocalDataManager.getUserAttributeMap();
        return userAttributeMap != null ? userAttributeMap.get("family_name") : "";
    }

    public static String getPhoneNumber() {
        Map<String, String> userAttributeMap = LocalDataManager.getUserAttributeMap();
        return userAttributeMap != null ? userAttributeMap.get("phone_number") : "";
    }

    private static synchronized UserDataManager createInstance() {
        if (userDataManager == null) {
            userDataManager = new UserDataManager();
        }
        return userDataManager;
    }

    public static String getLoginToken() {
        // The stored user id serves as the token only while the flag is set; otherwise the result
        // is empty.
        return isUserLogin ? LocalDataManager.getUserId() : "";
    }

    public static String getFullName() {
        String name, familyName;
        Map<String, String> userAttributeMap = LocalDataManager.getUserAttributeMap();
        if (userAttributeMap != null) {
            name = userAttributeMap.get("name");
            familyName = userAttributeMap.get("family_name");
        } else {
            name = "";
            familyName = "";
        }
        // With no attribute map the result is a single space. A missing key concatenates as the
        // text null, so a name entry first with no family_name gives first null.
        return name + " " + familyName;

    }

    /**
     * Builds the pool on first use. While LocalDataManager holds no config the field stays null,
     * null is returned, and every later call tries the build again.
     */
    public CognitoUserPool getCognitoUserPool() {
        if (cognitoUserPool == null) {
            initCognitoUserPool();
        }
        return cognitoUserPool;
    }

    public CognitoUser getCognitoUser() {
        return getCognitoUserPool().getCurrentUser();
    }

    public CognitoUser getCognitoUserByName(String userName) {
        return getCognitoUserPool().getUser(userName);
    }

    public boolean isLoggedIn() {
        refreshLoginState();
        // The refresh runs in the background, so this returns the flag as left by earlier
        // refreshes, not by the one just started.
        return isUserLogin;
    }

    /**
     * Creates a new pool on each call, replacing any existing one, with default client settings
     * and the EU_WEST_1 region. With no stored config the field is left as it was.
     */
    public void initCognitoUserPool() {
        Config config = LocalDataManager.getConfig();
        if (config != null) {
            ClientConfiguration clientConfiguration = new ClientConfiguration();
            cognitoUserPool = new CognitoUserPool(WeBeeApp.getInstance(), config.cognitoUserPoolId,
                    config.cognitoClientId, config.cognitoClientSecret, clientConfiguration, Regions.EU_WEST_1);
        }
    }

    public static void setInstance(UserDataManager userDataManager) {
        // Replaces the shared instance outright, bypassing createInstance. Later getInstance calls
        // return what was set here; setting null makes getInstance build a fresh one.
        UserDataManager.userDataManager = userDataManager;
    }

    public static void updateUserIp(String accessToken, Attribute userIp) {
        RemoteDataManager.getInstance().updateAttribute(accessToken, userIp).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Only a successful response is logged. An unsuccessful HTTP status is dropped
                // without notice, and transport failures print a stack trace.
                if(response.isSuccessful()){
                    Log.i("user ip updated.", "user ip updated");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
