// Stand-in for the AWS Cognito IdP model's PasswordResetRequiredException, written for this app (the AWS Android SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model;

public class PasswordResetRequiredException extends com.amazonaws.AmazonServiceException {
    public PasswordResetRequiredException(String message) {
        super(message);
    }
}
