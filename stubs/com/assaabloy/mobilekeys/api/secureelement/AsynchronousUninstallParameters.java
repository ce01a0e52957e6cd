// Stand-in for the mobile-keys SDK: what an asynchronous uninstall reports back.
package com.assaabloy.mobilekeys.api.secureelement;

public class AsynchronousUninstallParameters {
    public final String commandId, acknowledgement;

    public AsynchronousUninstallParameters(String commandId, String acknowledgement) {
        this.commandId = commandId;
        this.acknowledgement = acknowledgement;
    }
}
