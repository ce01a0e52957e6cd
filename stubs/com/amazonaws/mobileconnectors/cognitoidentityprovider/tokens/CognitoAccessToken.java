// Stand-in for the AWS Cognito IdP SDK's CognitoAccessToken, written for this app: holds the JWT the on-device pool issues.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens;

public class CognitoAccessToken {
    private final String jwt;

    public CognitoAccessToken(String jwt) {
        this.jwt = jwt;
    }

    public String getJWTToken() {
        return jwt;
    }
}
