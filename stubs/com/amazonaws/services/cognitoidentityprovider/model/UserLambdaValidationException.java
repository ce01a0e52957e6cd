// Stand-in for the AWS Cognito IdP model's UserLambdaValidationException, written for this app (the AWS Android SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model;

public class UserLambdaValidationException extends com.amazonaws.AmazonServiceException {
    public UserLambdaValidationException(String message) {
        super(message);
    }
}
