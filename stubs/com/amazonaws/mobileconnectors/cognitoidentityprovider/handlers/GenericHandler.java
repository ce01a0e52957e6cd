// Stand-in for the AWS Cognito IdP SDK's GenericHandler callback, written for this app (the AWS Android SDK is not served).
package com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers;

public interface GenericHandler {
    void onSuccess();

    void onFailure(Exception exception);
}
