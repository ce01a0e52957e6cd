// Stand-in for the mobile-keys SDK: a session that answers reader commands.
package com.assaabloy.mobilekeys.api.session;

import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;

public interface ReaderSession extends SessionBase {
    ApduResult process(ApduCommand command);

    void close();
}
