/*
 * An endpoint contract over the session state: it writes from a buffer at an offset and reads one
 * byte back.
 */
package app.crypto;

public interface ChannelEndpoint extends SessionState2 {

  public void write(byte[] inBuffer, short inOffset);

  public byte read(byte[] outBuffer, short outOffset);
}
