// Stand-in for the mobile-keys SDK (Seos access library): a command to the credential and how its answer is read.
package com.assaabloy.seos.access.commands;

import com.assaabloy.seos.access.apdu.ApduCommand;

public abstract class Command<T> {
    public abstract ApduCommand toApdu();

    public abstract T parse(byte[] data);
}
