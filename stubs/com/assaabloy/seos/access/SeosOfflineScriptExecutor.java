// Stand-in for the mobile-keys SDK (Seos access library): sends a script of commands and collects the answers.
package com.assaabloy.seos.access;

import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;

import java.util.ArrayList;
import java.util.List;

public class SeosOfflineScriptExecutor {
    private final SecureElementConnection connection;

    public SeosOfflineScriptExecutor(SecureElementConnection connection) { this.connection = connection; }

    public List<ApduResult> execute(List<ApduCommand> commands) {
        List<ApduResult> results = new ArrayList<>();
        for (ApduCommand c : commands) results.add(connection.send(c));
        return results;
    }
}
