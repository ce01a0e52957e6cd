// Stand-in for the mobile-keys SDK (Seos access library): the answer to the selection of a credential.
package com.assaabloy.seos.access.domain;

public class SelectionResult {
    private final byte[] data;

    public SelectionResult(byte[] data) { this.data = data.clone(); }

    public byte[] data() { return data.clone(); }
}
