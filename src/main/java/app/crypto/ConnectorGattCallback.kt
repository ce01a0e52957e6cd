package app.crypto

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothProfile

/**
 * Android's GATT events for one connection, handed on to its BaseGattCallback: once connected it
 * sets the priority and the MTU, then discovers the services.
 */
@SuppressLint("MissingPermission")
class ConnectorGattCallback(private val owner: BaseGattCallback) : BluetoothGattCallback() {

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            owner.setConnectionPriority(gatt, owner.options.connectionPriority)
            if (!owner.negotiateMtu(gatt)) gatt.discoverServices()
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            owner.session?.disconnect()
            gatt.close()
        }
    }

    override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
        if (status == BluetoothGatt.GATT_SUCCESS) owner.onMtuChanged(mtu)
        gatt.discoverServices()
    }
}
