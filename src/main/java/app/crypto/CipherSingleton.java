package app.crypto;

import java.util.ArrayList;
import java.util.List;

/**
 * The emulated card: the installed applets and their installers by AID, and the selected applet.
 * AsyncCipher calls it from its single executor thread.
 */
public final class CipherSingleton {
    private static final short SW_OK = (short) 0x9000;
    private static final short SW_FILE_NOT_FOUND = 0x6A82;
    private static final short SW_NOT_SELECTED = 0x6999;
    private static final short SW_UNKNOWN = 0x6F00;
    private static CipherSingleton instance;

    private final List<Entry> entries = new ArrayList<>();
    private ApduByteRange current;
    private ChannelBase selected;

    private static final class Entry {
        final ApduByteRange aid;
        DataCallback installer;
        ChannelBase applet;

        Entry(ApduByteRange aid) {
            this.aid = aid;
        }
    }

    public static void initialize() {
        if (instance == null) instance = new CipherSingleton();
    }

    public static CipherSingleton getInstance() {
        return instance;
    }

    private Entry entry(ApduByteRange aid, boolean create) {
        for (Entry e : entries) if (e.aid.equals(aid)) return e;
        if (!create) return null;
        Entry e = new Entry(aid);
        entries.add(e);
        return e;
    }

    public void bind(ApduByteRange aid, DataCallback installer) {
        entry(aid, true).installer = installer;
    }

    public DataCallback callbackFor(ApduByteRange aid) {
        Entry e = entry(aid, false);
        return e == null ? null : e.installer;
    }

    /** The AID being installed. */
    public ApduByteRange currentState() {
        return current;
    }

    public void setState(ApduByteRange aid) {
        current = aid;
    }

    /** Called by an applet while it installs. */
    public void register(ApduByteRange aid, ChannelBase applet) {
        entry(aid, true).applet = applet;
    }

    public ChannelBase fetchState(ApduByteRange aid) {
        Entry e = entry(aid, false);
        return e == null ? null : e.applet;
    }

    public void reset() {
        selected = null;
    }

    public void shutdown() {
        entries.clear();
        current = null;
        selected = null;
    }

    public static KeyInfo fetchInfo(CipherService command) {
        byte[] aid = command.getKey();
        if (command.getVersion() == 0 && command.getMode() == (byte) 0xA4 && command.getFlags() == 4) {
            return aid.length < 5 || aid.length > 16 ? new KeyInfo(new byte[0], SW_FILE_NOT_FOUND)
                    : fetchHeader(new ApduByteRange(aid, (short) 0, (byte) aid.length));
        }
        return fetchDetails(command);
    }

    public static KeyInfo fetchHeader(ApduByteRange aid) {
        ChannelBase applet = instance.fetchState(aid);
        if (applet == null) return new KeyInfo(new byte[0], SW_FILE_NOT_FOUND);
        instance.selected = applet.select() ? applet : null;
        return new KeyInfo(new byte[0], instance.selected != null ? SW_OK : SW_NOT_SELECTED);
    }

    public static ApduByteRange processBlock(byte[] data, short offset, byte length) {
        return new ApduByteRange(data, offset, length);
    }

    public static void setMode(byte mode) {
        if (mode < 0) instance.selected = null;
    }

    public static KeyInfo fetchDetails(CipherService command) {
        if (instance.selected == null) return new KeyInfo(new byte[0], SW_NOT_SELECTED);
        try {
            return instance.selected.process(command);
        } catch (ChannelException e) {
            return new KeyInfo(new byte[0], e instanceof ErrorReporter ? e.getCode() : SW_UNKNOWN);
        }
    }
}
