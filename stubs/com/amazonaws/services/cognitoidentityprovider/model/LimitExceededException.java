// Stand-in for the AWS Cognito IdP model's LimitExceededException, written for this app (the AWS Android SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model;

public class LimitExceededException extends com.amazonaws.AmazonServiceException {
    public LimitExceededException(String message) {
        super(message);
    }
}
