// Stand-in for the mobile-keys SDK (Seos access library): a one-time-password counter.
package com.assaabloy.seos.access.domain;

public class OtpCounter {
    private final long counter;

    public OtpCounter(long counter) { this.counter = counter; }

    public long counter() { return counter; }
}
