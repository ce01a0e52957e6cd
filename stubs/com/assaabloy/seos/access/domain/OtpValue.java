// Stand-in for the mobile-keys SDK (Seos access library): a one-time-password value.
package com.assaabloy.seos.access.domain;

import java.math.BigInteger;

public class OtpValue {
    private final byte[] value;

    public OtpValue(byte[] value) { this.value = value.clone(); }

    public String formatted() { return new BigInteger(1, value).toString(); }
}
