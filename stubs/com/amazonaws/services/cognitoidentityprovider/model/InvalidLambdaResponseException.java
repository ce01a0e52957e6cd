// Stand-in for the AWS Cognito IdP model's InvalidLambdaResponseException, written for this app (the AWS Android SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model;

public class InvalidLambdaResponseException extends com.amazonaws.AmazonServiceException {
    public InvalidLambdaResponseException(String message) {
        super(message);
    }
}
