// Stand-in for the AWS Cognito IdP SDK's NewPasswordContinuation (NEW_PASSWORD_REQUIRED challenge), written for this app.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import java.util.function.Consumer;

public class NewPasswordContinuation extends ChallengeContinuation {
    private final Consumer<String> setNewPassword;
    private String password;

    public NewPasswordContinuation(Consumer<String> setNewPassword) {
        super("NEW_PASSWORD_REQUIRED", null);
        this.setNewPassword = setNewPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public void continueTask() {
        setNewPassword.accept(password);
    }
}
