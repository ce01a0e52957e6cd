package app.crypto;

import static app.crypto.Bytes.hex;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.assaabloy.mobilekeys.api.MobileKey;
import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;
import com.assaabloy.mobilekeys.api.secureelement.AsynchronousUninstallParameters;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection.UninstallResult;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementException;
import com.assaabloy.mobilekeys.api.session.ReaderSession;
import com.assaabloy.seos.access.Select;
import com.assaabloy.seos.access.Session;
import com.assaabloy.seos.access.SessionParameters;
import com.assaabloy.seos.access.apdu.ApduCommand;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Jobs 5, 6 and 11: Seos sessions over a secure element connection, OTP reads, session refresh and readback. */
public class SeosAccessTest {
    private static final String SEOS_AID = "f053454f5341";
    private static final String SELECT_OID = "80a404000301020300";
    private final FakeSecureElement se = new FakeSecureElement();
    private int gateCalls;
    private final SeosElementAccessor accessor = new SeosElementAccessor(se, () -> gateCalls++);

    private static SessionParameters oidSelection() {
        return new SessionParameters.Builder().setSelection(Select.extendedSelectAdf(hex("010203"))).build();
    }

    @Test
    public void sessionSelectsSeosAppletAndClosesTheConnection() {
        se.answers.put(SELECT_OID, "0603010203 9000");
        Session session = accessor.openSession(oidSelection());
        assertEquals(1, gateCalls);
        assertEquals(Arrays.asList("open", "select " + SEOS_AID, SELECT_OID), se.log);
        assertEquals("0603010203", hex(session.selectionResult().data()));
        session.close();
        assertFalse(se.open);
        try {
            session.selectionResult();
            fail();
        } catch (ApiException e) {
            assertEquals(InternalErrorCode.API_SESSION_CLOSED, e.code);
        }
    }

    @Test
    public void busyConnectionIsRefusedAfterTheWait() {
        se.busy = true;
        accessor.setTimings(1, 3);
        try {
            accessor.openSession(oidSelection());
            fail();
        } catch (ApiException e) {
            assertEquals(InternalErrorCode.SDK_BUSY, e.code);
        }
        assertFalse(se.log.contains("open"));
    }

    @Test
    public void readerSessionRelaysApdusUntilClosed() {
        se.answers.put("00b0000000", "cafe 9000");
        se.answers.put("00b0000100", "throw");
        ReaderSession session = accessor.openReaderSession(hex("a0000004400001"), true);
        assertTrue(se.log.contains("select a0000004400001 force"));
        assertEquals("cafe9000", hex(session.process(new ApduCommand(hex("00b0000000"))).toBytes()));
        assertEquals("6f00", hex(session.process(new ApduCommand(hex("00b0000100"))).toBytes()));
        session.close();
        assertFalse(session.isSessionOpen());
        try {
            session.process(new ApduCommand(hex("00b0000000")));
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void scriptRunsOnSeosAppletAndUninstallFailuresBecomeFailed() {
        se.answers.put("80ca000000", "01 9000");
        ApduResultList results = accessor.executeScript(ApduCommandList.fromHexStrings(Arrays.asList("80ca000000", "80cb000000")));
        assertEquals(Arrays.asList("019000", "9000"), results.toHexStrings());
        assertEquals(Arrays.asList("open", "select " + SEOS_AID, "80ca000000", "80cb000000"), se.log);
        assertFalse(se.open);
        AsynchronousUninstallParameters params = new AsynchronousUninstallParameters("c1", "{}");
        assertEquals(UninstallResult.OK, accessor.uninstall(params));
        se.uninstallResult = null;
        assertEquals(UninstallResult.FAILED, accessor.uninstall(params));
        assertTrue(accessor.removeVault());
        assertEquals(3, gateCalls);
    }

    @Test
    public void otpReaderReadsCounterAndValueOfTheKey() {
        MobileKey key = new MobileKey(new MobileKey.Identifier(hex("010203")), "ext", null);
        se.answers.put("00ca5f3100", "0102 9000");
        se.answers.put("00ca5f3000", "00bc614e 9000");
        OtpReader reader = new OtpReader(accessor, key);
        assertEquals(258, reader.readOtpCounter());
        assertEquals("12345678", reader.readOtpValue());
        assertTrue(se.log.contains(SELECT_OID));
        assertEquals(2, se.closes);
        se.answers.put("00ca5f3000", "6a82");
        try {
            reader.readOtpValue();
            fail();
        } catch (SecureElementException expected) {
        }
        assertEquals(3, se.closes);
    }

    @Test
    public void loadedStateOpensSessionWhenReadyAndOnlyWhenStale() {
        List<String> registry = new ArrayList<>();
        boolean[] busy = {false};
        long[] clock = {100_000};
        CallbackRegistry callbacks = new CallbackRegistry() {
            public boolean isBusy() { return busy[0]; }
            public void register(ReadyListener listener) { registry.add("register"); }
            public void flush() { registry.add("flush"); }
        };
        LoadedState state = new LoadedState(Runnable::run, callbacks, accessor) {
            @Override
            public long now() {
                return clock[0];
            }
        };
        state.requestSession();
        assertEquals(Arrays.asList("register"), registry);
        assertEquals(0, gateCalls);
        state.onReady();
        assertEquals(Arrays.asList("register", "flush"), registry);
        assertEquals(1, se.closes);
        busy[0] = true;
        state.refreshIfStale();
        assertEquals(1, se.closes);
        clock[0] += 5000;
        state.refreshIfStale();
        assertEquals(2, se.closes);
    }

    @Test
    public void sessionProviderReadsTheKeysForReadbackAndHandsBackTheCallback() {
        MobileKeysCallback callback = new MobileKeysCallback() {
            public void handleMobileKeysTransactionCompleted() { }
            public void handleMobileKeysTransactionFailed(MobileKeysException e) { }
        };
        MigrationOutcome outcome = new SessionProvider(accessor, callback).run();
        assertSame(callback, ((CallbackWrapper) outcome).callback);
        assertEquals(Arrays.asList("open", "select " + SEOS_AID, "select " + SEOS_AID), se.log);
        assertFalse(se.open);
    }
}
