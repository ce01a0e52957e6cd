// Stand-in for the AWS Cognito IdP model's TooManyFailedAttemptsException, written for this app (the AWS Android SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model;

public class TooManyFailedAttemptsException extends com.amazonaws.AmazonServiceException {
    public TooManyFailedAttemptsException(String message) {
        super(message);
    }
}
