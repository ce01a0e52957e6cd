/*
 * Signs a user in to a Cognito user pool and then writes the device's Firebase token to that
 * user's attributes, reporting each outcome to a SignInView. bindView must attach the view first,
 * because every callback calls getView(). signIn starts a background session request and answers
 * the SDK's prompts. updateFirebaseToken is a separate call on the pool's current user.
 */
package done.webee.ui.user.sign_in;

import android.util.Log;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.NewPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.UpdateAttributesHandler;

import done.webee.data.cognito.UserDataManager;
import done.webee.mvp.BasePresenter;
import done.webee.util.DeviceUtils;

import java.util.List;

public class SignInPresenter extends BasePresenter<SignInView> {
  /**
   * Static, so the NEW_PASSWORD_REQUIRED continuation outlives this presenter and can be read
   * elsewhere. It keeps its last value until another such challenge overwrites it.
   */
  public static NewPasswordContinuation newPasswordContinuation;
  private final UserDataManager userDataManager;


  public SignInPresenter(UserDataManager userDataManager) {
    this.userDataManager = userDataManager;
  }

  /**
   * 用户登陆
   */
  public void signIn(String username, final String password) {
    // The view is made busy and locked before the request starts. Only onFailure undoes both;
    // success and the challenge path leave that to the view.
    getView().setLoading(true);
    getView().setInputEnabled(false);
    AuthenticationHandler authenticationHandler = new AuthenticationHandler() {
      @Override
      public void getAuthenticationDetails(AuthenticationContinuation continuation,
                    String userId) {
        // userId comes from the SDK and the password from the method argument. null sends no
        // validation data, and continueTask resumes the paused flow.
        continuation.setAuthenticationDetails(new AuthenticationDetails(userId, password, null));
        continuation.continueTask();
      }

      @Override
      public void authenticationChallenge(ChallengeContinuation continuation) {
        Log.i("", "");
        // Only this challenge is handled; any other returns without continuing, leaving the view
        // busy.
        if ("NEW_PASSWORD_REQUIRED".equals(continuation.getChallengeName())) {
          newPasswordContinuation = (NewPasswordContinuation) continuation;
          getView().showNewPasswordRequired();
        }
      }

      @Override
      public void onFailure(Exception exception) {
        exception.printStackTrace();
        getView().setLoading(false);
        getView().setInputEnabled(true);
        getView().showSignInError(exception);
      }

      @Override
      public void onSuccess(CognitoUserSession cognitoUserSession, CognitoDevice device) {
        getView().onSignInSuccess(cognitoUserSession);
      }

      @Override
      public void getMFACode(MultiFactorAuthenticationContinuation continuation) {
        // Only logs; the MFA continuation is never continued.
        Log.i("", "");
      }
    };

    // The request runs in the background and reports through the handler above, so signIn returns
    // at once.
    this.userDataManager.getCognitoUserByName(username).getSessionInBackground(authenticationHandler);
  }

  /**
   * 登录的时候更新推送token
   */
  public void updateFirebaseToken(String firebaseToken) {
    CognitoUserAttributes cognitoUserAttributes = new CognitoUserAttributes();
    cognitoUserAttributes.addAttribute("custom:firebase_token", firebaseToken);
    cognitoUserAttributes.addAttribute("custom:device_type", "android");
    cognitoUserAttributes.addAttribute("custom:language", DeviceUtils.getLanguage());

    // Update the user attributes
    UpdateAttributesHandler updateAttributesHandler = new UpdateAttributesHandler() {
      @Override
      public void onSuccess(List<CognitoUserCodeDeliveryDetails> attributesVerificationList) {
        getView().onTokenUpdateDone();
        Log.i("fcm token", "sent");
      }

      @Override
      public void onFailure(Exception exception) {
        exception.printStackTrace();
        // Failure also calls onTokenUpdateDone, so the view goes on either way.
        getView().onTokenUpdateDone();
        Log.i("fcm token", "do not sent");
      }
    };
    // Acts on getCognitoUser(), which needs a valid session, so call this after onSignInSuccess.
    this.userDataManager.getCognitoUser().updateAttributesInBackground(cognitoUserAttributes, updateAttributesHandler);
  }

  public void bindView(SignInView view) {
    super.attachView(view);
  }

}
