package app.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;

import com.assaabloy.mobilekeys.api.ble.Device;
import com.assaabloy.mobilekeys.api.ble.SessionState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

/** BLE transport: scanning with its watchdog, GATT connection, GATT peripheral. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleTransportTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final BluetoothManager manager = app.getSystemService(BluetoothManager.class);
    private final BluetoothAdapter adapter = manager.getAdapter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> seen = new ArrayList<>();

    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void scannerScansRestartsAfterFailureOnWatchdogAndStops() {
        shadowOf(adapter).setEnabled(true);
        ScanRequest request = new ScanRequest() {
            public List<ScanFilter> filters() { return Collections.emptyList(); }
            public int scanMode() { return ScanSettings.SCAN_MODE_LOW_LATENCY; }
        };
        BleScanner scanner = new BleScanner(app, handler, request, new ScanResultHandler() {
            public void onScanResult(ScanResult result) { seen.add("result " + result.getDevice().getAddress()); }
            public void onScanFailed(int errorCode) { seen.add("failed " + errorCode); }
        });
        assertTrue(scanner.startScanning());
        ShadowBluetoothLeScanner le = shadowOf(adapter.getBluetoothLeScanner());
        ScanSettings settings = le.getActiveScans().get(0).scanSettings();
        assertEquals(ScanSettings.SCAN_MODE_LOW_LATENCY, settings.getScanMode());
        assertEquals(ScanSettings.MATCH_MODE_AGGRESSIVE, settings.getMatchMode());
        assertEquals(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, settings.getCallbackType());
        ScanCallback callback = le.getScanCallbacks().iterator().next();
        callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
                new ScanResult(adapter.getRemoteDevice("00:11:22:33:AA:BB"), null, -60, 0));
        callback.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
        assertFalse(scanner.isScanning());
        idle(60);
        assertTrue(scanner.isScanning());
        assertEquals(1, le.getScanCallbacks().size());
        assertEquals(Arrays.asList("result 00:11:22:33:AA:BB", "failed 3"), seen);
        assertTrue(scanner.stopScanning());
        assertTrue(le.getScanCallbacks().isEmpty());
        idle(120);
        assertFalse(scanner.isScanning());
        shadowOf(adapter).setEnabled(false);
        assertFalse(scanner.startScanning());
    }

    private final SessionListener sessionListener = new SessionListener() {
        public void onSessionStateChanged(SessionState state) { seen.add(state.name()); }
        public void onSessionUpdate(ScanResult scanResult, SessionState state) { }
        public void onSessionClosed(ScanResult scanResult, SessionState state) { }
        public boolean onConnectionRequest(ScanResult scanResult, int battery) { return false; }
    };

    private final ConnectionSession session = new ConnectionSession() {
        public void setMode(int mode) { seen.add("mtu " + mode); }
        public void reset() { }
        public boolean connect(Device device) { return true; }
        public void disconnect() { seen.add("disconnect"); }
        public boolean isConnected() { return true; }
        public void sendData(byte[] data) { }
        public byte[] receiveData() { return new byte[0]; }
        public boolean isAuthenticated() { return true; }
        public boolean isBusy() { return false; }
    };

    @Test
    public void gattConnectorSetsPriorityAndMtuThenClosesOnDisconnect() {
        BleGattConnector connector = new BleGattConnector(app, handler, Collections.emptyMap(), sessionListener,
                new ConnectionConfig(false, true), new ConnectionConfig.Options(BluetoothGatt.CONNECTION_PRIORITY_HIGH));
        connector.setSession(session);
        BluetoothGatt gatt = connector.connect(adapter.getRemoteDevice("00:11:22:33:AA:BB"));
        BluetoothGattCallback callback = shadowOf(gatt).getGattCallback();
        // Robolectric answers requestMtu at once with the asked size
        callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        assertEquals(BluetoothGatt.CONNECTION_PRIORITY_HIGH, shadowOf(gatt).getConnectionPriority());
        callback.onMtuChanged(gatt, 23, BluetoothGatt.GATT_FAILURE);
        callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        assertEquals(Arrays.asList("REQUEST_CONNECTION_PRIORITY", "REQUESTING_MTU_UPDATE", "mtu 517", "disconnect"), seen);
        assertTrue(shadowOf(gatt).isClosed());

        seen.clear();
        BleGattConnector plain = new BleGattConnector(app, handler, Collections.emptyMap(), sessionListener,
                new ConnectionConfig(false, false), new ConnectionConfig.Options(-1));
        BluetoothGatt gatt2 = plain.connect(adapter.getRemoteDevice("00:11:22:33:AA:BC"));
        shadowOf(gatt2).getGattCallback().onConnectionStateChange(gatt2, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        assertTrue(seen.isEmpty());
    }

    @Test
    public void gattServerRelaysWritesNotificationsAndAnswers() {
        List<BluetoothGattService> added = new ArrayList<>();
        GattServerHandler callback = new GattServerHandler(handler, new GattDataStore() {
            public void onConnected(BluetoothDevice device) { seen.add("connected"); }
            public void onDisconnected(BluetoothDevice device) { seen.add("disconnected"); }
            public void onWrite(BluetoothDevice device, byte[] value) { seen.add("write " + Bytes.hex(value)); }
            public void onEnableNotifications(BluetoothDevice device, BluetoothGattDescriptor d) { seen.add("enable"); }
            public void onDisableNotifications(BluetoothDevice device) { seen.add("disable"); }
            public void onNotificationSent(BluetoothDevice device) { seen.add("sent"); }
            public void onMtuChanged(BluetoothDevice device, int mtu) { seen.add("mtu " + mtu); }
        }, (status, service) -> {
            added.add(service);
            return Unit.INSTANCE;
        });
        BluetoothGattServer server = manager.openGattServer(app, callback);
        callback.setServer(server);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:AA:BB");
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattDescriptor cccd = new BluetoothGattDescriptor(UUID.randomUUID(), BluetoothGattDescriptor.PERMISSION_WRITE);

        callback.onConnectionStateChange(device, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        callback.onCharacteristicWriteRequest(device, 1, characteristic, false, true, 0, Bytes.hex("0102"));
        callback.onCharacteristicWriteRequest(device, 2, characteristic, false, false, 0, Bytes.hex("03"));
        callback.onDescriptorWriteRequest(device, 3, cccd, false, true, 0, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        callback.onNotificationSent(device, BluetoothGatt.GATT_SUCCESS);
        callback.onNotificationSent(device, BluetoothGatt.GATT_FAILURE);
        callback.onMtuChanged(device, 200);
        callback.onDescriptorWriteRequest(device, 4, cccd, false, false, 0, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        callback.onConnectionStateChange(device, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        assertTrue(seen.isEmpty());
        idle(0);
        assertEquals(Arrays.asList("connected", "write 0102", "write 03", "enable", "sent", "sent", "mtu 200", "disable", "disconnected"), seen);
        List<byte[]> responses = shadowOf(server).getResponses();
        assertEquals(2, responses.size());
        assertArrayEquals(Bytes.hex("0102"), responses.get(0));
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, responses.get(1));
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, cccd.getValue());

        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        callback.onServiceAdded(BluetoothGatt.GATT_SUCCESS, service);
        assertEquals(Collections.singletonList(service), added);
    }
}
