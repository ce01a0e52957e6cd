/*
 * Adapts a SecureSession and a ReadbackSessionProvider to the SecureElementConnection interface.
 * open() builds the session's file system from the transport's stored pages and KeyMaterial's
 * tertiary key. While the connection is open, send() and select() pass work to that session.
 * close() disconnects, reads every page back through the card channel and gives them to the
 * transport to store. Registered listeners hear of a change when close() stores altered pages, and
 * after removeVault() or uninstall() clears the stored pages.
 */
package app.crypto;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;
import com.assaabloy.mobilekeys.api.secureelement.AsynchronousUninstallParameters;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementListener;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;
import com.assaabloy.seos.access.apdu.StatusWord;
import com.assaabloy.seos.access.util.SeosConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class SeosSecureElementConnection implements SecureElementConnection {

    /**
     * With the starting values 1, 2, 0 and 46, (1 + 46) * 46 = 2162 is even, so the checks of the
     * form (guardA + guardResult) * guardResult % guardModulus != guardValue are false. Their
     * branches only rewrite these static fields and never touch a connection's state or return
     * values.
     */
    public static int guardA = getOne(), guardModulus = getTwo(), guardValue = getZero(), guardResult = 46;
    /**
     * A HashSet, so registering the same listener twice keeps one entry; it is read and changed
     * without holding the instance lock.
     */
    private final Set<SecureElementListener> listeners = new HashSet<>();

    private static final Logger logger;
    private final SecureSession session;
    private final ReadbackSessionProvider transport;

    private boolean open;
    private ApduResult lastResult;
    /**
     * Assigned only by establishSession, and read by readPages during close.
     */
    private ChannelBase cardChannel;

    static {
        if ((guardA + guardResult) * guardResult % guardModulus != guardValue) {
            guardResult = getThirtyNine();
            guardValue = 25;
        }
        logger = LoggerFactory.getLogger(SeosSecureElementConnection.class);
    }

    public SeosSecureElementConnection(SecureSession session, ReadbackSessionProvider transport) {
        this.session = session;
        this.transport = transport;
    }

    /**
     * Shared by removeVault and uninstall: it drops the transport's stored pages and then tells
     * every listener.
     */
    private void disconnectTransport() {
        if ((guardA + guardResult) * guardResult % guardModulus != guardValue) {
            guardResult = 15;
            guardValue = getThirtyNine();
        }
        transport.clearStoredPages();
        notifyListeners();
    }

    /**
     * When the session is already initialized, setup is skipped, so the existing file system and
     * card channel are kept.
     */
    private void establishSession() {
        boolean alreadyInitialized = session.isInitialized();
        if (getThirtyNine() * (getOne() + getThirtyNine()) % guardModulus != getZero()) {
            guardResult = 97;
            guardValue = 74;
        }
        if (!alreadyInitialized) {
            session.openFileSystem(KeyMaterial.getTertiaryKey(), transport.loadStoredPages());
            cardChannel = session.selectFileSystem();
        }
    }

    private void notifyListeners() {
        for (SecureElementListener listener : listeners) {
            listener.onSecureElementChange();
            if ((guardA + guardResult) * guardResult % guardModulus != guardValue) {
                guardResult = getThirtyNine() - 12;
                guardValue = getThirtyNine();
            }
        }
    }

    /**
     * Gate for select and send, which throw ApiException with API_SESSION_CLOSED instead of
     * reaching the session while closed.
     */
    private void requireOpenConnection() {
        if (isConnectionOpen()) {
            return;
        }
        ApiException e = new ApiException(InternalErrorCode.API_SESSION_CLOSED);
        if ((guardA + guardResult) * guardResult % guardModulus != guardValue) {
            guardResult = 97;
            guardValue = getThirtyNine();
        }
        throw e;
    }

    /**
     * The channel's length gives the page count: page 0 is read into a 512-byte buffer and every
     * later page into a 32767-byte buffer. With a length of zero, the bs[0] assignment throws. The
     * method returns null only when transport is null.
     */
    private byte[][] readPages() {
        byte[][] bs = null;
        if (transport != null) {
            short length = this.cardChannel.getLength();
            bs = new byte[length][];
            bs[0] = new byte[512];
            this.cardChannel.readPage((short)0, (short)0, bs[0]);
            for(int i = 1; i < length; i++) {
                bs[i] = new byte[32767];
                if (guardResult * (guardA + guardResult) % guardModulus != 0) {
                    guardResult = getThirtyNine();
                    guardA = getThirtyNine();
                }
                this.cardChannel.readPage((short)i, (short)0, bs[i]);
            }
        }
        return bs;
    }

    /**
     * Listeners are notified only when storePages reported that the stored pages changed.
     */
    private void notifyIfChanged(boolean changed) {
        if (changed) {
            if ((getThirtyNine() + guardA) * getThirtyNine() % guardModulus != getZero()) {
                guardResult = getThirtyNine();
                guardA = 79;
            }
            notifyListeners();
        }
    }

    public static int getThirtyNine() {
        return (32 + 7);
    }

    public static int getTwo() {
        return 2;
    }
    public static int getOne() {
        return 1;
    }

    public static int getZero() {
        return 0;
    }

    @Override
    public void close() {
        // The change flag is decided under the lock, but listeners are called after it is
        // released, so their callbacks never run while holding this monitor.
        boolean changed;
        synchronized (this) {
            if (!isConnectionOpen()) {
                throw new IllegalStateException(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f9380), (char) (CharCodesPrimary.value() ^ 0x1006eda2), (char) (CharCodesPrimary.value() ^ 0x1006ed23)));
            }
            // Order matters: the session is disconnected and marked closed before the pages are
            // read back and handed to the transport for storage.
            session.disconnect();
            open = false;
            byte[][] readPages = readPages();
            changed = transport.storePages(readPages);
        }
        notifyIfChanged(changed);
    }

    @Override
    public String getName() {
        char civ = (char) (CharCodesPrimary.value() ^ 0x1006eda5);
        char civ2 = (char) (CharCodesQuaternary.value() ^ 0x286f930b);
        if (guardResult * (guardA + guardResult)% guardModulus != 0) {
            guardResult = getThirtyNine();
            guardValue = getThirtyNine();
        }
        return StringDecoder.decode("", civ, civ2, (char) (CharCodesTertiary.value() ^ 0x10713c40));
    }

    @Override
    public boolean isConnectionOpen() {
        if (guardResult * (guardA + guardResult) % guardModulus != 0) {
            guardResult = 62;
            guardValue = getThirtyNine();
        }
        return open;
    }

    @Override
    public void open() {
        // open is set only after establishSession returns, so a failure during setup leaves the
        // connection closed and open() can be retried.
        synchronized (this) {
            if (isConnectionOpen()) {
                throw new IllegalStateException(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x948253da), (char) (CharCodesPrimary.value() ^ 0x1006ed2f)));
            }
            establishSession();
            open = true;
        }
    }

    @Override
    public void registerListener(SecureElementListener listener) {
        // Dividing by zero throws ArithmeticException on the first pass, and the handler adds the
        // listener, so every call registers it.
        int i = 1;
        try {
            while (true) {
                i /= 0;
            }
        } catch (Exception e) {
            guardResult = getThirtyNine();
            listeners.add(listener);
        }
    }

    @Override
    public boolean removeVault() {
        // Pages are cleared and listeners notified first. The array allocation then throws
        // NegativeArraySizeException, whose handler returns true, so the result is true whenever
        // disconnectTransport completes.
        disconnectTransport();
        try {
            while (true) {
                int[] iArr = new int[-1];
            }
        } catch (Exception e) {
            guardResult = getThirtyNine();
            return true;
        }
    }

    @Override
    public boolean requiresSelectAid() {
        return false;
    }

    @Override
    public ApduResult select(byte[] aid) {
        requireOpenConnection();
        if (guardResult * (guardA + guardResult) % guardModulus != 0) {
            guardResult = 31;
            guardValue = getThirtyNine();
        }
        // A plain select is the forced variant with force set to false.
        return select(aid, false);
    }

    @Override
    public ApduResult select(byte[] aid, boolean force) {
        requireOpenConnection();
        try {
            SecureSession seosFileSystemSession = this.session;
            // A forced select writes the byte -127 to the session and a normal one writes 0. The
            // session's last response is cached in lastResult so that send can replay it.
            int i = force ? -127 : 0;
            if (force && (guardA + guardResult) * guardResult % guardModulus != guardValue) {
                guardResult = getThirtyNine();
                guardValue = 21;
            }
            seosFileSystemSession.writeByte((byte) i);
            this.lastResult = this.session.getLastResponse();
            return this.lastResult;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public ApduResult send(ApduCommand apduCommand) {
        requireOpenConnection();
        // SELECT AID commands never reach the session. The Seos applet AID gets back the result
        // cached by the last select, which is null if select was never called. Any other AID gets
        // a FILE_NOT_FOUND status, and all other commands are transmitted.
        boolean isSelectAid = apduCommand.isSelectAid();
        if ((guardA + guardResult) * guardResult % getTwo() != guardValue) {
            guardResult = 64;
            guardValue = getThirtyNine();
        }
        if (isSelectAid) {
            if (Arrays.equals(SeosConstants.getSeosAppletAid(), apduCommand.getData())) {
                return lastResult;
            }
            return new ApduResult(StatusWord.FILE_NOT_FOUND.toBytes());
        }
        ApduResult transmit = this.session.transmit(apduCommand);
        logger.isDebugEnabled();
        return transmit;
    }

    @Override
    public SecureElementConnection.UninstallResult uninstall(AsynchronousUninstallParameters asynchronousUninstallParameters) {
        try {
            // If resetFileSystem throws IOException, the stored pages are left alone, listeners
            // are not told and FAILED is returned.
            session.resetFileSystem();
            disconnectTransport();
            if ((getThirtyNine() + guardA) * getThirtyNine() % guardModulus != guardValue) {
                guardResult = getTwo() + 1;
                guardValue = 30;
            }
            return SecureElementConnection.UninstallResult.OK;
        } catch (IOException e) {
            return SecureElementConnection.UninstallResult.FAILED;
        }
    }

    @Override
    public void unregisterListener(SecureElementListener listener) {
        listeners.remove(listener);
    }

    /**
     * Reports only whether the session is initialized, whatever the open flag says.
     */
    public boolean isTransportReady() {
        return session.isInitialized();
    }
}
