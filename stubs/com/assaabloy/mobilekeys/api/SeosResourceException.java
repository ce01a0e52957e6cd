// Stand-in for the mobile-keys SDK: a failure of a SeosResource.
package com.assaabloy.mobilekeys.api;

public class SeosResourceException extends Exception {
    public SeosResourceException(String message) {
        super(message);
    }
}
