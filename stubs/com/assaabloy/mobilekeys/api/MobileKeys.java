// Stand-in for the mobile-keys SDK: the SDK's main object; here only its reader sessions are used.
package com.assaabloy.mobilekeys.api;

import com.assaabloy.mobilekeys.api.session.ReaderSession;

public interface MobileKeys {
    /** A session that answers reader commands with the mobile keys. */
    ReaderSession openReaderSession();
}
