// Stand-in for the mobile-keys SDK: a failed mobile-keys operation.
package com.assaabloy.mobilekeys.api;

public class MobileKeysException extends Exception {
    public MobileKeysException(String message, Throwable cause) {
        super(message, cause);
    }
}
