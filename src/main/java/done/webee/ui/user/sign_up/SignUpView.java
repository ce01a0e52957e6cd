/*
 * Callbacks SignUpPresenter uses for busy state, input locking, sign-up results (confirmed, needs
 * verification, error) and the outcome of the automatic sign-in that follows.
 */
package done.webee.ui.user.sign_up;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;

import done.webee.mvp.MvpView;

interface SignUpView extends MvpView {
  void onUserConfirmed();

  /**
   * 注册失败
   */
  void showSignUpError(Exception exception);

  void setLoading(boolean b);

  void setInputEnabled(boolean b);

  void onAutoSignInSuccess(CognitoUserSession cognitoUserSession);

  void showAutoSignInError(Exception exception);

  void showVerificationPrompt();
}
