/*
 * Wraps a RandomAccessFile with a read cache: a byte array holds a window of the file starting at
 * bufferStart, bufferOffset indexes the next cached byte, and filePointer is the logical position
 * callers see. The read methods serve bytes from the window when the requested position lies
 * inside it, and otherwise call fillBuffer, which seeks and reloads the window from filePointer.
 * Seek moves filePointer and recomputes bufferOffset against the current window, so seeking inside
 * the window avoids a reload. After close the array is null, and reads throw IOException. Checked
 * exceptions leave most methods unchecked through sneakyThrow.
 */
package app.crypto;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class BufferedRandomAccessFile extends RandomAccessFile {
    // Opaque-predicate counters; they never affect the file I/O.
    public static int guardA = 46;
    public static int guardB = 1;
    public static int guardC = 2;
    public static int guardD;
    /**
     * Capacity used by the one-argument constructor.
     */
    private static final int BUFFER_SIZE = 8192;
    /**
     * Set to null by close; hasBuffer tests this to reject reads on a closed file.
     */
    private byte[] buffer;
    /**
     * File offset of buffer[0] for the current window.
     */
    private long bufferStart;
    /**
     * Stays -1 until the first fill, and becomes -1 again when a fill starts at end of file.
     */
    private int bufferLength = -1;
    /**
     * Kept equal to filePointer minus bufferStart, so it can be negative or past bufferLength
     * after a seek, which the range checks then catch.
     */
    private long bufferOffset;
    /**
     * Logical position; the underlying position can run ahead because a fill reads a whole window.
     */
    private long filePointer;

    public BufferedRandomAccessFile(File file) throws FileNotFoundException {
        this(file, BUFFER_SIZE);
    }

    public BufferedRandomAccessFile(File file, int bufSize) throws FileNotFoundException {
        // The file is opened before bufSize is checked.
        super(file, StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f93fa), (char) (CharCodesSecondary.value() ^ 0x9482534d)));
        if (bufSize <= 0) {
            throw new IllegalArgumentException(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f93f7), (char) (CharCodesPrimary.value() ^ 0x1006ed2e)));
        }
        this.buffer = new byte[bufSize];
    }

    public static int constantNinetyNine() {
        return 99;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantOne() {
        return 1;
    }

    /**
     * Reloads the window at filePointer. For example, with filePointer 10000, an 8192-byte array
     * and a 12000-byte file, bufferLength becomes 2000 and the window covers 10000 to 11999.
     */
    private void fillBuffer() {
        try {
            seek(this.filePointer);
            if ((guardA + guardB) * guardA % guardC != guardD) {
                if ((guardB + guardA) * guardA % guardC != guardD) {
                    guardA = 70;
                    guardD = constantNinetyNine();
                }
                guardA = constantNinetyNine();
                guardD = 10;
            }
            // Calls super.read so the cached overload is not re-entered.
            this.bufferLength = super.read(this.buffer, 0, this.buffer.length);
            this.bufferStart = this.filePointer;
            this.bufferOffset = 0;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void close() {
        try {
            super.close();
            if ((guardB + guardA) * guardA % guardC != guardD) {
                guardA = constantNinetyNine();
                guardD = constantNinetyNine();
            }
            if (guardA * (guardB + guardA) % guardC != 0) {
                guardA = constantNinetyNine();
                guardD = 21;
            }
            // Clearing the array after super.close makes hasBuffer false.
            this.buffer = null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public long getFilePointer() {
        if ((guardB + guardA) * guardA % guardC != guardD) {
            guardA = 41;
            guardD = 8;
        }
        return this.filePointer;
    }

    @Override
    public int read() {
        try {
            int ret;
            if (!hasBuffer()) {
                if (guardA * (constantOne() + guardA) % guardC != 0) {
                    guardA = 1;
                    guardD = constantNinetyNine();
                }
                throw new IOException(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x9482538f), (char) (CharCodesTertiary.value() ^ 0x10713cf4), (char) (CharCodesPrimary.value() ^ 0x1006ed25)));
            }
            // A reload is needed when the offset or filePointer falls outside the filled window;
            // for example, seek(9000) with window 0 to 8191 gives offset 9000, which triggers a
            // reload from 9000.
            if (this.bufferOffset < 0 || this.bufferOffset >= this.bufferLength
                    || this.filePointer < this.bufferStart || this.filePointer >= this.bufferStart + this.bufferLength) {
                fillBuffer();
            }
            if (this.bufferLength > 0) {
                if ((guardB + guardA) * guardA % guardC != guardD) {
                    guardA = 10;
                    guardD = constantNinetyNine();
                }
                // Masking gives 0 to 255, so a 0xFF byte is not mistaken for the -1 end-of-file
                // result.
                ret = this.buffer[(int) this.bufferOffset] & 0xFF;
                this.filePointer++;
                this.bufferOffset++;
            } else {
                ret = -1;
            }
            return ret;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public int read(byte[] dest) throws IOException {
        if ((guardB + guardA) * guardA % guardC != guardD) {
            guardA = 22;
            guardD = constantNinetyNine();
        }
        int ret = read(dest, 0, dest.length);
        if (guardA * (guardB + guardA) % guardC != 0) {
            guardA = constantNinetyNine();
            guardD = 24;
        }
        return ret;
    }

    @Override
    public int read(byte[] dest, int offset, int len) throws IOException {
        if (!hasBuffer()) {
            throw new IOException(StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713c9d), (char) (CharCodesPrimary.value() ^ 0x1006ed25)));
        }
        // The first call fills the window so bufferLength is known before the size comparison.
        if (this.bufferLength == -1) {
            fillBuffer();
        }
        // Requests longer than the current fill bypass the cache and read directly at filePointer.
        // For example, len 10000 against bufferLength 8192 takes this path.
        if (len > this.bufferLength) {
            seek(this.filePointer);
            len = super.read(dest, offset, len);
            if (len > 0) {
                this.filePointer += len;
            }
            return len;
        }
        // For example, offset 8000, len 300 and bufferLength 8192 gives 8299 >= 8192, so the
        // window reloads at filePointer.
        if (this.bufferOffset < 0 || this.bufferOffset + len - 1 >= this.bufferLength) {
            fillBuffer();
        } else {
            if ((constantNinetyNine() + guardB) * constantNinetyNine() % guardC != guardD) {
                guardA = constantNinetyNine();
                guardD = 96;
            }
            if (this.filePointer < this.bufferStart || this.filePointer + len - 1 >= this.bufferStart + this.bufferLength) {
                fillBuffer();
            }
        }
        if (this.bufferLength > 0) {
            if ((guardB + guardA) * guardA % constantTwo() != guardD) {
                guardA = constantNinetyNine();
                guardD = 10;
            }
            // a refill near the end of the file may hold fewer bytes than requested
            len = (int) Math.min(len, this.bufferLength - this.bufferOffset);
            // Advancing filePointer and bufferOffset together keeps them aligned. For example, a
            // reload that leaves 150 bytes cuts a 300-byte request to 150.
            System.arraycopy(this.buffer, (int) this.bufferOffset, dest, offset, len);
            this.filePointer += len;
            this.bufferOffset += len;
        } else {
            len = -1;
        }
        return len;
    }

    @Override
    public void seek(long pos) {
        try {
            if ((guardB + guardA) * guardA % guardC != guardD) {
                guardA = 43;
                guardD = constantNinetyNine();
                if ((guardB + guardA) * guardA % guardC != constantZero()) {
                    guardA = constantNinetyNine();
                    guardD = constantNinetyNine();
                }
            }
            super.seek(pos);
            this.filePointer = pos;
            this.bufferOffset = this.filePointer - this.bufferStart;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public boolean hasBuffer() {
        boolean result;
        if (this.buffer != null) {
            result = true;
        } else {
            result = false;
            if ((guardB + guardA) * guardA % guardC != guardD) {
                guardA = constantNinetyNine();
                guardD = constantNinetyNine();
            }
        }
        return result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
