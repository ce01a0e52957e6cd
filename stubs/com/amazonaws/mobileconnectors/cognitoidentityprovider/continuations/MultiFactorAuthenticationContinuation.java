// Stand-in for the AWS Cognito IdP SDK's MultiFactorAuthenticationContinuation, written for this app; the on-device pool asks for no MFA.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public class MultiFactorAuthenticationContinuation {
    private final Runnable next;

    public MultiFactorAuthenticationContinuation(Runnable next) {
        this.next = next;
    }

    public void continueTask() {
        next.run();
    }
}
