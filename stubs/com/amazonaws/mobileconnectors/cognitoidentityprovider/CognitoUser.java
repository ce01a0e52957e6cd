// Stand-in for the AWS Cognito IdP SDK's CognitoUser, written for this app: signs in and edits a user of the on-device CognitoUserPool.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.NewPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.UpdateAttributesHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import static com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool.run;

public class CognitoUser {
    private final CognitoUserPool pool;
    private final String userId;

    CognitoUser(CognitoUserPool pool, String userId) {
        this.pool = pool;
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void getSessionInBackground(AuthenticationHandler callback) {
        getSession(true, callback);
    }

    public void getSession(AuthenticationHandler callback) {
        getSession(false, callback);
    }

    /** A signed-in user gets a session at once; otherwise the handler is asked for the password. */
    private void getSession(boolean inBackground, AuthenticationHandler callback) {
        run(inBackground, () -> {
            CognitoUserSession session = pool.session(pool.find(userId));
            if (session != null) return () -> callback.onSuccess(session, null);
            AuthenticationContinuation next = new AuthenticationContinuation(details -> run(inBackground, () -> {
                if (details == null) throw new InvalidParameterException("Authentication details are required");
                String id = details.getUserId() != null ? details.getUserId() : userId;
                JSONObject u = pool.user(id);
                pool.checkPassword(u, details.getPassword());
                if (u.optBoolean("new_password_required")) {
                    NewPasswordContinuation challenge = new NewPasswordContinuation(password -> run(inBackground, () -> {
                        pool.setPassword(u, password);
                        u.remove("new_password_required");
                        pool.save(u);
                        CognitoUserSession s = pool.signIn(id, password);
                        return () -> callback.onSuccess(s, null);
                    }, callback::onFailure));
                    return () -> callback.authenticationChallenge(challenge);
                }
                CognitoUserSession s = pool.signIn(id, details.getPassword());
                return () -> callback.onSuccess(s, null);
            }, callback::onFailure));
            return () -> callback.getAuthenticationDetails(next, userId);
        }, callback::onFailure);
    }

    public void getDetailsInBackground(GetDetailsHandler callback) {
        run(true, () -> {
            JSONObject attrs = pool.signedInUser(userId).getJSONObject("attrs");
            CognitoUserAttributes attributes = new CognitoUserAttributes();
            for (Iterator<String> it = attrs.keys(); it.hasNext(); ) {
                String name = it.next();
                attributes.addAttribute(name, attrs.getString(name));
            }
            return () -> callback.onSuccess(new CognitoUserDetails(attributes));
        }, callback::onFailure);
    }

    /** A changed email or phone_number is no longer verified. */
    public void updateAttributesInBackground(CognitoUserAttributes attributes, UpdateAttributesHandler callback) {
        run(true, () -> {
            JSONObject u = pool.signedInUser(userId), attrs = u.getJSONObject("attrs");
            for (Map.Entry<String, String> e : attributes.getAttributes().entrySet()) {
                String name = e.getKey();
                if ((name.equals("email") || name.equals("phone_number")) && !Objects.equals(e.getValue(), attrs.optString(name, null)))
                    attrs.put(name + "_verified", "false");
                attrs.put(name, e.getValue());
            }
            pool.save(u);
            return () -> callback.onSuccess(new ArrayList<>());
        }, callback::onFailure);
    }

    public void signOut() {
        try {
            pool.signOut(userId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void changePasswordInBackground(String oldUserPassword, String newUserPassword, GenericHandler callback) {
        run(true, () -> {
            JSONObject u = pool.signedInUser(userId);
            pool.checkPassword(u, oldUserPassword);
            pool.setPassword(u, newUserPassword);
            pool.save(u);
            return callback::onSuccess;
        }, callback::onFailure);
    }

    public void forgotPasswordInBackground(ForgotPasswordHandler callback) {
        run(true, () -> {
            pool.sendCode(pool.user(userId), "password", CognitoUserPool.alias(userId));
            ForgotPasswordContinuation next = new ForgotPasswordContinuation((code, password) -> run(true, () -> {
                JSONObject u = pool.user(userId);
                pool.checkCode(u, "password", code);
                pool.setPassword(u, password);
                pool.save(u);
                return callback::onSuccess;
            }, callback::onFailure));
            return () -> callback.getResetCode(next);
        }, callback::onFailure);
    }

    public void getAttributeVerificationCodeInBackground(String attributeName, VerificationHandler callback) {
        run(true, () -> {
            JSONObject u = pool.signedInUser(userId);
            if (!u.getJSONObject("attrs").has(attributeName)) throw new InvalidParameterException("The user has no " + attributeName);
            CognitoUserCodeDeliveryDetails details = pool.sendCode(u, attributeName, attributeName);
            return () -> callback.onSuccess(details);
        }, callback::onFailure);
    }

    public void verifyAttributeInBackground(String attributeName, String verificationCode, GenericHandler callback) {
        run(true, () -> {
            JSONObject u = pool.signedInUser(userId);
            pool.checkCode(u, attributeName, verificationCode);
            u.getJSONObject("attrs").put(attributeName + "_verified", "true");
            pool.save(u);
            return callback::onSuccess;
        }, callback::onFailure);
    }

    /** An unconfirmed user gets a new sign-up code; a confirmed one has none to resend. */
    public void resendConfirmationCodeInBackground(VerificationHandler callback) {
        run(true, () -> {
            JSONObject u = pool.user(userId);
            if (u.optBoolean("confirmed")) throw new InvalidParameterException("User is already confirmed.");
            CognitoUserCodeDeliveryDetails details = pool.sendCode(u, "signup", CognitoUserPool.alias(userId));
            return () -> callback.onSuccess(details);
        }, callback::onFailure);
    }

    public void confirmSignUpInBackground(String confirmationCode, boolean forcedAliasCreation, GenericHandler callback) {
        run(true, () -> {
            pool.confirm(pool.user(userId), confirmationCode);
            return callback::onSuccess;
        }, callback::onFailure);
    }
}
