// Stand-in for the AWS Cognito IdP model's InvalidSmsRoleAccessPolicyException, written for this app (the AWS Android SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model;

public class InvalidSmsRoleAccessPolicyException extends com.amazonaws.AmazonServiceException {
    public InvalidSmsRoleAccessPolicyException(String message) {
        super(message);
    }
}
