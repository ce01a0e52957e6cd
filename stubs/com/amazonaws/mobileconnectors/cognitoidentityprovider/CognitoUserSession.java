// Stand-in for the AWS Cognito IdP SDK's CognitoUserSession, written for this app: a session of the on-device pool.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoAccessToken;

public class CognitoUserSession {
    private final String username;
    private final CognitoAccessToken accessToken;
    private final long expiresAt;

    CognitoUserSession(String username, CognitoAccessToken accessToken, long expiresAt) {
        this.username = username;
        this.accessToken = accessToken;
        this.expiresAt = expiresAt;
    }

    public String getUsername() {
        return username;
    }

    public boolean isValid() {
        return System.currentTimeMillis() < expiresAt;
    }

    public CognitoAccessToken getAccessToken() {
        return accessToken;
    }
}
