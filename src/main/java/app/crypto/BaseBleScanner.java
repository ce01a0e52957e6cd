package app.crypto;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;

/**
 * Runs a BLE scan for a ScanRequest and hands the results to a ScanResultHandler.
 */
@SuppressLint("MissingPermission")
public class BaseBleScanner {
    protected final Context context;
    protected final Handler handler;
    private final ScanRequest scanRequest;
    private final ScanResultHandler resultHandler;
    private boolean scanning;
    private boolean wanted;

    private final ScanCallback callback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            resultHandler.onScanResult(result);
        }

        @Override
        public void onScanFailed(int errorCode) {
            scanning = false;
            resultHandler.onScanFailed(errorCode);
        }
    };

    public BaseBleScanner(Context context, Handler handler, ScanRequest scanRequest, ScanResultHandler resultHandler) {
        this.context = context;
        this.handler = handler;
        this.scanRequest = scanRequest;
        this.resultHandler = resultHandler;
    }

    private BluetoothLeScanner scanner() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
    }

    public ScanSettings.Builder buildScanSettings(int scanMode) {
        return new ScanSettings.Builder().setScanMode(scanMode);
    }

    public boolean isScanning() {
        return scanning;
    }

    /** True while scanning is wanted, that is between startScanning and stopScanning. */
    public boolean shouldRestart() {
        return wanted;
    }

    public boolean startScanning() {
        wanted = true;
        return restartScan();
    }

    public boolean stopScanning() {
        wanted = false;
        BluetoothLeScanner scanner = scanner();
        boolean stopped = scanning && scanner != null;
        if (stopped) scanner.stopScan(callback);
        scanning = false;
        return stopped;
    }

    /** Stops a running scan and starts it again. */
    public boolean restartScan() {
        BluetoothLeScanner scanner = scanner();
        if (scanner == null) return false;
        if (scanning) scanner.stopScan(callback);
        scanner.startScan(scanRequest.filters(), buildScanSettings(scanRequest.scanMode()).build(), callback);
        scanning = true;
        return true;
    }

    public void resetScan() {
        if (wanted) restartScan();
    }
}
