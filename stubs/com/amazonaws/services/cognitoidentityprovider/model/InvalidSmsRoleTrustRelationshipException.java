// Stand-in for the AWS Cognito IdP model's InvalidSmsRoleTrustRelationshipException, written for this app (the AWS Android SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model;

public class InvalidSmsRoleTrustRelationshipException extends com.amazonaws.AmazonServiceException {
    public InvalidSmsRoleTrustRelationshipException(String message) {
        super(message);
    }
}
