// Stand-in for the mobile-keys SDK: a connection to a secure element.
package com.assaabloy.mobilekeys.api.secureelement;

import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;

public interface SecureElementConnection {
    enum UninstallResult { OK, FAILED, ASYNCHRONOUS }

    void open();

    void close();

    boolean isConnectionOpen();

    String getName();

    void registerListener(SecureElementListener listener);

    void unregisterListener(SecureElementListener listener);

    boolean removeVault();

    boolean requiresSelectAid();

    ApduResult select(byte[] aid);

    ApduResult select(byte[] aid, boolean force);

    ApduResult send(ApduCommand command);

    UninstallResult uninstall(AsynchronousUninstallParameters parameters);
}
