// Stand-in for the mobile-keys SDK: an event about a network reader connection.
package com.assaabloy.mobilekeys.api.network;

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;

public class NetworkConnectionEvent {
    public enum Type { OPENED, CLOSED, INFO }

    public final Type type;
    public final String readerId;
    public final ReaderConnectionInfoType info;

    private NetworkConnectionEvent(Type type, String readerId, ReaderConnectionInfoType info) {
        this.type = type;
        this.readerId = readerId;
        this.info = info;
    }

    public static NetworkConnectionEvent connectionOpened(String readerId) { return new NetworkConnectionEvent(Type.OPENED, readerId, null); }

    public static NetworkConnectionEvent connectionClosed(String readerId) { return new NetworkConnectionEvent(Type.CLOSED, readerId, null); }

    public static NetworkConnectionEvent connectionInfo(String readerId, ReaderConnectionInfoType info) { return new NetworkConnectionEvent(Type.INFO, readerId, info); }
}
