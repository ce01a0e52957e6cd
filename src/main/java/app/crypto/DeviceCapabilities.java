package app.crypto;

/**
 * What the device offers, as reported to the server.
 */
public interface DeviceCapabilities {
    String osVersion();

    String pushProvider();

    boolean bleCapability();

    boolean hceCapability();

    String openMobileApi();

    String manufacturer();

    String model();

    String simOperator();

    boolean rootDetected();

    String mobileSdkVersion();

    String accessToken();

    /** Records when the device last talked to the server. */
    void markSeen(String deviceId, long timeMillis);

    /** The capabilities as sent to the server. */
    String currentValue();
}
