// Stand-in for the AWS Cognito IdP model's CodeDeliveryFailureException, written for this app (the AWS Android SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model;

public class CodeDeliveryFailureException extends com.amazonaws.AmazonServiceException {
    public CodeDeliveryFailureException(String message) {
        super(message);
    }
}
