// Stand-in for the AWS Cognito IdP model's ResourceNotFoundException, written for this app (the AWS Android SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model;

public class ResourceNotFoundException extends com.amazonaws.AmazonServiceException {
    public ResourceNotFoundException(String message) {
        super(message);
    }
}
