// Stand-in for the AWS Cognito IdP SDK's CognitoUserPool, written for this app: keeps the pool's users on the device (SharedPreferences), no AWS calls.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoAccessToken;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException;
import com.amazonaws.services.cognitoidentityprovider.model.ExpiredCodeException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class CognitoUserPool {
    private static final long ACCESS_MS = 3600_000L, REFRESH_MS = 30 * 24 * 3600_000L, CODE_MS = 24 * 3600_000L;
    private static final String LAST_USER = "last_auth_user";
    private static final SecureRandom RANDOM = new SecureRandom();
    private final SharedPreferences prefs;
    private final String clientId;

    public CognitoUserPool(Context context, String userPoolId, String clientId, String clientSecret,
                           ClientConfiguration clientConfiguration, Regions region) {
        prefs = context.getSharedPreferences("cognito_pool_" + userPoolId, Context.MODE_PRIVATE);
        this.clientId = clientId;
    }

    public CognitoUser getUser(String userId) {
        return new CognitoUser(this, userId);
    }

    public CognitoUser getCurrentUser() {
        return getUser(prefs.getString(LAST_USER, null));
    }

    /**
     * A new user is unconfirmed until the code sent at sign-up is confirmed. As in a pool that signs in by e-mail or
     * phone alias, the user name is a new id (its sub) and the e-mail or phone it signed up with is its attribute.
     */
    public void signUpInBackground(String userId, String password, CognitoUserAttributes userAttributes,
                                   Map<String, String> validationData, SignUpHandler callback) {
        run(true, () -> {
            JSONObject u = create(userId, password, userAttributes);
            CognitoUserCodeDeliveryDetails details = sendCode(u, "signup", alias(userId));
            CognitoUser user = getUser(userId);
            return () -> callback.onSuccess(user, false, details);
        }, callback::onFailure);
    }

    /** The hotel staff's side of the pool: a confirmed user with a temporary password, to be changed at the first sign-in. */
    public void adminCreateUser(String userId, String temporaryPassword, CognitoUserAttributes userAttributes) throws Exception {
        JSONObject u = create(userId, temporaryPassword, userAttributes).put("confirmed", true).put("new_password_required", true);
        save(u);
    }

    private JSONObject create(String userId, String password, CognitoUserAttributes userAttributes) throws Exception {
        if (TextUtils.isEmpty(userId)) throw new InvalidParameterException("Username is required");
        if (find(userId) != null) throw new UsernameExistsException("User already exists");
        JSONObject attrs = new JSONObject(userAttributes.getAttributes());
        String sub = UUID.randomUUID().toString();
        attrs.put("sub", sub).put(alias(userId), userId);
        if (attrs.has("email")) attrs.put("email_verified", "false");
        if (attrs.has("phone_number")) attrs.put("phone_number_verified", "false");
        JSONObject u = new JSONObject().put("name", sub).put("attrs", attrs).put("codes", new JSONObject());
        setPassword(u, password);
        save(u);
        return u;
    }

    /** The attribute a user id signs in by: an e-mail, a phone number (+...), else a preferred user name. */
    static String alias(String userId) {
        return userId.contains("@") ? "email" : userId.startsWith("+") ? "phone_number" : "preferred_username";
    }

    interface Work {
        Runnable run() throws Exception;
    }

    interface Failure {
        void onFailure(Exception e);
    }

    /** Does the work and hands its result (or error) to the callback; *InBackground calls get it later on the main thread. */
    static void run(boolean inBackground, Work work, Failure failure) {
        Runnable result;
        try {
            result = work.run();
        } catch (Exception e) {
            result = () -> failure.onFailure(e);
        }
        if (inBackground) new Handler(Looper.getMainLooper()).post(result);
        else result.run();
    }

    /** The stored user whose name (sub), email, phone_number or preferred_username is id, or null. */
    JSONObject find(String id) throws JSONException {
        if (id == null) return null;
        String own = prefs.getString("user:" + id, null);
        if (own != null) return new JSONObject(own);
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            if (!e.getKey().startsWith("user:")) continue;
            JSONObject u = new JSONObject((String) e.getValue()), attrs = u.getJSONObject("attrs");
            if (id.equals(attrs.optString(alias(id)))) return u;
        }
        return null;
    }

    JSONObject user(String id) throws Exception {
        JSONObject u = find(id);
        if (u == null) throw new UserNotFoundException("User does not exist.");
        return u;
    }

    JSONObject signedInUser(String id) throws Exception {
        JSONObject u = find(id);
        if (session(u) == null) throw new NotAuthorizedException("User is not authenticated");
        return u;
    }

    void save(JSONObject u) throws JSONException {
        prefs.edit().putString("user:" + u.getString("name"), u.toString()).apply();
    }

    CognitoUserSession signIn(String id, String password) throws Exception {
        JSONObject u = user(id);
        checkPassword(u, password);
        if (!u.optBoolean("confirmed")) throw new UserNotConfirmedException("User is not confirmed.");
        u.put("auth", System.currentTimeMillis());
        save(u);
        prefs.edit().putString(LAST_USER, u.getString("name")).apply();
        return session(u);
    }

    /** A fresh session while the user's sign-in (its refresh token) is under 30 days old, else null. */
    CognitoUserSession session(JSONObject u) throws JSONException {
        long now = System.currentTimeMillis();
        if (u == null || now - u.optLong("auth") > REFRESH_MS) return null;
        String name = u.getString("name");
        JSONObject claims = new JSONObject().put("sub", u.getJSONObject("attrs").getString("sub")).put("username", name)
                .put("client_id", clientId).put("token_use", "access").put("iat", now / 1000).put("exp", (now + ACCESS_MS) / 1000);
        String jwt = b64("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        return new CognitoUserSession(name, new CognitoAccessToken(jwt), now + ACCESS_MS);
    }

    void signOut(String id) throws JSONException {
        JSONObject u = find(id);
        if (u == null) return;
        u.remove("auth");
        save(u);
        if (u.getString("name").equals(prefs.getString(LAST_USER, null))) prefs.edit().remove(LAST_USER).apply();
    }

    void checkPassword(JSONObject u, String password) throws Exception {
        if (password == null || !u.getString("pw").equals(hash(u, password)))
            throw new NotAuthorizedException("Incorrect username or password.");
    }

    void setPassword(JSONObject u, String password) throws Exception {
        if (TextUtils.isEmpty(password)) throw new InvalidPasswordException("Password is required");
        u.put("pw", hash(u, password));
    }

    private static String hash(JSONObject u, String password) throws Exception {
        String salt = u.getJSONObject("attrs").getString("sub");
        return b64(MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8)));
    }

    private static String b64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /** Makes and keeps a 6-digit code for key; with no mail or SMS here, it is written to the log. */
    CognitoUserCodeDeliveryDetails sendCode(JSONObject u, String key, String attribute) throws JSONException {
        String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1_000_000));
        u.getJSONObject("codes").put(key, code + ":" + (System.currentTimeMillis() + CODE_MS));
        save(u);
        String to = u.getJSONObject("attrs").optString(attribute, u.getString("name"));
        Log.i("CognitoUserPool", "Code for " + u.getString("name") + " (" + key + ") sent to " + to + ": " + code);
        return new CognitoUserCodeDeliveryDetails(to, attribute.equals("email") ? "EMAIL" : "SMS", attribute);
    }

    /** Confirms the user with its sign-up code; the e-mail or phone it signed up with is then verified. */
    void confirm(JSONObject u, String code) throws Exception {
        checkCode(u, "signup", code);
        u.put("confirmed", true);
        JSONObject attrs = u.getJSONObject("attrs");
        for (String a : new String[] {"email", "phone_number"}) if (attrs.has(a)) attrs.put(a + "_verified", "true");
        save(u);
    }

    void checkCode(JSONObject u, String key, String code) throws Exception {
        String[] held = u.getJSONObject("codes").optString(key, ":0").split(":");
        if (held[0].isEmpty() || !held[0].equals(code)) throw new CodeMismatchException("Invalid verification code provided, please try again.");
        if (System.currentTimeMillis() > Long.parseLong(held[1])) throw new ExpiredCodeException("Invalid code provided, please request a code again.");
        u.getJSONObject("codes").remove(key);
    }
}
