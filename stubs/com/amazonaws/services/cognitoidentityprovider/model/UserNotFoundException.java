// Stand-in for the AWS Cognito IdP model's UserNotFoundException, written for this app (the AWS Android SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model;

public class UserNotFoundException extends com.amazonaws.AmazonServiceException {
    public UserNotFoundException(String message) {
        super(message);
    }
}
