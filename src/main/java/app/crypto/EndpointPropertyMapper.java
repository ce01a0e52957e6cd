package app.crypto;

import com.assaabloy.mobilekeys.api.ApiConfiguration;
import com.assaabloy.mobilekeys.api.ApplicationProperty;
import com.assaabloy.mobilekeys.api.EndpointInfo;
import com.assaabloy.mobilekeys.endpointApi.dto.EndpointApiProperty;

import java.util.Map;
import java.util.TreeMap;

import static com.assaabloy.mobilekeys.endpointApi.dto.EndpointApiProperty.*;

public final class EndpointPropertyMapper {
    private static final String PLACEHOLDER_NULL = null;
    private static final String PLACEHOLDER_A = StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713C15), (char) (CharCodesTertiary.value() ^ 0x10713C20), (char) (CharCodesQuaternary.value() ^ 0x286F93B3));
    private static final String PLACEHOLDER_B = StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713C84), (char) (CharCodesTertiary.value() ^ 0x10713C7B), (char) (CharCodesPrimary.value() ^ 0x1006ED21));

    private EndpointPropertyMapper() {
    }

    private static void putDeviceProperties(DeviceCapabilities deviceCapabilities, Map<EndpointApiProperty, String> mappedProperties) {
        if (deviceCapabilities != null) {
            mappedProperties.put(OS_VERSION, deviceCapabilities.osVersion());
            mappedProperties.put(PUSH_PROVIDER, deviceCapabilities.pushProvider());
            mappedProperties.put(BLE_CAPABILITY, Boolean.toString(deviceCapabilities.bleCapability()));
            mappedProperties.put(HCE_CAPABILITY, Boolean.toString(deviceCapabilities.hceCapability()));
            mappedProperties.put(NFC_CAPABILITY, Boolean.toString(false));
            mappedProperties.put(OPEN_MOBILE_API, deviceCapabilities.openMobileApi());
            mappedProperties.put(DEVICE_MANUFACTURER, deviceCapabilities.manufacturer());
            mappedProperties.put(DEVICE_MODEL, deviceCapabilities.model());
            mappedProperties.put(SIM_OPERATOR, deviceCapabilities.simOperator());
            mappedProperties.put(ROOT_DETECTED, Boolean.toString(deviceCapabilities.rootDetected()));
            mappedProperties.put(MOBILE_SDK_VERSION, deviceCapabilities.mobileSdkVersion());
            mappedProperties.put(ACCESS_TOKEN, deviceCapabilities.accessToken());
        }

    }

    private static void putApplicationProperties(ApiConfiguration apiConfiguration, Map<EndpointApiProperty, String> mappedProperties) {
        mappedProperties.put(APPLICATION_VERSION, apiConfiguration.applicationDescription());
        mappedProperties.put(APPLICATION_ID, apiConfiguration.applicationId());
        mappedProperties.put(APP_ID_FOR_NOTIFICATION, apiConfiguration.appIdForNotification());
    }


    public static Map<EndpointApiProperty, String> buildEndpointProperties(EndpointInfo endpointInfo, DeviceCapabilities deviceCapabilities, ApiConfiguration configuration, ApplicationProperty[] applicationProperties) {
        Map<EndpointApiProperty, String> mappedProperties = new TreeMap<EndpointApiProperty, String>();

        putApplicationProperties(configuration, mappedProperties);
        putPushProperties(applicationProperties, mappedProperties);
        putDeviceProperties(deviceCapabilities, mappedProperties);
        putEndpointInfoProperties(endpointInfo, mappedProperties);
        putSecureElementProperties(mappedProperties);

        return mappedProperties;
    }


    private static void putPushProperties(ApplicationProperty[] applicationProperties, Map<EndpointApiProperty, String> mappedProperties) {
        if (applicationProperties != null) {
            for (ApplicationProperty property : applicationProperties) {
                if (property.key() == ApplicationProperty.Key.PUSH_ID) {
                    mappedProperties.put(PUSH_ID, property.value());
                }
            }
        }
    }
    
    public static Map<EndpointApiProperty, String> buildEndpointPropertiesFor(ApiSessionConfig config, ApplicationProperty... applicationProperties) {
    	return buildEndpointProperties(config.endpointInfo(), config.deviceCapabilities(), config.apiConfiguration(), applicationProperties);
    }
    
    private static void putEndpointInfoProperties(EndpointInfo endpointInfo, Map<EndpointApiProperty, String> mappedProperties) {
        if (endpointInfo != null) {
            mappedProperties.put(HASH_ALG, String.valueOf(endpointInfo.getHashAlgorithm().algorithmId()));
            mappedProperties.put(ENC_ALG, String.valueOf(endpointInfo.getEncryptionAlgorithm().algorithmId()));
            mappedProperties.put(FILE_SYSTEM_SIZE, endpointInfo.getAllocatedFileSystemSize());
            mappedProperties.put(SEOS_VERSION, endpointInfo.getEndpointAppVersion());
            mappedProperties.put(TOOLS_VERSION, endpointInfo.getToolsVersion());
            mappedProperties.put(FILE_SYSTEM_VERSION, endpointInfo.getFileSystemVersion());

            if (!endpointInfo.isPersonalized()) {
                mappedProperties.put(SNMP_USERNAME, endpointInfo.getUsername());
            }

            if (endpointInfo.getSeosId() != null) {
                if (!endpointInfo.getSeosId().equals(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x948253F3), (char) (CharCodesPrimary.value() ^ 0x1006ED2F)))) {
                    mappedProperties.put(ENDPOINT_ID, endpointInfo.getSeosId());
                }
            }
        }

    }

    private static void putSecureElementProperties(Map<EndpointApiProperty, String> mappedProperties) {
        mappedProperties.put(SECURE_ELEMENT_TYPE, StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x94825318), (char) (CharCodesPrimary.value() ^ 0x1006EDFF), (char) (CharCodesQuaternary.value() ^ 0x286F93B4)));
        mappedProperties.put(SSD_DIVERSIFICATION_DATA, PLACEHOLDER_NULL);
        mappedProperties.put(SECURE_ELEMENT_ISSUER_ID, StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x94825398), (char) (CharCodesPrimary.value() ^ 0x1006ED24)));
    }
}
