// Stand-in for the AWS Cognito IdP model's CodeMismatchException, written for this app (the AWS Android SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model;

public class CodeMismatchException extends com.amazonaws.AmazonServiceException {
    public CodeMismatchException(String message) {
        super(message);
    }
}
