// Stand-in for the mobile-keys SDK: a failed connection to the secure element.
package com.assaabloy.mobilekeys.api.secureelement;

public class SecureElementConnectionException extends RuntimeException {
    public SecureElementConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
