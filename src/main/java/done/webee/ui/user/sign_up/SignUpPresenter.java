/*
 * Registers a new user in a Cognito user pool and can then sign that user in automatically,
 * reporting results to a SignUpView. buildAttributes turns the form values into the attribute set,
 * signUp sends it with the phone number as username, and autoSignIn starts a session with the same
 * number and password. bindView must attach the view before signUp or autoSignIn, since their
 * callbacks use getView().
 */
package done.webee.ui.user.sign_up;

import android.text.TextUtils;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;

import done.webee.data.cognito.UserDataManager;
import done.webee.mvp.BasePresenter;
import done.webee.util.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

public class SignUpPresenter extends BasePresenter<SignUpView> {


  public CognitoUserAttributes buildAttributes(String displayName, String fullName, String email, String mobileForUserId,
                                               String firebaseToken,
                                               String eulaVersionDate,
                                               boolean marketingOption,
                                               boolean dataProcessing,
                                               boolean hostRegional) {
    // Boolean options are stored as the strings "true" or "false", and push notifications are
    // always recorded as "true".
    CognitoUserAttributes userAttributes = new CognitoUserAttributes();
    userAttributes.addAttribute("name", displayName);
    userAttributes.addAttribute("family_name", fullName);
    userAttributes.addAttribute("custom:firebase_token", firebaseToken);
    userAttributes.addAttribute("custom:device_type", "android");
    userAttributes.addAttribute("custom:eula-version", eulaVersionDate);
    userAttributes.addAttribute("custom:marketing-opt-in", String.valueOf(marketingOption));
    userAttributes.addAttribute("custom:language", DeviceUtils.getLanguage());
    userAttributes.addAttribute("custom:hosting-region", String.valueOf(hostRegional));
    userAttributes.addAttribute("custom:data-processing", String.valueOf(dataProcessing));
    userAttributes.addAttribute("custom:push-notification", "true");
    // TextUtils.isEmpty is true for both null and "", so an absent value is left out rather than
    // sent empty. Example: email "" with a non-empty mobileForUserId adds only
    // custom:phone_number.
    if (!TextUtils.isEmpty(email))
      userAttributes.addAttribute("email", email);
    if (!TextUtils.isEmpty(mobileForUserId))
      userAttributes.addAttribute("custom:phone_number", mobileForUserId);
    return userAttributes;
  }

  public void signUp(CognitoUserPool userPool, CognitoUserAttributes attributes, String phoneNumber,
                     String password, String recaptchaToken) {
    // Busy and locked before the request; both callbacks restore the view before reporting.
    getView().setLoading(true);
    getView().setInputEnabled(false);
    SignUpHandler signUpHandler = new SignUpHandler() {
      @Override
      public void onSuccess(CognitoUser user, boolean isUserConfirmed, CognitoUserCodeDeliveryDetails codeDelivery) {
        getView().setLoading(false);
        getView().setInputEnabled(true);
        // A confirmed user goes straight on; an unconfirmed one must first enter the delivered
        // code.
        if (isUserConfirmed) {
          getView().onUserConfirmed();
        } else {
          getView().showVerificationPrompt();
        }
      }

      @Override
      public void onFailure(Exception exception) {
        exception.printStackTrace();
        getView().setLoading(false);
        getView().setInputEnabled(true);
        getView().showSignUpError(exception);
      }
    };

    // Stays null without a token, so no validation data is sent; otherwise it is sent under
    // recaptcha_token.
    Map<String, String> recaptchaTokenProperties = null;
    if (recaptchaToken != null) {
      recaptchaTokenProperties = new HashMap<>();
      recaptchaTokenProperties.put("recaptcha_token", recaptchaToken);//reCaptcha的
    }
    // phoneNumber is the username here, and the same value is what autoSignIn later looks up.
    userPool.signUpInBackground(phoneNumber, password, attributes, recaptchaTokenProperties, signUpHandler);
  }

  public void bindView(SignUpView view) {
    super.attachView(view);
  }

  /**
   * 自动登陆
   */
  public void autoSignIn(String phoneNumber, final String password) {
    // Unlike signUp, this does not toggle loading or input state, so the caller's view state is
    // left as it is.
    AuthenticationHandler authenticationHandler = new AuthenticationHandler() {
      @Override
      public void getAuthenticationDetails(AuthenticationContinuation continuation,
                    String userId) {
        // Supplies the SDK's userId with the captured password and no validation data, then
        // resumes the paused flow.
        continuation.setAuthenticationDetails(new AuthenticationDetails(userId, password, null));
        continuation.continueTask();
      }

      @Override
      public void authenticationChallenge(ChallengeContinuation continuation) {
      }

      @Override
      public void onFailure(Exception exception) {
        exception.printStackTrace();
        getView().showAutoSignInError(exception);
      }

      @Override
      public void onSuccess(CognitoUserSession cognitoUserSession, CognitoDevice device) {
        getView().onAutoSignInSuccess(cognitoUserSession);
      }

      @Override
      public void getMFACode(MultiFactorAuthenticationContinuation continuation) {
      }
    };

    // Uses the UserDataManager singleton because this presenter holds no manager of its own.
    UserDataManager.getInstance().getCognitoUserByName(phoneNumber).getSessionInBackground(authenticationHandler);
  }
}
