package app.crypto

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.os.Handler
import com.assaabloy.mobilekeys.api.ble.SessionState
import com.assaabloy.mobilekeys.api.ble.util.UuidPair

/**
 * Connects to a reader over GATT and reports the session state to the listener. The uuid pairs
 * name the service and characteristic per protocol version.
 */
abstract class BaseGattCallback(
    val context: Context,
    val handler: Handler,
    val uuidPairs: Map<Int, UuidPair>,
    val callbacks: SessionListener,
    val connectionConfig: ConnectionConfig,
    val options: ConnectionConfig.Options
) {
    /** The data session on the connection, once there is one. */
    var session: ConnectionSession? = null

    fun updateState(state: SessionState) = callbacks.onSessionStateChanged(state)

    fun connect(device: BluetoothDevice): BluetoothGatt = connectGatt(device, ConnectorGattCallback(this))

    abstract fun connectGatt(device: BluetoothDevice, callback: ConnectorGattCallback): BluetoothGatt

    /** Asks for a larger MTU; false when none is asked for. */
    abstract fun negotiateMtu(gatt: BluetoothGatt): Boolean

    abstract fun onMtuChanged(mtu: Int)

    abstract fun setConnectionPriority(gatt: BluetoothGatt, priority: Int)
}
