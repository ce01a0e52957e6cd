package app.crypto;

/**
 * Adds block and value access on top of the ChannelLink key contract.
 */
public interface ChannelCipher extends ChannelLink {

  public void writeBlock(byte[] data, short offset, short len);

  public short readValue(byte[] data, short offset);

  public short readShort(byte[] data, short offset);

  public void writeValue(byte[] data, short offset, short len);

}
