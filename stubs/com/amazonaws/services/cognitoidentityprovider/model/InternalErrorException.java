// Stand-in for the AWS Cognito IdP model's InternalErrorException, written for this app (the AWS Android SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model;

public class InternalErrorException extends com.amazonaws.AmazonServiceException {
    public InternalErrorException(String message) {
        super(message);
    }
}
