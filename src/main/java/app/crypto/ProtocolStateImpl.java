package app.crypto;

import ec.a_2;
import ec.b_2;
import ec.c_2;

import java.security.SecureRandom;

import lc.g0_2;

import org.bouncycastle.crypto.e_2;
import org.bouncycastle.crypto.h_2;
import org.bouncycastle.crypto.o_2;

public class ProtocolStateImpl extends CipherBase implements ChannelEndpoint, BlockCoder {

  public StateCipher cipher;

  /**
   * Type codes 1/13, 2/14 and 3/15 share a StateCipher mode; any other code leaves cipher null and
   * later calls throw.
   */
  public ProtocolStateImpl(byte protocolType, short size) {
    keySize = size;
    type = protocolType;
    switch(protocolType) {
      case 1:
      case 13:
        cipher = new StateCipher((byte) 1);
        break;
      case 2:
      case 14:
        cipher = new StateCipher((byte) 2);
        break;
      case 3:
      case 15:
        cipher = new StateCipher((byte) 0);
        break;
    }
  }

  @Override
  public void write(byte[] outBuffer, short outOffset) {
    // Writes keySize / 8 bytes, so a 128-bit size touches 16 bytes from outOffset.
    cipher.process(outBuffer, outOffset, (short) (keySize / 8));
  }

  /**
   * Raises error 2 before an engine exists; types 1 to 3 pick the engine by key size, and unlisted
   * sizes return null.
   */
  public e_2 createEngine() {
    if (!cipher.isInitialized()) {
      ErrorSignal.fail((short) 2);
    }
    e_2 engine = null;
    switch(type) {
      case 1:
      case 2:
      case 3:
        if (keySize == 64) {
          engine = new b_2();
        }
        if (keySize == 128 || keySize == 192) {
          engine = new c_2();
        }
        break;
      case 13:
      case 14:
      case 15:
        engine = new a_2();
        break;
    }
    return engine;
  }

  @Override
  public void reset() {
    cipher.clear();
  }

  @Override
  public byte read(byte[] inBuffer, short inOffset) {
    return (byte) cipher.processByte(inBuffer, inOffset);
  }

  public void update(byte[] inBuffer, short inOffset, short inLength) {
    cipher.process(inBuffer, inOffset, inLength);
  }

  @Override
  public o_2 createParams(SecureRandom keyRandom) {
    return null;
  }

  @Override
  public boolean isReady() {
    return cipher.isInitialized();
  }

  @Override
  public h_2 getParams() {
    // Key material is only exposed once the cipher is initialized.
    if (!cipher.isInitialized()) ErrorSignal.fail((short) 2);
    return new g0_2(cipher.getKey((byte) 1));
  }

  @Override
  public void setParams(h_2 keyParams) {
    // Throws ClassCastException unless keyParams is a g0_2.
    cipher.setKey(((g0_2) keyParams).a());
  }
}
