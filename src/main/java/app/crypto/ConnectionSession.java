package app.crypto;

import com.assaabloy.mobilekeys.api.ble.Device;

/**
 * Device connection interface
 */
public interface ConnectionSession {
    void setMode(int mode);
    void reset();
    /**
     * Establish a connection with the target device
     * @param device The device information to connect to
     * @return whether the connection was successful
     */
    boolean connect(Device device);

    /**
     * Disconnect from the device
     */
    void disconnect();

    /**
     * Check connection status
     * @return whether the device is connected
     */
    boolean isConnected();

    /**
     * Send data to the connected device
     * @param data Data bytes to be sent
     */
    void sendData(byte[] data);

    /**
     * Read data from the connected device
     * @return The received data bytes
     */
    byte[] receiveData();

    boolean isAuthenticated();
    boolean isBusy();
}
