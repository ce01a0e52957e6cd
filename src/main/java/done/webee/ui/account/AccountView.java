/*
 * Defines how the account screen receives results from AccountPresenter and LoyaltyCallback,
 * covering notifications, loyalty and preference data, language, errors, progress and the EULA
 * prompt.
 */
package done.webee.ui.account;

import done.webee.data.config.Config;
import done.webee.data.model.Loyalty;
import done.webee.data.model.Notification;
import done.webee.data.model.PreferencesAndLoyalty;
import done.webee.mvp.MvpView;

import java.util.List;

interface AccountView extends MvpView {

    void showNotifications(List<Notification> notifications);

    void showNotificationsError();

    void showError(Exception e);

    void hideProgress();

    void setLanguage(String lang);

    void showPreferencesAndLoyalty (PreferencesAndLoyalty preferencesAndLoyalty);

    void showLoyalty(Loyalty loyalty);

    void showEulaDialog(Config config);
}
