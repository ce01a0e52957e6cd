// Stand-in for the AWS Cognito IdP model's ExpiredCodeException, written for this app (the AWS Android SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model;

public class ExpiredCodeException extends com.amazonaws.AmazonServiceException {
    public ExpiredCodeException(String message) {
        super(message);
    }
}
