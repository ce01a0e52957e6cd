/*
 * Runs operations on a secure element through one SecureElementConnection and a SeosConnection
 * built over it. Every operation except removeVault first blocks on gate.awaitReady().
 * openSession, executeScript and openReaderSession then call waitForConnection, which waits for
 * the connection to be closed and then opens it. executeScript closes the connection in its
 * finally block. The two session methods leave it open and pass it to the session object they
 * return, so a later call waits until that connection is closed. pollMillis and timeoutMillis, set
 * by setTimings, pace that wait.
 */
package app.crypto;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;
import com.assaabloy.mobilekeys.api.secureelement.AsynchronousUninstallParameters;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnectionException;
import com.assaabloy.mobilekeys.api.session.ReaderSession;
import com.assaabloy.seos.access.SeosConnection;
import com.assaabloy.seos.access.SeosOfflineScriptExecutor;
import com.assaabloy.seos.access.Session;
import com.assaabloy.seos.access.SessionParameters;
import com.assaabloy.seos.access.apdu.ApduResult;
import com.assaabloy.seos.access.util.SeosConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.util.List;

public class SeosElementAccessor {
    private static final Logger LOG = LoggerFactory.getLogger(SeosElementAccessor.class);
    private static final int DEFAULT_POLL_MILLIS = 20;
    private static final int DEFAULT_TIMEOUT_MILLIS = 2000;
    private final SecureElementConnection connection;
    private final SeosConnection seosConnection;
    private SessionGate gate;
    /**
     * The defaults give up to 2000 / 20 = 100 checks, each followed by a 20 ms sleep, before
     * waitForConnection throws.
     */
    private int pollMillis = 20;
    private int timeoutMillis = 2000;

    public SeosElementAccessor(SecureElementConnection connection, SessionGate gate) {
        this.connection = connection;
        this.seosConnection = new SeosConnection(connection);
        this.gate = gate;
    }

    public boolean removeVault() {
        // Delegates straight to the connection without awaiting the gate or opening the
        // connection.
        return this.connection.removeVault();
    }

    // Polls until the connection is no longer open, then opens it; throws once the wait time is used up.
    public void waitForConnection(SecureElementConnection target, int remainingMillis, int intervalMillis) {
        // Checking and opening inside synchronized (target) makes them one step for callers
        // locking the same object. Because this is a do-while, one check happens even when
        // remainingMillis starts at zero or below.
        do {
            synchronized (target) {
                if (!target.isConnectionOpen()) {
                    target.open();
                    return;
                }
            }

            try {
                // An interrupt only ends this sleep early; the loop still subtracts the full
                // interval. With intervalMillis zero it never counts down and repeats until the
                // connection is found closed.
                Thread.sleep(intervalMillis);
            } catch (InterruptedException ignored) {
            }

            remainingMillis -= intervalMillis;
        } while (remainingMillis > 0);
        // Reached once the budget runs out without the connection ever being seen closed; reported
        // as SDK_BUSY.
        throw new ApiException(InternalErrorCode.SDK_BUSY, StringDecoder.decode("",
                (char) (CharCodesQuaternary.value() ^ 0x286f9376),
                (char) (CharCodesPrimary.value() ^ 0x1006ed00),
                (char) (CharCodesTertiary.value() ^ 0x10713c42)));
    }

    public Session openSession(SessionParameters parameters) {
        this.gate.awaitReady();
        this.waitForConnection(this.connection, this.timeoutMillis, this.pollMillis);

        Session session;
        try {
            if (false) {
                throw (IOException) null;
            }
            // Selects the Seos applet, the same AID that seosAid() returns, before establishing
            // the session. The connection stays open and is handed to SessionWrapper.
            this.connection.select(SeosConstants.getSeosAppletAid(), false);
            session = new SessionWrapper(this.connection, this.seosConnection.establishSession(parameters));
        } catch (IOException e) {
            // An IOException from the select or establishSession becomes a
            // SecureElementConnectionException with the cause attached.
            throw new SecureElementConnectionException(StringDecoder.decode("",
                    (char) (CharCodesSecondary.value() ^ 0x9482531e),
                    (char) (CharCodesQuaternary.value() ^ 0x286f93b4)), e);
        }

        return session;
    }

    public SecureElementConnection.UninstallResult uninstall(AsynchronousUninstallParameters parameters) {
        // There is no waitForConnection here; the uninstall call goes to the connection directly.
        this.gate.awaitReady();

        try {
            return this.connection.uninstall(parameters);
        } catch (Exception e) {
            // Any exception, unchecked ones included, becomes a FAILED result instead of
            // propagating.
            return SecureElementConnection.UninstallResult.FAILED;
        }
    }

    public ApduResultList executeScript(ApduCommandList commands) {
        this.gate.awaitReady();
        this.waitForConnection(this.connection, this.timeoutMillis, this.pollMillis);

        List<ApduResult> results;
        try {
            if (false) {
                throw (IOException) null;
            }
            this.connection.select(this.seosAid(), false);
            // Commands run through SeosOfflineScriptExecutor, and on success its ApduResult list
            // is wrapped in an ApduResultList.
            results = (new SeosOfflineScriptExecutor(this.connection)).execute(commands.getCommands());
        } catch (IOException e) {
            // An IOException is reported as an ApiException with SECURE_ELEMENT_ERROR and the
            // cause.
            throw new ApiException(InternalErrorCode.SECURE_ELEMENT_ERROR, e, StringDecoder.decode("",
                    (char) (CharCodesSecondary.value() ^ 0x9482531f),
                    (char) (CharCodesQuaternary.value() ^ 0x286f9325),
                    (char) (CharCodesSecondary.value() ^ 0x94825349)));
        } finally {
            // Closing in finally, on success and failure alike, leaves the connection closed so
            // the next waitForConnection can open it again.
            this.connection.close();
        }

        return new ApduResultList(results);
    }

    public byte[] seosAid() {
        return SeosConstants.getSeosAppletAid();
    }

    public ReaderSession openReaderSession(byte[] aid, boolean flag) {
        this.gate.awaitReady();
        this.waitForConnection(this.connection, this.timeoutMillis, this.pollMillis);

        SecureElementReaderSession readerSession;
        try {
            if (false) {
                throw (IOException) null;
            }
            // Unlike openSession, no applet is selected here; the caller's aid and flag go to
            // SecureElementReaderSession along with the open connection.
            readerSession = new SecureElementReaderSession(this.connection, aid, flag);
        } catch (IOException e) {
            throw new SecureElementConnectionException(StringDecoder.decode("",
                    (char) (CharCodesTertiary.value() ^ 0x10713c9c),
                    (char) (CharCodesPrimary.value() ^ 0x1006ed67),
                    (char) (CharCodesTertiary.value() ^ 0x10713c45)), e);
        }

        return readerSession;
    }

    /**
     * No checks are made; the values apply to the next waitForConnection call, and a poll of zero
     * makes that wait loop without timing out.
     */
    public void setTimings(int pollMs, int timeoutMs) {
        this.pollMillis = pollMs;
        this.timeoutMillis = timeoutMs;
    }
}
