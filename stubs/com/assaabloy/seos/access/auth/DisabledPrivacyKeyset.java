// Stand-in for the mobile-keys SDK (Seos access library): a session without privacy keys.
package com.assaabloy.seos.access.auth;

import com.assaabloy.seos.access.domain.KeyNumber;

public class DisabledPrivacyKeyset {
    public final KeyNumber keyNumber;

    public DisabledPrivacyKeyset(KeyNumber keyNumber) { this.keyNumber = keyNumber; }
}
