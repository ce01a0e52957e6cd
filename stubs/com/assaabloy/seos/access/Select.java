// Stand-in for the mobile-keys SDK (Seos access library): how a credential is selected.
package com.assaabloy.seos.access;

import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.internal.util.FluentOutputStream;

public class Select {
    private final ApduCommand command;

    private Select(ApduCommand command) { this.command = command; }

    /** Selects the application file of a credential by its OID (stand-in encoding). */
    public static Select extendedSelectAdf(byte[] oid) {
        return new Select(new ApduCommand(new FluentOutputStream().write(new byte[]{(byte) 0x80, (byte) 0xA4, 4, 0, (byte) oid.length}).write(oid).write((byte) 0).toByteArray()));
    }

    public ApduCommand command() { return command; }
}
