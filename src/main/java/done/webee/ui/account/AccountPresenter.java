/*
 * Loads the account screen's data and pushes it to an AccountView. Loyalty data, notifications and
 * user updates go through RemoteDataManager as asynchronous Retrofit calls. User details come from
 * the Cognito user, fetched in the background. Every callback reports through getView(), so the
 * view must be attached with attachView first. syncUserDetails also stores the user id and
 * attributes in LocalDataManager, and loadNotifications later reads that id to decide whether to
 * request anything.
 */
package done.webee.ui.account;

import android.text.TextUtils;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;

import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.config.Config;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Notification;
import done.webee.data.model.PreferencesAndLoyalty;
import done.webee.data.model.User;
import done.webee.mvp.BasePresenter;
import done.webee.util.ControlUtils;
import done.webee.util.HotelHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountPresenter extends BasePresenter<AccountView> {


    @Override
    public void attachView(AccountView view) {
        super.attachView(view);

    }

    public void loadPreferencesAndLoyalty(String userID) {
        RemoteDataManager.getInstance()
                .getPreferencesAndLoyalty(userID)
                .enqueue(new Callback<PreferencesAndLoyalty>() {
                    @Override
                    public void onResponse(Call<PreferencesAndLoyalty> call, Response<PreferencesAndLoyalty> response) {
                        // A non-success response or an empty body is ignored, and a network
                        // failure is only logged, so the view receives nothing in those cases.
                        if (response.isSuccessful() && response.body() != null) {
                            getView().showPreferencesAndLoyalty(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<PreferencesAndLoyalty> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }


    void syncUserDetails(boolean reset) {

        GetDetailsHandler detailsHandler = new GetDetailsHandler() {
            @Override
            public void onSuccess(CognitoUserDetails cognitoUserDetails) {
                // Values are read by key from the Cognito attribute map. The sub value is saved
                // below as the user id.
                String userId = (String) cognitoUserDetails.getAttributes().getAttributes().get("sub");
                String eulaVersion = (String) cognitoUserDetails.getAttributes().getAttributes().get("custom:eula-version");
                String language = (String) cognitoUserDetails.getAttributes().getAttributes().get("custom:language");

                String marketingOptIn = (String) cognitoUserDetails.getAttributes().getAttributes().get("custom:marketing-opt-in");

                // A missing or empty marketing opt-in attribute sets the locally saved user's
                // opt-in to null rather than false.
                if (TextUtils.isEmpty(marketingOptIn)) {
                    User user = LocalDataManager.getUser();
                    user.isMarketingOptIn = null;
                    LocalDataManager.saveUser(user);
                }

                // Saving the id here lets loadNotifications pass its check on the stored user id.
                LocalDataManager.saveUserId(userId);
                LocalDataManager.saveUserAttributeMap(cognitoUserDetails.getAttributes().getAttributes());

                getView().hideProgress();
                getView().setLanguage(language);
                Config config = LocalDataManager.getConfig();
                // The EULA dialog appears only when a config with a required version exists and
                // the accepted version is lower. For example, accepted "1.0" against required 2
                // shows it, and a user with no accepted version counts as 0.
                if (config != null && config.requiredEulaVersion != null && acceptedEulaVersion(eulaVersion) < config.requiredEulaVersion)
                    getView().showEulaDialog(config);
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                getView().showError(e);
                getView().hideProgress();

            }
        };

        CognitoUser cognitoUser = UserDataManager.getInstance().getCognitoUser();
        cognitoUser.getDetailsInBackground(detailsHandler);
    }


    /** The EULA version the user accepted; none (or an unreadable one) counts as 0. */
    private static double acceptedEulaVersion(String version) {
        // Double.parseDouble throws NullPointerException for null, so both exceptions are caught.
        // For example, "2.1" gives 2.1 and "v2" gives 0.
        try {
            return Double.parseDouble(version);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    void loadNotifications() {
        // Requests nothing unless a user is signed in and a user id has been stored, for example
        // by syncUserDetails.
        if (!ControlUtils.isUserSignedIn())
            return;
        if (TextUtils.isEmpty(LocalDataManager.getUserId()))
            return;



        Call<List<Notification>> notifications = RemoteDataManager.getInstance().getNotifications(LocalDataManager.getUserId(), HotelHelper.getHotelId());
        notifications.enqueue(new Callback<List<Notification>>() {
            @Override
            public void onResponse(Call<List<Notification>> call, Response<List<Notification>> response) {
                // A success with an empty body shows nothing. A non-success status or a network
                // failure shows the notifications error.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        getView().showNotifications(response.body());
                    }
                } else
                    getView().showNotificationsError();
            }

            @Override
            public void onFailure(Call<List<Notification>> call, Throwable throwable) {
                throwable.printStackTrace();
                getView().showNotificationsError();
            }
        });
    }

    void updateUser(User user) {
        // Users without an initial user id are not sent. On success, the server's copy of the user
        // replaces the saved one; failures are only logged.
        if (TextUtils.isEmpty(user.initialUserId))
            return;
        RemoteDataManager.getInstance()
                .updateUser(user.initialUserId, user)
                .enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {
                        if (response.isSuccessful()) {
                            LocalDataManager.saveUser(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }
}
