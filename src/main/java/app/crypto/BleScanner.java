package app.crypto;

import android.annotation.TargetApi;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TargetApi(24)
public class BleScanner extends BaseBleScanner implements TimeoutListener<Object> {
    private final SessionTimer<Object> sessionTimer;
    private final static Logger LOG = LoggerFactory.getLogger(BleScanner.class);

    private static final int SCAN_TIMEOUT_MS = 60 * 1000;
    public BleScanner(Context context, Handler appHandler, ScanRequest scanRequest, ScanResultHandler scanResultHandler) {
        super(context, appHandler, scanRequest, scanResultHandler);

        sessionTimer = new SessionTimer<Object>(appHandler, this, SCAN_TIMEOUT_MS);
    }

    // Restarts scanning when the timer fires while no scan is running and a restart is wanted.
    @Override
    public void onTimeout(Object context) {
        if (!isScanning() && shouldRestart()) {
            restartScan();
        }
    }

    @Override
    public boolean startScanning() {
        sessionTimer.start();
        return super.startScanning();
    }

    @Override
    public ScanSettings.Builder buildScanSettings(final int scanMode) {
        return super.buildScanSettings(scanMode)
                .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
    }

    @Override
    public boolean stopScanning() {
        sessionTimer.stop();
        return super.stopScanning();
    }

    @Override
    public void resetScan() {
        sessionTimer.start();
        super.resetScan();
    }


}
