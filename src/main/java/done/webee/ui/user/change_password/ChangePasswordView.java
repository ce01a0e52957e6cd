/*
 * Callbacks that ChangePasswordPresenter uses to toggle the loading state and inputs and to report
 * whether the change succeeded or failed.
 */
package done.webee.ui.user.change_password;

import done.webee.mvp.MvpView;

interface ChangePasswordView extends MvpView {
    void setLoadingVisible(boolean loadingVisibility);

    void setInputsEnabled(boolean enable);

    void setContainerVisible(boolean containerVisibility);

    void onPasswordChanged();

    void onPasswordChangeFailed(Exception e);
}
