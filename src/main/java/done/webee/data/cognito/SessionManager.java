/*
 * Reads the signed-in Cognito user's session and hands out its access token as a JWT string, or a
 * fixed placeholder when there is none. A single instance is created lazily and reached through
 * getInstance. getAccessToken takes the current user from UserDataManager and decides its result
 * from what the authentication handler stored during the getSession call.
 */
package done.webee.data.cognito;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;

import done.webee.util.ControlUtils;

public class SessionManager {

    private static final String DEFAULT_TOKEN = "default_token";
    /**
     * Volatile so that threads reading it in getInstance without the lock see the object that
     * createInstance wrote.
     */
    private static volatile SessionManager sessionManager;

    public static SessionManager getInstance() {
        if (sessionManager == null) {
            sessionManager = createInstance();
        }
        return sessionManager;
    }

    /**
     * Rechecks the field under the class lock, so two threads that both saw null in getInstance
     * still create only one object.
     */
    private static synchronized SessionManager createInstance() {
        if (sessionManager == null) {
            sessionManager = new SessionManager();
        }
        return sessionManager;
    }

    public String getAccessToken() {
        // A one-slot array is used because the anonymous handler cannot assign a captured local.
        // The handler writes the slot, and the check below reads it after getSession returns.
        final CognitoUserSession[] session = new CognitoUserSession[1];
        if (ControlUtils.isUserSignedIn()) {
            UserDataManager.getInstance().getCognitoUser().getSession(new AuthenticationHandler() {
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
                    session[0] = null;
                }

                @Override
                public void getAuthenticationDetails(AuthenticationContinuation authenticationContinuation, String s) {
                    authenticationContinuation.continueTask();
                }

                @Override
                public void onSuccess(CognitoUserSession cognitoUserSession, CognitoDevice cognitoDevice) {
                    session[0] = cognitoUserSession;
                }
            });
        }
        if (session[0] != null && session[0].isValid()) {
            return session[0].getAccessToken().getJWTToken();
        }
        // Reached when no one is signed in, when the handler ended in a challenge, MFA or failure,
        // or when the stored session is not valid.
        return DEFAULT_TOKEN;
    }
}
