package app.crypto;

public interface AeadBlockEngine {
  public void setBlockLength(short length);
  public void setRange(short start, short padBackLength, short end);
  public short getStatus();
  /**
   * The read methods return the offset just past the bytes they wrote.
   */
  public short readCounter(byte[] outbutt, short outOff); // returnOffset
  public short readTag(byte[] newTag, short offset); // returnOffset
  public short readIv(byte[] ivBuffer, short offset); // returnOffset
  public short readBlockLength(byte[] Buffer, short offset); // returnOffset
  public short readData(byte[] dataBuffer, short offset); // returnOffset
  public void setCounter(short ctr);
  public void updateBlock(byte[] inBuff, short inOffset, short byteLength);
  public void writeBlock(byte[] inBuff, short inOffset, short byteLength);
  public void writeTag(byte[] tagBuffer, short tagOff, short tagLen);
  public void writeRange(byte[] tagBuff, short tagOff, short updLen);
  
  public void writeFinal(byte[] bx_IN,short shift_OFF,short inputLen);
}
