/*
 * Carries out a password change for the current Cognito user and reports progress to the attached
 * ChangePasswordView. changePassword shows the loading overlay and locks the inputs, then hands
 * both passwords to changePasswordInBackground with a handler whose callbacks restore the view. On
 * success the container is left visible for the view to hide. On failure the container is hidden
 * and the exception is passed on.
 */
package done.webee.ui.user.change_password;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;

import done.webee.data.cognito.UserDataManager;
import done.webee.mvp.BasePresenter;

import java.util.Objects;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordView> {
    private final UserDataManager userDataManager;

    public ChangePasswordPresenter(UserDataManager userDataManager) {
        this.userDataManager = userDataManager;
    }

    public void changePassword(String currentPassword, String proposedPassword) {
        // requireNonNull throws here if no view is attached, before any request is sent, so
        // attachView must be called first.
        Objects.requireNonNull(getMvpView()).setLoadingVisible(true);
        getMvpView().setContainerVisible(true);
        getMvpView().setInputsEnabled(false);

        GenericHandler handler = new GenericHandler() {
            @Override
            public void onSuccess() {
                getMvpView().setLoadingVisible(false);
                getMvpView().setInputsEnabled(true);
                getMvpView().onPasswordChanged();
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                getMvpView().setLoadingVisible(false);
                getMvpView().setContainerVisible(false);
                getMvpView().setInputsEnabled(true);
                getMvpView().onPasswordChangeFailed(exception);
            }
        };

        userDataManager.getCognitoUser().changePasswordInBackground(currentPassword, proposedPassword, handler);
    }

    public void attachView(ChangePasswordView mvpView) {
        super.attach(mvpView);
    }
}
