// Stand-in for the AWS Cognito IdP model's UnexpectedLambdaException, written for this app (the AWS Android SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model;

public class UnexpectedLambdaException extends com.amazonaws.AmazonServiceException {
    public UnexpectedLambdaException(String message) {
        super(message);
    }
}
