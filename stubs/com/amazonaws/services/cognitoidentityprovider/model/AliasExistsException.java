// Stand-in for the AWS Cognito IdP model's AliasExistsException, written for this app (the AWS Android SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model;

public class AliasExistsException extends com.amazonaws.AmazonServiceException {
    public AliasExistsException(String message) {
        super(message);
    }
}
