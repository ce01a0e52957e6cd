package app.crypto;

import static app.crypto.Bytes.hex;
import static com.assaabloy.mobilekeys.endpointApi.dto.EndpointApiProperty.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.assaabloy.mobilekeys.api.ApiConfiguration;
import com.assaabloy.mobilekeys.api.ApplicationProperty;
import com.assaabloy.mobilekeys.api.EndpointInfo;
import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.ProgressType;
import com.assaabloy.mobilekeys.api.SeosResource;
import com.assaabloy.mobilekeys.api.SeosResourceException;
import com.assaabloy.mobilekeys.api.network.NetworkConnectionEvent;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection.UninstallResult;
import com.assaabloy.mobilekeys.api.session.ReaderSession;
import com.assaabloy.mobilekeys.endpointApi.dto.EndpointApiProperty;
import com.assaabloy.seos.access.apdu.ApduResult;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** Server (TSM) commands, the reader APDU loop, endpoint registration properties. */
public class SeosProtocolTest {
    private final FakeSecureElement se = new FakeSecureElement();
    private final SeosElementAccessor accessor = new SeosElementAccessor(se, () -> { });
    private final List<PropertyDefinitions> reported = new ArrayList<>();

    private static final DeviceCapabilities DEVICE = new DeviceCapabilities() {
        public String osVersion() { return "15"; }
        public String pushProvider() { return "fcm"; }
        public boolean bleCapability() { return true; }
        public boolean hceCapability() { return false; }
        public String openMobileApi() { return "none"; }
        public String manufacturer() { return "maker"; }
        public String model() { return "model"; }
        public String simOperator() { return "op"; }
        public boolean rootDetected() { return false; }
        public String mobileSdkVersion() { return "7.1"; }
        public String accessToken() { return "token"; }
        public void markSeen(String deviceId, long timeMillis) { }
        public String currentValue() { return "caps"; }
    };

    private SeosCommandHandler handler() {
        DeviceEventListener listener = new DeviceEventListener() {
            public void onPropertyReset() { }
            public void onPropertyKind(PropertyDefinitions.PropertyKind kind) { }
            public void onPropertyError(String message, int code) { }
            public void onPropertyReady(PropertyDefinitions properties) { reported.add(properties); }
            public void onPropertyValueChanged(String property) { }
        };
        return new SeosCommandHandler("session-key", "device-1", DEVICE, null, accessor, null, listener) {
            @Override
            public ReaderSession buildSession(ReaderInfo readerInfo) {
                return null;
            }
        };
    }

    private static String command(String type) {
        return "{\"commandId\":\"c1\",\"seosCommandType\":\"" + type + "\",\"pollIntervalMillis\":1,\"snmpApdus\":[\"80ca000000\",\"80cb000000\"]}";
    }

    @Test
    public void issueCommandRunsItsApdusAndAcknowledgesWithSealedId() throws Exception {
        se.answers.put("80ca000000", "01 9000");
        SeosCommandHandler handler = handler();
        Response response = handler.handleCommand(command("ISSUE"));
        assertEquals("{\"commandStatus\":\"OK\",\"responseApdus\":[\"019000\",\"9000\"]}", response.json);
        assertEquals(ProgressType.ISSUE, handler.progress);
        assertEquals(PropertyDefinitions.PropertyKind.READER_FAILURE, reported.get(0).payload());
        byte[] sealed = Base64.getDecoder().decode(response.commandId);
        byte[] key = MessageDigest.getInstance("SHA-256").digest("session-keydevice-1".getBytes(StandardCharsets.UTF_8));
        Cipher gcm = Cipher.getInstance("AES/GCM/NoPadding");
        gcm.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, 0, 16, "AES"), new GCMParameterSpec(128, sealed, 0, 12));
        assertEquals("c1", new String(gcm.doFinal(sealed, 12, sealed.length - 12), StandardCharsets.UTF_8));
    }

    @Test
    public void uninstallCommandReportsFailedOrRefusesAsynchronousResult() throws Exception {
        se.uninstallResult = UninstallResult.FAILED;
        Response response = handler().handleCommand(command("UNINSTALL"));
        assertTrue(response.json.startsWith("{\"commandStatus\":\"FAILED\""));
        assertTrue(se.log.contains("uninstall " + response.commandId));
        se.uninstallResult = UninstallResult.ASYNCHRONOUS;
        try {
            handler().handleCommand(command("UNINSTALL"));
            fail();
        } catch (ProtocolException expected) {
        }
    }

    @Test
    public void pollCommandAcknowledgesWithoutTouchingTheCard() throws Exception {
        Response response = handler().handleCommand(command("POLL"));
        assertEquals("{\"commandStatus\":\"OK\",\"responseApdus\":[]}", response.json);
        assertTrue(se.log.isEmpty());
        assertTrue(reported.isEmpty());
    }

    /** Reader commands from a queue; read fails when failing is set. */
    private static class Resource implements SeosResource {
        final ArrayDeque<byte[]> commands = new ArrayDeque<>();
        final List<String> written = new ArrayList<>();
        boolean failing, closed;

        public void open() { }
        public byte[] read() throws SeosResourceException {
            if (failing) throw new SeosResourceException("reader lost");
            return commands.poll();
        }
        public void write(byte[] response) { written.add(hex(response)); }
        public void close() { closed = true; }
    }

    private static String describe(List<NetworkConnectionEvent> events) {
        StringBuilder s = new StringBuilder();
        for (NetworkConnectionEvent e : events) s.append(e.type).append(e.info == null ? "" : "/" + e.info).append(' ').append(e.readerId).append(';');
        return s.toString();
    }

    private final List<ApduResult> heard = new ArrayList<>();
    private final MobileKeys keys = () -> accessor.openReaderSession(hex("a0000004400001"), false);
    private final ResponseListener listener = new ResponseListener() {
        public void onResponse(ApduResult result) { heard.add(result); }
        public Object result() { return null; }
    };

    @Test
    public void transmitAnswersReaderCommandsThroughAReaderSession() {
        se.answers.put("00b0000000", "6a82");
        Resource resource = new Resource();
        resource.commands.add(hex("00a4040007a000000440000100"));
        resource.commands.add(hex("00b0000000"));
        List<NetworkConnectionEvent> events = new ArrayList<>();
        assertTrue(SeosTransmitterKt.transmit(keys, new ReaderConnection("r1", events::add), resource, listener));
        assertEquals(Arrays.asList("9000", "6a82"), resource.written);
        assertEquals(2, heard.size());
        assertEquals("OPENED r1;INFO/SUCCESS r1;INFO/FAILURE r1;", describe(events));
        assertTrue(resource.closed);
        assertFalse(se.open);
    }

    @Test
    public void transmitReportsALostReaderAsClosedAndFailed() {
        Resource resource = new Resource();
        resource.failing = true;
        List<NetworkConnectionEvent> events = new ArrayList<>();
        assertFalse(SeosTransmitterKt.transmit(keys, new ReaderConnection("r1", events::add), resource, listener));
        assertEquals("CLOSED r1;INFO/FAILURE r1;", describe(events));
        assertTrue(heard.isEmpty());
        assertTrue(resource.closed);
    }

    @Test
    public void endpointPropertiesCollectAppDeviceAndEndpoint() {
        EndpointInfo endpoint = new EndpointInfo("seos-1", "user", "3.0", "fs1", "tools2", "4096",
                new EndpointInfo.Algorithm(2), new EndpointInfo.Algorithm(9), false);
        Map<EndpointApiProperty, String> m = EndpointPropertyMapper.buildEndpointPropertiesFor(
                new ApiSessionConfig(new ApiConfiguration("app.id", "1.2", "notif"), DEVICE, endpoint),
                new ApplicationProperty(ApplicationProperty.Key.PUSH_ID, "push-1"));
        String[][] expected = {{"APPLICATION_VERSION", "1.2"}, {"APPLICATION_ID", "app.id"}, {"APP_ID_FOR_NOTIFICATION", "notif"},
                {"PUSH_ID", "push-1"}, {"OS_VERSION", "15"}, {"BLE_CAPABILITY", "true"}, {"HCE_CAPABILITY", "false"},
                {"NFC_CAPABILITY", "false"}, {"ROOT_DETECTED", "false"}, {"ACCESS_TOKEN", "token"}, {"HASH_ALG", "2"},
                {"ENC_ALG", "9"}, {"FILE_SYSTEM_SIZE", "4096"}, {"SEOS_VERSION", "3.0"}, {"TOOLS_VERSION", "tools2"},
                {"FILE_SYSTEM_VERSION", "fs1"}, {"SNMP_USERNAME", "user"}, {"ENDPOINT_ID", "seos-1"}};
        for (String[] e : expected) assertEquals(e[0], e[1], m.get(EndpointApiProperty.valueOf(e[0])));
        assertTrue(m.containsKey(SSD_DIVERSIFICATION_DATA));

        EndpointInfo personalized = new EndpointInfo(null, "user", "3.0", "fs1", "tools2", "4096",
                new EndpointInfo.Algorithm(2), new EndpointInfo.Algorithm(9), true);
        m = EndpointPropertyMapper.buildEndpointProperties(personalized, null, new ApiConfiguration("a", "b", "c"), null);
        assertFalse(m.containsKey(SNMP_USERNAME));
        assertFalse(m.containsKey(ENDPOINT_ID));
        assertFalse(m.containsKey(OS_VERSION));
    }
}
