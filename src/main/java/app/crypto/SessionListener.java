package app.crypto;

import android.bluetooth.le.ScanResult;

import com.assaabloy.mobilekeys.api.ble.SessionState;

public interface SessionListener {

    void onSessionStateChanged(final SessionState sessionState);

    void onSessionUpdate(ScanResult scanResult, SessionState sessionState);

    void onSessionClosed(ScanResult scanResult, SessionState sessionState);

    boolean onConnectionRequest(ScanResult scanResult, int battery);
}
