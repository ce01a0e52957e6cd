// Stand-in for the AWS Cognito IdP model's InvalidPasswordException, written for this app (the AWS Android SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model;

public class InvalidPasswordException extends com.amazonaws.AmazonServiceException {
    public InvalidPasswordException(String message) {
        super(message);
    }
}
