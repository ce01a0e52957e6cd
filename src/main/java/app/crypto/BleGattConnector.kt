/*
 * Specializes the shared GATT callback base for the client side: it opens the link with the
 * configured auto-connect flag, optionally asks for a larger MTU and passes the result to the
 * session, and asks for a connection priority. Each request first reports a session state through
 * updateState, so listeners see the step before the asynchronous Android call goes out.
 */
package app.crypto

import android.annotation.TargetApi
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.os.Handler
import com.assaabloy.mobilekeys.api.ble.SessionState
import com.assaabloy.mobilekeys.api.ble.util.GattErrors
import com.assaabloy.mobilekeys.api.ble.util.UuidPair
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@TargetApi(21)
open class BleGattConnector(
    context: Context,
    handler: Handler,
    uuidPairs: Map<Int, UuidPair>,
    callbacks: SessionListener,
    config: ConnectionConfig,
    options: ConnectionConfig.Options
) : BaseGattCallback(context, handler, uuidPairs, callbacks, config, options) {

    private val logger: Logger = LoggerFactory.getLogger(BleGattConnector::class.java)!!

    override fun connectGatt(device: BluetoothDevice, callback: ConnectorGattCallback): BluetoothGatt {
        return device.connectGatt(context, connectionConfig.autoConnect(), callback)
    }

    override fun negotiateMtu(gatt: BluetoothGatt): Boolean {
        // The Boolean is requestMtu's result, or false when MTU negotiation is switched off in the
        // config.
        return if (connectionConfig.shouldNegotiateMtu()) {
            updateState(SessionState.REQUESTING_MTU_UPDATE)
            gatt.requestMtu(517) // ask for maximum bytes allowed in payload
        } else false
    }

    override fun onMtuChanged(mtu: Int) {
        // When no session exists yet, the new MTU is dropped.
        session?.setMode(mtu)
    }

    override fun setConnectionPriority(gatt: BluetoothGatt, priority: Int) {
        // A priority of -1 means no change, so neither the state update nor the request happens.
        if (priority == -1) {
            return
        }
        GattErrors.connectionPriorityToString(priority)
        updateState(SessionState.REQUEST_CONNECTION_PRIORITY)

        gatt.requestConnectionPriority(priority)
    }
}
