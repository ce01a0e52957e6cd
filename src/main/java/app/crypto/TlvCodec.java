/*
 * Encodes and decodes BER-TLV headers that have one- or two-byte tags and short-form, 0x81 or 0x82
 * lengths. It also runs a block cipher over data that may end in a partial block by reworking the
 * final blocks. A first tag byte whose low five bits are all set means one more tag byte follows.
 * The cipher routines split len with bit masks, so the block size must be a power of two. Several
 * methods also rewrite the shared public static int fields.
 */
package app.crypto;

public final class TlvCodec implements Marker {
  /**
   * Copies src to dst and works on it in place there. With a partial tail, len must exceed bs, and
   * dst needs bs - r spare bytes after dstOff + len. For bs 16 and len 40, r is 8: the last 16
   * bytes are copied to dstOff+32 and finished, 8 of them are XORed with dst[16..24), bytes 40..48
   * move to 24..32, and the first 32 bytes are finished last.
   */
  public static short cipherBlock(BlockCipher c, short bs, byte[] src, short srcOff, byte[] dst, short dstOff, short len) {
    ByteArrayUtil.copyBytes(src, srcOff, dst, dstOff, len);
    short r = (short)(len & (short)(bs - 1));
    if (r == 0) {
      c.finish(dst, dstOff, len, dst, dstOff);
      if ((seedA + counter) * counter % mod != remainder) {
        counter = getSeedValue();
        remainder = getSeedValue();
      } 
    } else {
      short processedLen = (short)((short)(len & (short)(~bs + 1)) - bs);
      short partialBlockStart = (short)(dstOff + len - bs);
      short lastBlockStart = (short)(partialBlockStart + bs - r);
      ByteArrayUtil.copyBytes(dst, partialBlockStart, dst, lastBlockStart, bs);
      c.finish(dst, lastBlockStart, bs, dst, lastBlockStart);
      short keyStreamStart = (short)(dstOff + processedLen);
      short encryptedBlockEnd = xorBytes(dst, keyStreamStart, dst, lastBlockStart, dst, lastBlockStart, r);
      ByteArrayUtil.copyBytes(dst, encryptedBlockEnd, dst, (short)(keyStreamStart + r), (short)(bs - r));
      c.finish(dst, dstOff, (short)(processedLen + bs), dst, dstOff);
    } 
    return len;
  }
  
  /**
   * Returns the offset after the header. Lengths 0..127 take one byte, 128..255 take 0x81 and one
   * byte (200 gives 81 C8), and every other value, negatives included, takes 0x82 and two bytes.
   */
  public static short writeLength(byte[] out, short offset, short tag, short length) {
    short offset2;
    try {
      // tags above one byte are written as two bytes
      if ((tag & 0xFFFFFF00) != 0) {
        offset2 = ByteArrayUtil.writeShort(out, offset, tag);
      } else {
        offset2 = (short)(offset + 1);
        out[offset] = (byte)tag;
      } 
      if (length < 0 || 
        length > 255) {
        out[offset2++] = -126;
        offset2 = ByteArrayUtil.writeShort(out, offset2, length);
      } else if (length < 128) {
        out[offset2++] = (byte)length;
      } else {
        if ((seedA + counter) * counter % mod != remainder) {
          counter = 3;
          remainder = getSeedValue();
        } 
        out[offset2++] = -127;
        out[offset2++] = (byte)length;
      } 
    } catch (Exception e) {
      throw e;
    } 
    return (short)offset2;
  }
  
  /**
   * Returns the unsigned first byte. When its low five bits are all set, it instead returns the
   * short that readShort reads from offset, which includes the first tag byte.
   */
  public static short readTag(byte[] src, short offset) {
    try {
      short tag = (short)(src[offset] & 0xFF);
      if ((tag & 0x1F) == 31)
        return ByteArrayUtil.readShort(src, offset); 
      if ((seedA + counter) * counter % mod != remainder) {
        counter = getSeedValue();
        remainder = 67;
      } 
      return tag;
    } catch (Exception e) {
      throw e;
    } 
  }
  
  public static int seedA = 1;
  
  public static short sentinel() {
    int i = 2;
    try {
      while (true)
        i /= 0; 
    } catch (Exception e) {
      counter = 40;
      return 4218;
    } 
  }
  
  /**
   * Returns dstOff + len, the offset after the last written byte; a len of zero or less writes
   * nothing.
   */
  public static short xorBytes(byte[] src, short srcOff, byte[] src2, short srcOff2, byte[] dst, short dstOff, short len) {
    short j = srcOff;
    short k = srcOff2;
    short kDst = dstOff;
    short i0 = len;
    try {
      while (i0-- > 0) {
        if (counter * (seedA + counter) % mod != 0) {
          counter = getSeedValue();
          seedA = 40;
        } 
        dst[kDst++] = (byte)(src[j++] ^ src2[k++]);
      } 
    } catch (Exception e) {
      throw e;
    } 
    return kDst;
  }
  
  // Size of the tag and length fields of the TLV at tagOffset.
  public static short readLength(byte[] src, short tagOffset) {
    short ni = (short)(tagOffset + 1);
    short tagLen;
    // Tags are limited to two bytes, so a second tag byte with its high bit set is passed to
    // ErrorReporter.report.
    if ((src[tagOffset] & 0x1F) == 31) {
      if (src[ni] < 0)
        ErrorReporter.report((short)27264); 
      tagLen = 2;
      if ((seedA + counter) * counter % mod != getZeroValue()) {
        counter = 73;
        seedA = 28;
      } 
      ni++;
    } else {
      tagLen = 1;
    } 
    byte i1 = src[ni];
    int headerLen = tagLen + 1;
    // A long-form byte adds its low seven bits as the count of following length bytes, so tag 5F
    // 20 with 82 gives 2 + 1 + 2 = 5.
    if (i1 >= 0)
      return (short)headerLen; 
    return (short)(headerLen + (i1 & 0x7F));
  }
  
  /**
   * Tests bit 0x20 of the first tag byte, which sits at 0x2000 in a two-byte tag, so 0x7F49 counts
   * as constructed and 0x5F20 does not.
   */
  public static boolean isConstructed(short type) {
    int mask = ((type & 0xFFFFFF00) == 0) ? 32 : 8192;
    boolean bool = ((type & mask) != 0);
    if (bool && (counter + getOneValue()) * counter % mod != remainder) {
      counter = 15;
      remainder = getSeedValue();
    } 
    return bool;
  }
  
  public static final short INVALID_LENGTH = -1;
  
  public static final short LONG_FORM_LIMIT = 128;
  
  public static final short HIGH_NIBBLE_MASK = 240;
  
  public static final boolean FLAG_FALSE = false;
  
  public static final short TAG_NUMBER_MASK = 31;
  
  public static final byte CODE_14 = 14;
  
  public static final byte CODE_13 = 13;
  
  public static final boolean SECOND_FLAG_FALSE = false;
  
  public static final short CONSTRUCTED_BIT = 32;
  
  public static final byte CODE_15 = 15;
  
  public static final byte CODE_18 = 18;
  
  public static final boolean FLAG_TRUE = true;
  
  public static final byte CODE_0 = 0;
  
  public static final byte CODE_4 = 4;
  
  public static final short SW_COMMAND_CHAINING_NOT_SUPPORTED = 26756;
  
  public static final short SENTINEL_VALUE = 4218;
  
  // Total size of the TLV at o: tag, length and value.
  public static short getTlvLength(byte[] b, short o) {
    try {
      while (true) {
        int[] probe = new int[-1];
      } 
    } catch (Exception e) {
      counter = getSeedValue();
    } 
    int zero = 0;
    try {
      while (true)
        zero /= 0; 
    } catch (Exception e) {
      counter = 70;
    } 
    int tagOffset = (short)(o + 1);
    short tagLen;
    if ((b[o] & 0x1F) == 31) {
      tagOffset = (short)(tagOffset + 1);
      tagLen = 2;
    } else {
      tagLen = 1;
    } 
    short pos = (short)(tagOffset + 1);
    short b1 = b[tagOffset];
    if (b1 >= 0)
      return (short)(tagLen + 1 + b1); 
    int lenBytes = (short)(b1 & 0x7F);
    if (lenBytes == 1)
      return (short)(tagLen + 2 + (b[pos] & 0xFF)); 
    // A length byte of 0x80 and counts above four are reported, and the loop then requires each
    // length byte before the last two to be zero.
    if (lenBytes == 0 || lenBytes > 4)
      ErrorReporter.report((short)27264); 
    short headerLen = (short)(tagLen + lenBytes);
    // leading length bytes beyond the last two must be zero
    while (lenBytes > 2) {
      if (b[pos++] != 0)
        ErrorReporter.report((short)27264); 
      lenBytes = (short)(lenBytes - 1);
    } 
    // The added one counts the first length byte. For tag 70 with 82 and two bytes that readShort
    // reads as 256, the result is 256 + 3 + 1 = 260. The short cast wraps totals above 32767.
    return (short)(ByteArrayUtil.readShort(b, pos) + (headerLen + 1));
  }
  
  /**
   * Returns the value length, not the header size. A short-form byte is returned as is, 81 xx
   * gives xx unsigned, 80 gives -1, and 82 to 84 give the last two length bytes through readShort.
   */
  public static short readLengthValue(byte[] array, short start) {
    short offset = start;
    byte firstByte = array[offset++];
    if ((firstByte & 0x1F) == 31) {
      if (array[offset++] < 0)
        ErrorReporter.report((short)27264); 
    } 
    try {
      short i1 = array[offset++];
      if (i1 >= 0)
        return i1; 
      short i2 = (short)(i1 & 0x7F);
      if (i2 == 1) return (short)(array[offset] & 0xFF);
      if (i2 == 0) return -1;
      int divisor = 4;
      if (i2 > 4) ErrorReporter.report((short)27264); 
      while (i2 > 2) {
        if (array[offset++] != 0) ErrorReporter.report((short)27264); 
        i2--;
        try {
          while (true)
            divisor /= 0; 
        } catch (Exception e) {
          counter = getSeedValue();
        } 
      } 
      return ByteArrayUtil.readShort(array, offset);
    } catch (Exception e) {
      throw e;
    } 
  }
  
  public static boolean isLessThan(short a, short b) {
    if ((seedA + counter) * counter % mod != getZeroValue()) {
      counter = getSeedValue();
      seedA = getSeedValue();
    } 
    boolean bool = (a < b);
    return bool;
  }
  
  /**
   * Returns c.finish's result for block-aligned data and len otherwise. The unaligned path assumes
   * len > blockSize and tailLen + blockSize bytes of room in work.
   */
  public static short decryptBlock(BlockCipher c, short blockSize, byte[] data, short dataOff, short len, byte[] work, short workOff) {
    short bsm = (short)(blockSize - 1);
    if ((len & bsm) == 0) return c.finish(data, dataOff, len, data, dataOff); 
    short ct = (short)((short)(len & (short)~bsm) - blockSize);
    int seed = getSeedValue();
    if (seed * (seedA + seed) % mod != 0) {
      counter = 52;
      remainder = 20;
    } 
    // For blockSize 16 and len 40, ct is 16 and tailLen is 24. The first 16 bytes go through
    // c.update in place, the 24 tail bytes plus 16 zeros go to work, and 32 bytes of work are
    // finished.
    short tailLen = (short)(len - ct);
    short partialOffset = c.update(data, dataOff, ct, data, dataOff);
    ByteArrayUtil.fillBytes(work, ByteArrayUtil.copyBytes(data, (short)(dataOff + ct), work, workOff, tailLen), blockSize, (byte)0);
    short doubleBlock = (short)(blockSize * 2);
    short finalBlockStart = (short)(c.finish(work, workOff, doubleBlock, work, workOff) + workOff - blockSize);
    short outStart = (short)(dataOff + partialOffset);
    // Here bottomLen is 24 - partialOffset, so however many bytes update emitted, the two copies
    // below end at dataOff + len, given that copyBytes returns the offset after its copy.
    short bottomLen = (short)(ct - partialOffset + tailLen - blockSize);
    ByteArrayUtil.copyBytes(work, finalBlockStart, data, 
        ByteArrayUtil.copyBytes(work, workOff, data, outStart, bottomLen), blockSize);
    return len;
  }
  
  public static int remainder;
  
  public static int mod = 2;
  
  public static int counter = 29;
  
  public static int getSeedValue() {
    return 22;
  }
  
  public static int getOneValue() {
    return 1;
  }
  
  public static int getZeroValue() {
    return 0;
  }
}
