// Stand-in for the mobile-keys SDK: a secure element failure.
package com.assaabloy.mobilekeys.api.secureelement;

public class SecureElementException extends RuntimeException {
    public SecureElementException(String message) {
        super(message);
    }
}
