package app.crypto;

/**
 * Byte-level read and write counterpart to ChannelEndpoint.
 */
public interface BlockCoder extends CipherCore {

  public void write(byte[] outBuffer, short outOffset);

  public byte read(byte[] inBuffer, short inOffset);
}
