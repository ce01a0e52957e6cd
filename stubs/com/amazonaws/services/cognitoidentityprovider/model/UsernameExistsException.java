// Stand-in for the AWS Cognito IdP model's UsernameExistsException, written for this app (the AWS Android SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model;

public class UsernameExistsException extends com.amazonaws.AmazonServiceException {
    public UsernameExistsException(String message) {
        super(message);
    }
}
