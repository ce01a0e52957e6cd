// Stand-in for the mobile-keys SDK (Seos access library): builds commands to the credential.
package com.assaabloy.seos.access.commands;

import com.assaabloy.seos.access.apdu.ApduCommand;

public final class Commands {
    private Commands() {
    }

    /** GET DATA for one data object. */
    public static Command<Object> getSeosObject(final SeosObjects object) {
        return new Command<Object>() {
            @Override
            public ApduCommand toApdu() { return new ApduCommand(new byte[]{0, (byte) 0xCA, (byte) (object.tag >> 8), (byte) object.tag, 0}); }

            @Override
            public Object parse(byte[] data) { return object.parse(data); }
        };
    }
}
