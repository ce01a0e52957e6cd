// Stand-in for the AWS Cognito IdP model's InvalidParameterException, written for this app (the AWS Android SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model;

public class InvalidParameterException extends com.amazonaws.AmazonServiceException {
    public InvalidParameterException(String message) {
        super(message);
    }
}
