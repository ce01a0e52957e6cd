package app.crypto;

public interface DeviceEventListener {
    void onPropertyReset();

    void onPropertyKind(PropertyDefinitions.PropertyKind kind);

    void onPropertyError(String message, int code);

    void onPropertyReady(PropertyDefinitions properties);

    void onPropertyValueChanged(String property);
}
