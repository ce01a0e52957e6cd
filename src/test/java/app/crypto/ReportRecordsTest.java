package app.crypto;

import static app.crypto.Bytes.hex;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

/** Records and events: VarInt, ByteStream, the segment/entry serialization, ReportAction over the events. */
public class ReportRecordsTest {

    @Test
    public void varIntEncodesLeb128AndReadsBack() throws IOException {
        long[] values = {0, 127, 128, 300, Long.MAX_VALUE};
        String[] encoded = {"00", "7f", "8001", "ac02", "ffffffffffffffff7f"};
        for (int i = 0; i < values.length; i++) {
            byte[] b = VarInt.toVarIntBytes(values[i]);
            assertEquals(encoded[i], hex(b));
            assertEquals(b.length, VarInt.varIntLength(values[i]));
            assertEquals(values[i], VarInt.readVarLong(new ByteArrayInputStream(b)));
        }
    }

    @Test
    public void varIntRefusesNegativeTruncatedAndOverlongInput() throws IOException {
        try {
            VarInt.toVarIntBytes(-1);
            fail();
        } catch (ArithmeticException expected) {
        }
        try {
            VarInt.readVarLong(new ByteArrayInputStream(hex("ac")));
            fail();
        } catch (IOException expected) {
        }
        try {
            VarInt.readVarLong(new ByteArrayInputStream(hex("ffffffffffffffffff01")));
            fail();
        } catch (ArithmeticException expected) {
        }
    }

    @Test
    public void segmentAndEntriesSerializeInOrder() throws Exception {
        Segment segment = new Segment(1, 2, 5, 100);
        segment.setVersion(0x123456);
        segment.setStartOffset(300);
        ByteStream out = new ByteStream();
        segment.writeTo(out, 7);
        new SubNode(segment, EntryKind.DEFAULT_KIND).writeTo(out);
        segment.createEntry("k", "v\u00e9").writeTo(out);
        new KeyedCommand(() -> 300, "p").writeTo(out);
        assertEquals(1, segment.getEntries().size());
        // packed key 2<<3|5, kind, index, low 20 bits of the version; node value + segment offset;
        // entry kind, "k", "vé" in UTF-8; command key 300 and "p"
        assertEquals("15" + "01" + "07" + "d6e808" + "00" + "ac02" + "00" + "016b" + "0376c3a9" + "ac02" + "0170", hex(out.toByteArray()));

        ByteStream json = new ByteStream();
        new LimitedJsonPayload(segment, new JSONObject().put("a", "b")).writeTo(json);
        assertTrue(hex(json.toByteArray()).endsWith("09" + hex("{\"a\":\"b\"}".getBytes())));
    }

    @Test
    public void reportActionStoresEachEventUnderItsKindAndTouchesTheClock() {
        List<String> stored = new ArrayList<>();
        int[] touches = {0};
        Clock clock = new Clock() {
            public long currentMillis() { return 0; }
            public Snapshot snapshot() { return () -> 7_200_000; }
            public State state() { return () -> true; }
            public void touch() { touches[0]++; }
            public Store store() { return (String key, Map<String, Object> data) -> stored.add(key); }
        };
        ResponseListener listener = new ResponseListener() {
            public void onResponse(com.assaabloy.seos.access.apdu.ApduResult result) { }
            public Object result() { return "partial"; }
        };
        PropertyDefinitions[] events = {new CodedError(5),
                new FailureReport(listener, new IllegalStateException("x")), new StringListRecord(Arrays.asList("a"), "b"),
                new TrackerUpdate(3), new PairedIntValues(1, 2), new DefaultFailure(), new ReaderFailure(), new UpdateEvent(),
                new StatusReplyHandler(), new AppConfig(4), new StorageFailure(StorageFailure.Kind.ENCRYPT_FAILED), new DefaultCategory()};
        ReportAction report = new ReportAction(clock);
        for (PropertyDefinitions event : events) report.invoke(event);
        assertEquals(Arrays.asList("CODED_TYPE", "EXCEPTION_TYPE", "LIST_TYPE", "KEY_ALT",
                "PAIRED_INT", "DEFAULT_FAILURE", "READER_FAILURE", "UPDATE", "KEY", "CONFIG",
                "STORAGE_FAILURE", "CATEGORY"), stored);
        assertEquals(events.length, touches[0]);
    }
}
