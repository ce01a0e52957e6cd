/*
 * Callbacks SignInPresenter uses to show busy state, lock input, and report sign-in errors,
 * success, a required new password and the finished token update.
 */
package done.webee.ui.user.sign_in;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;

import done.webee.mvp.MvpView;

interface SignInView extends MvpView {
  void showNewPasswordRequired();

  void setLoading(boolean b);

  void showSignInError(Exception exception);

  void setInputEnabled(boolean b);

  void onTokenUpdateDone();

  void onSignInSuccess(CognitoUserSession cognitoUserSession);
}
