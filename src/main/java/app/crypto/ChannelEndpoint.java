package app.crypto;

/**
 * Single-byte read and a buffer write, inherited through CipherCore.
 */
public interface ChannelEndpoint extends CipherCore {

  public void write(byte[] inBuffer, short inOffset);

  public byte read(byte[] outBuffer, short outOffset);
}
