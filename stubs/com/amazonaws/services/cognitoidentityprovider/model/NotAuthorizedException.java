// Stand-in for the AWS Cognito IdP model's NotAuthorizedException, written for this app (the AWS Android SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model;

public class NotAuthorizedException extends com.amazonaws.AmazonServiceException {
    public NotAuthorizedException(String message) {
        super(message);
    }
}
