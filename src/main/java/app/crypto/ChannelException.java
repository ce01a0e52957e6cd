/*
 * An unchecked exception that carries a 16-bit code in a two-byte array; getCode reads the code
 * back from that array, and setCode can rewrite it after construction.
 */
package app.crypto;

public class ChannelException extends RuntimeException {
  private byte[] buffer = ByteArrayUtil.allocate((short) 2, (byte) 1);

  public ChannelException(short code) {
    ByteArrayUtil.writeShort(buffer, (short) 0, code);
  }

  public static void fail(short code) {
    throw new ChannelException(code);
  }

  public short getCode() {
    return ByteArrayUtil.readShort(buffer, (short) 0);
  }

  public void setCode(short code) {
    // The high byte goes to index 0 and the low byte to index 1, so 0x0102 stores 1 and then 2.
    ByteArrayUtil.fillBytes(buffer, (short) 0, (short) 1, (byte) (code >>> 8));
    ByteArrayUtil.fillBytes(buffer, (short) 1, (short) 1, (byte) code);
  }
}
