// Stand-in for the AWS Cognito IdP SDK's ForgotPasswordContinuation, written for this app: confirms a reset code held on the device.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import java.util.function.BiConsumer;

public class ForgotPasswordContinuation {
    private final BiConsumer<String, String> confirm;
    private String password;
    private String code;

    public ForgotPasswordContinuation(BiConsumer<String, String> confirm) {
        this.confirm = confirm;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerificationCode(String code) {
        this.code = code;
    }

    public void continueTask() {
        confirm.accept(code, password);
    }
}
