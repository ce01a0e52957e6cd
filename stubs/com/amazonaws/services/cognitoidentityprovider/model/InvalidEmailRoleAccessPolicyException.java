// Stand-in for the AWS Cognito IdP model's InvalidEmailRoleAccessPolicyException, written for this app (the AWS Android SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model;

public class InvalidEmailRoleAccessPolicyException extends com.amazonaws.AmazonServiceException {
    public InvalidEmailRoleAccessPolicyException(String message) {
        super(message);
    }
}
