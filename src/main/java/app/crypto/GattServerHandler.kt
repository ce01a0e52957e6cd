/*
 * Serves as the peripheral-side GATT server callback. It turns Android server events into calls on
 * a GattDataStore, and posts those calls onto the supplied Handler so the store runs on that
 * handler's thread. setServer must be called before responses can go out; until then sendResponse
 * does nothing. The Handler is held weakly: once it is collected, store calls are dropped, but
 * write responses are still sent. Service-added events bypass the handler and go straight to the
 * optional listener.
 */
package app.crypto

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.os.Handler
import com.assaabloy.mobilekeys.api.ble.util.GattErrors
import com.assaabloy.mobilekeys.common.tools.HexUtils
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Objects
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@SuppressLint("MissingPermission")
class GattServerHandler(
    handler: Handler,
    private val requestHandler: GattDataStore,
    private val serviceAddedListener: ((status: Int, service: BluetoothGattService) -> Unit)? = null
) : BluetoothGattServerCallback() {
    private val logger: Logger = LoggerFactory.getLogger(GattServerHandler::class.java)!!
    /**
     * A weak reference lets the Handler be collected while this callback lives; every post goes
     * through get() and is skipped when it returns null.
     */
    private val handlerRef = WeakReference(handler)
    private var server: BluetoothGattServer? = null

    fun setServer(server: BluetoothGattServer) {
        this.server = server
    }

    /**
     * The status and offset arguments are both GATT_SUCCESS (0), so every reply reports success at
     * offset 0 and echoes the received bytes. It returns null when no server has been set.
     */
    private fun sendResponse(device: BluetoothDevice, requestId: Int, value: ByteArray) =
        server?.sendResponse(
            device,
            requestId,
            BluetoothGatt.GATT_SUCCESS,
            BluetoothGatt.GATT_SUCCESS,
            value
        )

    override fun onCharacteristicWriteRequest(
        device: BluetoothDevice,
        requestId: Int,
        characteristic: BluetoothGattCharacteristic,
        preparedWrite: Boolean,
        responseNeeded: Boolean,
        offset: Int,
        value: ByteArray
    ) {
        HexUtils.toHex(value)
        // offset and preparedWrite are not looked at, so each request's bytes reach onWrite
        // exactly as received.
        handlerRef.get()?.post {
            requestHandler.onWrite(device, value)
        }
        // The response goes out right away on the callback thread, before the posted onWrite has
        // run, so the client's acknowledgement does not depend on how the store handles the data.
        if (responseNeeded) sendResponse(device, requestId, value)
    }

    override fun onConnectionStateChange(device: BluetoothDevice, status: Int, newState: Int) {
        device.address
        GattErrors.connectionStateToString(newState)
        GattErrors.gattConnectionStatusToMessage(status)
        handlerRef.get()?.post {
            // Only the connected and disconnected states reach the store; connecting and
            // disconnecting are ignored.
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> requestHandler.onConnected(device)
                BluetoothProfile.STATE_DISCONNECTED -> requestHandler.onDisconnected(device)
                else -> {}
            }
        }
    }

    override fun onDescriptorWriteRequest(
        device: BluetoothDevice,
        requestId: Int,
        descriptor: BluetoothGattDescriptor,
        preparedWrite: Boolean,
        responseNeeded: Boolean,
        offset: Int,
        value: ByteArray
    ) {
        // The written value is compared by content with the standard enable and disable
        // notification values. Any other value, such as the indication-enable value, causes no
        // store call but is still answered below.
        when {
            Arrays.equals(value, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) -> {
                // log text and device string are computed but not used
                StringDecoder.decode(
                    "",
                    (CharCodesQuaternary.value() xor 0x286f93f0).toChar(),
                    (CharCodesTertiary.value() xor 0x10713c6f).toChar(),
                    (CharCodesQuaternary.value() xor 0x286f93b0).toChar()
                )
                Objects.toString(device)
                // In the same posted task, enabling is followed at once by onNotificationSent, so
                // the store gets a send-completion signal right after subscription without any
                // notification having been sent.
                handlerRef.get()?.post {
                    requestHandler.onEnableNotifications(device, descriptor)
                    requestHandler.onNotificationSent(device)
                }
            }

            Arrays.equals(value, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE) -> {
                // log text and device string are computed but not used
                StringDecoder.decode(
                    "",
                    (CharCodesQuaternary.value() xor 0x286f93be).toChar(),
                    (CharCodesTertiary.value() xor 0x10713c45).toChar()
                )
                Objects.toString(device)
                handlerRef.get()?.post {
                    requestHandler.onDisableNotifications(device)
                }
            }
        }
        if (responseNeeded) {
            // The descriptor keeps the written value only when a response is requested; otherwise
            // its stored value stays unchanged.
            descriptor.value = value
            sendResponse(device, requestId, value)
        }
    }

    override fun onMtuChanged(device: BluetoothDevice, mtu: Int) {
        handlerRef.get()?.post {
            // logger and log text are evaluated but not used
            logger
            StringDecoder.decode(
                "",
                (CharCodesQuaternary.value() xor 0x286f93b8).toChar(),
                (CharCodesQuaternary.value() xor 0x286f93b4).toChar()
            )
            requestHandler.onMtuChanged(device, mtu)
        }
    }

    override fun onNotificationSent(device: BluetoothDevice, status: Int) {
        GattErrors.gattStatusToMessage(status)
        handlerRef.get()?.post {
            // Only successful sends are forwarded, so after a failed notification the store gets
            // no onNotificationSent for that device.
            when (status) {
                BluetoothGatt.GATT_SUCCESS -> {
                    requestHandler.onNotificationSent(device)
                }

                else -> logger
            }
        }
    }

    override fun onServiceAdded(status: Int, service: BluetoothGattService) {
        GattErrors.gattStatusToMessage(status)
        // The status is passed through unchanged, so the listener also sees failed additions, and
        // it is invoked on the callback thread, not through the handler.
        serviceAddedListener?.invoke(status, service)
    }

    /**
     * Read requests, descriptor reads and execute-write requests get no response and no store call
     * from this class.
     */
    override fun onCharacteristicReadRequest(device: BluetoothDevice, requestId: Int, offset: Int, characteristic: BluetoothGattCharacteristic) {

    }

    override fun onDescriptorReadRequest(device: BluetoothDevice, requestId: Int, offset: Int, descriptor: BluetoothGattDescriptor) {

    }

    override fun onExecuteWrite(device: BluetoothDevice, requestId: Int, execute: Boolean) {

    }
}
