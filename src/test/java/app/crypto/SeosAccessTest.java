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

/** Seos sessions over a secure element connection, OTP reads, session refresh and readback. */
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
        Session session = accessor.openSession(oidSelection());
        assertEquals(1, gateCalls);
        assertEquals(Arrays.asList("open", "select " + SEOS_AID, SELECT_OID), se.log);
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
        se.answers.put("00b0000100", "throw");
        ReaderSession session = accessor.openReaderSession(hex("a0000004400001"), true);
        session.process(new ApduCommand(hex("00b0000000")));
        assertEquals(Arrays.asList("open", "select a0000004400001 force", "00b0000000"), se.log);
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
        accessor.executeScript(ApduCommandList.fromHexStrings(Arrays.asList("80ca000000", "80cb000000")));
        assertEquals(Arrays.asList("open", "select " + SEOS_AID, "80ca000000", "80cb000000"), se.log);
        assertFalse(se.open);
        se.uninstallResult = null;
        assertEquals(UninstallResult.FAILED, accessor.uninstall(new AsynchronousUninstallParameters("c1", "{}")));
        assertEquals(2, gateCalls);
    }

    @Test
    public void otpReaderAsksTheKeysAppletAndRefusesErrorsAndEmptyAnswers() {
        MobileKey key = new MobileKey(new MobileKey.Identifier(hex("010203")), "ext", null);
        se.answers.put("00ca5f3100", "0102 9000");
        OtpReader reader = new OtpReader(accessor, key);
        reader.readOtpCounter();
        assertEquals(Arrays.asList("open", "select " + SEOS_AID, SELECT_OID, "00ca5f3100"), se.log);
        assertEquals(1, se.closes);
        se.answers.put("00ca5f3000", "6a82");
        try {
            reader.readOtpValue();
            fail();
        } catch (SecureElementException expected) {
        }
        se.answers.put("00ca5f3100", "9000");
        try {
            reader.readOtpCounter();
            fail();
        } catch (SecureElementException expected) {
        }
        assertTrue(se.log.contains("00ca5f3000"));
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
