/*
 * A cipher contract on a channel link: update calls take a data range, and final calls take a
 * buffer offset and return a short.
 */
package app.crypto;

public interface ChannelCipher extends ChannelLink {

  public void encryptUpdate(byte[] data, short offset, short len);

  public short encryptFinal(byte[] data, short offset);

  public short decryptFinal(byte[] data, short offset);

  public void decryptUpdate(byte[] data, short offset, short len);

}
