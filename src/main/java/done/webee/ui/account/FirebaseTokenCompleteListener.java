/*
 * Finishes a Firebase token request. On success, when the stored user has a non-empty
 * initialUserId, it copies the marketing opt-in attribute if present, the token and the Cognito
 * user id onto that user and passes it to the fragment presenter's updateUser. Failed tasks and
 * users without initialUserId change nothing.
 */
package done.webee.ui.account;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import done.webee.data.local.LocalDataManager;
import done.webee.data.model.User;

import java.util.Map;

class FirebaseTokenCompleteListener implements OnCompleteListener<String> {
    AccountFragment accountFragment;

    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            return;
        }

        String token = task.getResult();

        User user = LocalDataManager.getUser();
        if (!TextUtils.isEmpty(user.initialUserId)) {
            Map<?, ?> userAttributeMap = LocalDataManager.getUserAttributeMap();
            String optString = (String) userAttributeMap.get("custom:marketing-opt-in");
            if (!TextUtils.isEmpty(optString)) {
                // parseBoolean gives true only for "true" in any letter case. For example, "yes"
                // gives false.
                user.isMarketingOptIn = Boolean.parseBoolean(optString);
            }
            user.firebaseToken = token;
            user.cognitoUserId = LocalDataManager.getUserId();
            accountFragment.presenter.updateUser(user);
        }
    }
}
