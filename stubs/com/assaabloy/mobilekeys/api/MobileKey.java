// Stand-in for the mobile-keys SDK: one mobile key held by the endpoint.
package com.assaabloy.mobilekeys.api;

import com.assaabloy.mobilekeys.common.tools.HexUtils;

public class MobileKey {
    public static class Identifier {
        private final byte[] oid;

        public Identifier(byte[] oid) { this.oid = oid.clone(); }

        public byte[] oid() { return oid.clone(); }

        public String value() { return HexUtils.toHex(oid); }
    }

    private final Identifier identifier;
    private final String externalId, readbackUrl;

    public MobileKey(Identifier identifier, String externalId, String readbackUrl) {
        this.identifier = identifier;
        this.externalId = externalId;
        this.readbackUrl = readbackUrl;
    }

    public Identifier getIdentifier() { return identifier; }

    public String getExternalId() { return externalId; }

    public String getReadbackURL() { return readbackUrl; }

    @Override
    public String toString() { return identifier.value(); }
}
