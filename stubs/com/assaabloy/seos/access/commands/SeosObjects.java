// Stand-in for the mobile-keys SDK (Seos access library): data objects of a credential (stand-in tags).
package com.assaabloy.seos.access.commands;

import com.assaabloy.seos.access.domain.OtpCounter;
import com.assaabloy.seos.access.domain.OtpValue;

import java.math.BigInteger;

public enum SeosObjects {
    OTP_VALUE(0x5F30), OTP_COUNTER_VALUE(0x5F31);

    final int tag;

    SeosObjects(int tag) { this.tag = tag; }

    Object parse(byte[] data) {
        return this == OTP_VALUE ? new OtpValue(data) : new OtpCounter(new BigInteger(1, data).longValue());
    }
}
