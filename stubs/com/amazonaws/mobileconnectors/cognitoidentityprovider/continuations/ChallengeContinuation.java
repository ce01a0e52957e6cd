// Stand-in for the AWS Cognito IdP SDK's ChallengeContinuation, written for this app; the on-device pool sets one challenge, NEW_PASSWORD_REQUIRED.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public class ChallengeContinuation {
    private final String challengeName;
    private final Runnable next;

    public ChallengeContinuation(String challengeName, Runnable next) {
        this.challengeName = challengeName;
        this.next = next;
    }

    public String getChallengeName() {
        return challengeName;
    }

    public void continueTask() {
        next.run();
    }
}
