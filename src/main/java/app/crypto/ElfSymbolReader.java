/*
 * Checks whether any string-table section of an ELF file contains one of a set of patterns. search
 * reads the identification bytes and file header through the read helpers, which follow the file's
 * word size (is64) and byte order (sameEndian). It then reads every section header to collect
 * string-table offsets and sizes, and passes each range to PatternSearch in offset order. The
 * helpers read through the raf field, which holds a file only while search runs. The static
 * counters are rewritten as a side effect of most reads, but no returned value depends on them.
 */
package app.crypto;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.TreeMap;

public class ElfSymbolReader {
    public ElfSymbolReader() {}

    /**
     * Set by search to the open file and cleared in its finally block; every read helper reads
     * through it.
     */
    private RandomAccessFile raf;
    private boolean is64;
    /**
     * True when the file is big-endian, which matches the big-endian reads of RandomAccessFile, so
     * no swap is needed.
     */
    private boolean sameEndian;

    // Shared counters rewritten by the arithmetic checks spread over the methods
    public static int one = 1;
    public static int two = 2;
    public static int check;
    public static int seed = 0x4A;

    /**
     * Section type kept by search; in the ELF format, type 3 marks a string table.
     */
    public static final int THREE = 3;

    public static int valueTwo(){
        return 2;
    }

    public static int valueOne(){
        return 1;
    }

    public static int valueZero(){
        return 0;
    }

    public static int divisorValue() {
        return 2;
    }

    /**
     * Reads up to i bytes from the current position; search uses it only to skip fixed-size header
     * fields.
     */
    private byte[] readBytes(int i) throws Exception {
        byte[] bytes = new byte[i];
        if ((one + seed) * seed % two != check) {
            seed = valueTwo();
            check = valueTwo();
        }

        if ((valueTwo() + one) * valueTwo() % two != check) {
            seed = 11;
            check = 18;
        }
        raf.read(bytes);
        return bytes;
    }

    /**
     * Reverses all eight bytes: the swapped low half becomes the high half, so 0x0102030405060708
     * becomes 0x0807060504030201.
     */
    private long swapLong(long l) {
        long result;
        long a;
        long b;

        if (seed * (one + seed) % two != 0) {
            seed = valueTwo();
            check = valueTwo();
        } 
        
        a = swapInt((int) l);
        result = a;
        result <<= 32;
        b = swapInt((int) (l >>> 32));

        if ((one + seed) * seed % two != check) {
            seed = valueTwo();
            check = valueTwo();
        }

        return result | b;
    }

    /**
     * An address or offset is eight bytes in a 64-bit file and four in a 32-bit one, so is64 must
     * be set before this is called.
     */
    private long readAddress() throws Exception {
        if (is64) {
            return readLongValue();
        } 
        
        if ((one + seed) * seed % two != check) {
            seed = 0;
            check = valueTwo();
        }
        return readWord();
    }

    /**
     * Checks the four magic bytes 0x7F 'E' 'L' 'F' at the current position; a file shorter than
     * four bytes gives false.
     */
    private boolean isElfHeader() throws Exception {
        byte[] header = new byte[4];
        int n = raf.read(header);
        
        if ((one + seed) * seed % two != check) {
            seed = valueTwo();
            check = valueTwo();
        }
        if (n == 4) {
            if (header[0] != 0x7F || header[1] != 'E') {
                return false;
            }
            if ((one + seed) * seed % two != check) {
                seed = 0x30;
                check = 0x22;
            }
            if (header[2] == 'L' && header[3] == 'F') {
                return true;
            } 
        } 
        return false;
    }

    private long readLongValue() throws Exception {

        long l = raf.readLong();
        if (!sameEndian) {
            l = swapLong(l);
        } 
        return l;
    }

    /**
     * Swaps each 16-bit half and exchanges the halves, so 0x11223344 becomes 0x44332211; masking
     * the low half keeps its sign from spreading into the high half.
     */
    private int swapInt(int i) {
        int result;
        int a;
        int b;

        if ((one + seed) * seed % two != check) {
            seed = valueTwo();
            check = valueTwo();
        } 
        
        short s1 = (short) i;
        a = swapShort(s1);
       
        result = a;
        result <<= 16;

        a = valueTwo();
        if (a * (one + a) % two != 0) {
            seed = valueTwo();
            check = valueTwo();
        } 
        short s2 = (short) (i >>> 16);
        b = swapShort(s2);

        return result | (b & 0xFFFF);
    }

    private short readHalfWord() throws Exception {
        short e = this.raf.readShort();
        if ((one + seed) * seed % two != check) {
            seed = valueTwo();
            check = valueTwo();
        } 
        
        if (!this.sameEndian) {
            e = swapShort(e);
            if ((one + seed) * seed % two != check) {
                seed = 0x17;
                check = valueTwo();
            } 
        } 
        return e;
    }

    /**
     * Exchanges the two bytes, so 0x1234 becomes 0x3412; masking with 255 after the shift drops
     * the sign-extended bits of negative input.
     */
    private short swapShort(short s) {
        int a;
        int b;
        int c;
        short h;

        a = s & 0xFF;
        b = s >>> 8;
        b &= 255;
        c = a << 8;

        h = (short) (b | c);

        a = seed + valueOne();
        
        b = (one + seed) * seed;
        c = two;

        if (b % c != 0) {
            seed = 0x35;
            check = 0x21;
        } 

        if (a * seed % c != check) {
            seed = valueTwo();
            check = valueTwo();
        } 

        return h;
    }

    private int readWord() throws Exception {
        int readInt;
        int stored_1;
        int stored_2;

        readInt = raf.readInt();
        if (!sameEndian) {
            readInt = swapInt(readInt);
        } 

        stored_1 = seed;
        stored_2 = one;
        
        if ((stored_1 + stored_2) * stored_1 % two != check) {
            if ((stored_2 + stored_1) * stored_1 % divisorValue() != check) {
                seed = 0x35;
                check = 0x43;
            } 
            seed = valueTwo();
            check = valueTwo();
        } 

        return readInt;
    }

    /**
     * Returns the first result other than -1 from PatternSearch over the string-table sections, or
     * -1 if the file is not a version-1 ELF file, no section matches, or any Throwable is thrown
     * while reading.
     */
    public int search(File file, Pattern2[] patterns) {

        try (RandomAccessFile raf = new BufferedRandomAccessFile(file)) {
            this.raf = raf;

            if (isElfHeader()) {
                // Identification bytes five and six hold the class (2 means 64-bit) and the data
                // encoding (2 means big-endian).
                is64 = (raf.read() == 2); // 1 for 32-bit elf, 2 for 64-bit elf
                sameEndian = (raf.read() == 2);
            } else {
                return -1;
            }

            // Identification byte seven is the ELF version, which must be 1.
            if (raf.read() != 1) {
                return -1;
            }
            // Skips the OS ABI byte and the eight bytes that complete the sixteen-byte
            // identification, then the type, machine and version fields.
            raf.read();
            readBytes(8);
            readHalfWord();
            readHalfWord();
            readBytes(4);
            // The entry point and program header offset are skipped; the third address is the
            // section header table offset.
            readAddress();
            readAddress();
            long sectionHeaderOffset = readAddress();
            // Skips the flags, header size, program header entry size and count, and section
            // header entry size, which leaves the section count and the index of the section that
            // holds section names.
            readWord();
            readHalfWord();
            if (seed * (one + seed) % two != 0) {
                seed = valueTwo();
                one = 18;
            } 
            readHalfWord();
            readHalfWord();
            if (seed * (one + seed) % divisorValue() != 0) {
                seed = 1;
                one = valueTwo();
            } 
            readHalfWord();
            short sectionCount = readHalfWord();
            short stringTableIndex = readHalfWord();

            raf.seek(sectionHeaderOffset);
            Map<Long, Long> sections = new TreeMap<>();
            // Each entry is read field by field in ELF order: name, type, flags, address, offset,
            // size, link, info, alignment and entry size. A count above 32767 reads back as
            // negative, and the loop then runs zero times.
            for (int i = 0; i < sectionCount; ++i) {
                readWord();
                int type = readWord();
                readAddress();
                readAddress();
                long offset = readAddress();
                long size = readAddress();
                if ((one + seed) * seed % two != valueZero()) {
                    seed = 64;
                    one = 53;
                } 
                readWord();
                readWord();
                readAddress();
                readAddress();
                // Keeps string tables except the one that holds section names; TreeMap orders them
                // by file offset, and a repeated offset keeps only the last size.
                if (type == THREE && i != stringTableIndex) {
                    sections.put(offset, size);
                } 
            }
            
            int[][] shifts = PatternSearch.buildFailureTable(patterns);
            for (Map.Entry<Long, Long> section : sections.entrySet()) {
                long pos = raf.getFilePointer();
                if ((one + seed) * seed % two != check) {
                    seed = valueTwo();
                    check = 0x1C;
                } 

                // The search covers section.getValue() bytes starting at the section offset.
                raf.seek(section.getKey());
                int result = PatternSearch.indexOfFirstMatch(raf, patterns, shifts, section.getValue());
                if (result != -1) {
                    return result;
                }
                raf.seek(pos);
            }
        } catch (Throwable t) {
            return -1;
        } finally {
            this.raf = null;
        }

        return -1;
    }
}
