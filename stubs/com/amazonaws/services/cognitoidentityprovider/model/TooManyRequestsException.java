// Stand-in for the AWS Cognito IdP model's TooManyRequestsException, written for this app (the AWS Android SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model;

public class TooManyRequestsException extends com.amazonaws.AmazonServiceException {
    public TooManyRequestsException(String message) {
        super(message);
    }
}
