package app.crypto;

import java.util.ArrayList;
import java.util.List;

/**
 * An applet with a paged memory: page 0 holds 512 bytes, each further page 32767. Pages are filled
 * in order: currentSegment is the next page to fill and linking it moves on. This plain applet
 * answers no instruction.
 */
public class ChannelBase {
    private static final int FIRST_PAGE = 512;
    private static final int PAGE = 32767;
    private final short maxPages;
    private final List<byte[]> pages = new ArrayList<>();
    private short next = 1;

    public ChannelBase(short maxPages) {
        this.maxPages = maxPages;
        pages.add(new byte[FIRST_PAGE]);
    }

    /** Installs a plain applet under the AID being installed; it takes no install parameters. */
    public static void install(byte[] data, Short offset, Byte length) {
        CipherSingleton.getInstance().register(CipherSingleton.getInstance().currentState(), new ChannelBase((short) 1));
    }

    /** Registers this applet under the AID held in buffer. */
    public void loadFromBuffer(byte[] buffer, short offset, byte length) {
        CipherSingleton.getInstance().register(new ApduByteRange(buffer, offset, length), this);
    }

    public boolean select() {
        return true;
    }

    public KeyInfo process(CipherService command) {
        return new KeyInfo(new byte[0], (short) 0x6D00);
    }

    public short getLength() {
        return (short) pages.size();
    }

    private byte[] page(short index) {
        while (pages.size() <= index) {
            if (pages.size() >= maxPages) ErrorReporter.report((short) 0x6A84);
            pages.add(new byte[PAGE]);
        }
        return pages.get(index);
    }

    public void readPage(short index, short offset, byte[] out) {
        byte[] p = pages.get(index);
        System.arraycopy(p, offset, out, 0, Math.min(out.length, p.length - offset));
    }

    public void readMemory(short index, short offset, byte[] out, short outOffset, short length) {
        System.arraycopy(page(index), offset, out, outOffset, length);
    }

    public void writeMemory(byte[] src, short srcOffset, short index, short offset, short length) {
        System.arraycopy(src, srcOffset, page(index), offset, length);
    }

    public short currentSegment() {
        return next;
    }

    public void copyIntoSegment(byte[] src, short srcOffset, short index, short offset, short length) {
        writeMemory(src, srcOffset, index, offset, length);
    }

    /** Links a filled page under parent; pages are kept in one chain, so this moves past it. */
    public void linkSegment(short parent, short child) {
        if (child >= next) next = (short) (child + 1);
    }

    /** Loads a memory image: its bytes fill the pages in order, from offset in page 0. */
    public void loadImage(byte[] image, short offset) {
        int done = 0;
        int at = offset;
        short index = 0;
        while (done < image.length) {
            byte[] p = page(index++);
            int n = Math.min(image.length - done, p.length - at);
            System.arraycopy(image, done, p, at, n);
            done += n;
            at = 0;
        }
        if (index > next) next = index;
    }

    /** Finishes bytes written in place; plain memory keeps them as they are. */
    public void transformAndWrite(short index, short offset, short length) {
    }

    public void wrapCommand(short index, short offset, short length, byte[] src, short srcOffset) {
        writeMemory(src, srcOffset, index, offset, length);
        transformAndWrite(index, offset, length);
    }

    public short readData(short index, short offset, byte[] out, short outOffset, short length) {
        readMemory(index, offset, out, outOffset, length);
        return (short) (outOffset + length);
    }
}
