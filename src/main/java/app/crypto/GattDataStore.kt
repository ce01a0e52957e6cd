package app.crypto

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattDescriptor

/**
 * Handles what a GATT peripheral receives.
 */
interface GattDataStore {
    fun onConnected(device: BluetoothDevice)

    fun onDisconnected(device: BluetoothDevice)

    fun onWrite(device: BluetoothDevice, value: ByteArray)

    fun onEnableNotifications(device: BluetoothDevice, descriptor: BluetoothGattDescriptor)

    fun onDisableNotifications(device: BluetoothDevice)

    fun onNotificationSent(device: BluetoothDevice)

    fun onMtuChanged(device: BluetoothDevice, mtu: Int)
}
