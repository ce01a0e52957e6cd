// Stand-in for the AWS Cognito IdP model's UserNotConfirmedException, written for this app (the AWS Android SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model;

public class UserNotConfirmedException extends com.amazonaws.AmazonServiceException {
    public UserNotConfirmedException(String message) {
        super(message);
    }
}
