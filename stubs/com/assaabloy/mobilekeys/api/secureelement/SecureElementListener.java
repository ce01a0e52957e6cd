// Stand-in for the mobile-keys SDK: told when the secure element changes.
package com.assaabloy.mobilekeys.api.secureelement;

public interface SecureElementListener {
    void onSecureElementChange();
}
