/*
 * Adds two buffer operations at an offset to the session state contract: writing into a buffer and
 * reading one byte back.
 */
package app.crypto;

public interface BlockCoder extends SessionState2 {

  public void write(byte[] outBuffer, short outOffset);

  public byte read(byte[] inBuffer, short inOffset);
}
