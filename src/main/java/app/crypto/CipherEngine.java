/*
 * An abstract cipher engine with three mode codes and a buffer-to-buffer process step that returns
 * a short. The factory returns a CipherImpl built from the mode alone.
 */
package app.crypto;

public abstract class CipherEngine {
  public static final byte MODE_1 = 1;
  public static final byte MODE_2 = 2;
  public static final byte MODE_3 = 3;

  public static final CipherEngine create(byte mode, boolean includeIv) {
    return new CipherImpl(mode);
  }

  public abstract byte getMode();

  public abstract void setHandle(CipherHandle handle);

  public abstract short process(byte[] src, short srcOff, short srcLen, byte[] dst, short dstOff);
}
