package app.crypto;

import android.bluetooth.le.ScanFilter;

import java.util.List;

/**
 * What a BLE scan looks for, and how hard.
 */
public interface ScanRequest {
    List<ScanFilter> filters();

    /** One of the ScanSettings.SCAN_MODE_ values. */
    int scanMode();
}
