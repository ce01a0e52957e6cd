/*
 * Drives the profile screen: it fetches the signed-in user's attributes in the background and
 * hands them to the attached view, and it saves edits either to the backend user record or as user
 * attributes. Loading and saving attributes follow one pattern: show loading and hide the form,
 * start an asynchronous call, then in the callback clear loading, show the form and report success
 * or error. Saving attributes is a two-step chain, because the messaging token is fetched first
 * and sent along with the edited fields. A view must be bound with bindView before loadProfile or
 * updateAttributes, since both dereference getView() straight away.
 */
package done.webee.ui.profile;

import android.text.TextUtils;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.UpdateAttributesHandler;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.User;
import done.webee.mvp.BasePresenter;
import done.webee.util.DeviceUtils;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfilePresenter extends BasePresenter<ProfileView> {
    /**
     * Source of the current user whose details are read and updated; each call asks it for the
     * user again.
     */
    private final UserDataManager userDataManager;

    ProfilePresenter(UserDataManager userDataManager) {
        this.userDataManager = userDataManager;
    }

    /**
     * Reads all attributes of the current user and passes six of them to showProfile; on failure
     * the error goes to showLoadError and the form is shown again.
     */
    void loadProfile() {
        Objects.requireNonNull(getView()).setLoading(true);
        getView().setButtonsEnabled(true);
        getView().setFormVisible(false);

        GetDetailsHandler handler = new GetDetailsHandler() {
            @Override
            public void onSuccess(CognitoUserDetails cognitoUserDetails) {
                getView().setLoading(false);
                getView().setFormVisible(true);
                getView().setButtonsEnabled(false);

                // These are map lookups by attribute key; an attribute the user doesn't have comes
                // back as null and is passed on as null.
                String name = cognitoUserDetails.getAttributes().getAttributes().get("name");
                String family_name = cognitoUserDetails.getAttributes().getAttributes().get("family_name");
                String phone_number = cognitoUserDetails.getAttributes().getAttributes().get("phone_number");
                String email = cognitoUserDetails.getAttributes().getAttributes().get("email");
                String email_verified = cognitoUserDetails.getAttributes().getAttributes().get("email_verified");
                String firebase = cognitoUserDetails.getAttributes().getAttributes().get("custom:phone_number");

                // Arguments are positional: the view receives email, phone_number, email_verified
                // and the custom:phone_number value as its third to sixth parameters.
                getView().showProfile(name, family_name, email, phone_number, email_verified, firebase);
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                getView().showLoadError(e);
                getView().setLoading(false);
                getView().setButtonsEnabled(false);
                getView().setFormVisible(true);
            }
        };

        userDataManager.getCognitoUser().getDetailsInBackground(handler);
    }

    /**
     * Sends the user record to the backend under its initialUserId and, on a successful response,
     * replaces the locally stored user with the returned body. With an empty or null id nothing is
     * sent; failures are only logged and are not reported to the view.
     */
    void updateUser(User user) {
        if (!TextUtils.isEmpty(user.initialUserId)) {
            RemoteDataManager.getInstance().updateUser(user.initialUserId, user).enqueue(new Callback<User>() {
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

    /**
     * Saves the edited fields as user attributes, together with this device's messaging token and
     * language.
     */
    void updateAttributes(final String name, final String family_name, final String email, final String phone_number) {
        Objects.requireNonNull(getView()).setLoading(true);
        getView().setButtonsEnabled(true);
        getView().setFormVisible(false);

        // The attribute update waits for the messaging token. If fetching it fails, the form is
        // shown again with an error and this returns early.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    getView().setLoading(false);
                    getView().setButtonsEnabled(false);
                    getView().setFormVisible(true);
                    getView().showUpdateError(task.getException());
                    return;
                }
                // Get FCM registration token
                String firebaseToken = task.getResult();

                // name and family_name are added even when empty, while the phone number is added
                // under the custom:phone_number key only when non-empty, so an empty field sends
                // no value for that key.
                CognitoUserAttributes attributes = new CognitoUserAttributes();
                attributes.addAttribute("name", name);
                attributes.addAttribute("family_name", family_name);
                attributes.addAttribute("custom:firebase_token", firebaseToken);
                attributes.addAttribute("custom:language", DeviceUtils.getLanguage());

                if (!TextUtils.isEmpty(phone_number)) {
                    attributes.addAttribute("custom:phone_number", phone_number);
                }

                if (!TextUtils.isEmpty(email)) {
                    // the email is not sent as an attribute
                }

                UpdateAttributesHandler handler = new UpdateAttributesHandler() {
                    @Override
                    public void onSuccess(List<CognitoUserCodeDeliveryDetails> list) {
                        getView().setLoading(false);
                        getView().setFormVisible(true);
                        getView().showUpdateSuccess();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        getView().setLoading(false);
                        getView().setButtonsEnabled(false);
                        getView().setFormVisible(true);
                        e.printStackTrace();
                        getView().showUpdateError(e);
                    }
                };

                // Runs only once the token has arrived; the outcome is reported through the
                // handler above.
                userDataManager.getCognitoUser().updateAttributesInBackground(attributes, handler);

            }
        });
    }

    public void bindView(ProfileView view) {
        super.attachView(view);
    }
}
