// Stand-in for the mobile-keys SDK: a channel that hands reader commands to the credential and takes its answers.
package com.assaabloy.mobilekeys.api;

import java.io.Closeable;

public interface SeosResource extends Closeable {
    void open() throws SeosResourceException;

    /** The next command from the reader, or null when there is none. */
    byte[] read() throws SeosResourceException;

    void write(byte[] response) throws SeosResourceException;
}
