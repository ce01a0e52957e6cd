// Stand-in for the mobile-keys SDK: a key for the authenticated key exchange sent by the server.
package com.assaabloy.mobilekeys.api.tsm;

public class SetupAkeKey {
    private final byte[] key;

    public SetupAkeKey(byte[] key) { this.key = key.clone(); }

    public byte[] key() { return key.clone(); }
}
