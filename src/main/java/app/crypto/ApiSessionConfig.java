package app.crypto;

import com.assaabloy.mobilekeys.api.ApiConfiguration;
import com.assaabloy.mobilekeys.api.EndpointInfo;

public final class ApiSessionConfig {
    private final ApiConfiguration apiConfiguration;
    private final DeviceCapabilities deviceCapabilities;
    private final EndpointInfo endpointInfo;

    public ApiSessionConfig(ApiConfiguration apiConfiguration, DeviceCapabilities deviceCapabilities, EndpointInfo endpointInfo) {
        this.apiConfiguration = apiConfiguration;
        this.deviceCapabilities = deviceCapabilities;
        this.endpointInfo = endpointInfo;
    }

    public ApiConfiguration apiConfiguration() {
        return apiConfiguration;
    }

    public DeviceCapabilities deviceCapabilities() {
        return deviceCapabilities;
    }

    public EndpointInfo endpointInfo() {
        return endpointInfo;
    }
}
