/*
 * Receives the result of a Cognito user-attribute update and only logs it: a success line, or the
 * stack trace and a failure line.
 */
package done.webee.ui.main;

import android.util.Log;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.UpdateAttributesHandler;

import java.util.List;

class FcmTokenAttributesHandler implements UpdateAttributesHandler {


    /**
     * Not read by either callback; it can stay null without affecting the logging.
     */
    MainActivity activity;


    @Override
    public void onSuccess(List<CognitoUserCodeDeliveryDetails> attributesVerificationList) {

        Log.i("fcm token", "sent");

    }

    @Override
    public void onFailure(Exception exception) {
        exception.printStackTrace();
        Log.i("fcm token", "do not sent");

    }
}
