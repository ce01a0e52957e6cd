// Stand-in for the mobile-keys SDK: a failed migration of stored credentials.
package com.assaabloy.mobilekeys.api;

public class MigrationException extends MobileKeysException {
    public MigrationException(String message) {
        this(message, null);
    }

    public MigrationException(String message, Throwable cause) {
        super(message, cause);
    }
}
