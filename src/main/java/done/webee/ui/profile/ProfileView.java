/*
 * Callbacks the profile presenter uses to drive its screen: loading state, form visibility, button
 * state, the loaded attribute values, and the results of a load or an update.
 */
package done.webee.ui.profile;

import done.webee.mvp.MvpView;

interface ProfileView extends MvpView {
    void showUpdateError(Exception e);

    void showUpdateSuccess();

    void setLoading(boolean loading);

    void setFormVisible(boolean visible);

    void setButtonsEnabled(boolean enabled);

    void showLoadError(Exception e);

    void showProfile(String name, String family_name, String username, String userPhoneNumber, String isConfirmed, String country_code);
}
