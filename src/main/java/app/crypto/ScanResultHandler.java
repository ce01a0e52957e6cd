package app.crypto;

import android.bluetooth.le.ScanResult;

public interface ScanResultHandler {
    void onScanResult(ScanResult result);

    void onScanFailed(int errorCode);
}
