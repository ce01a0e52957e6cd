/*
 * A symmetric key handle that keeps its key bytes in a FieldElement and turns them into Bouncy
 * Castle key parameters and block ciphers. Types 1-3 choose DES or triple DES by key size, and
 * types 13-15 choose AES. Key bytes come in through setParams or update and go out through write,
 * getParams or read. createEngine and getParams fail with code 2 until the element reports that a
 * key is set.
 */
package app.crypto;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.engines.DESEngine;
import org.bouncycastle.crypto.engines.DESedeEngine;

import java.security.SecureRandom;

import org.bouncycastle.crypto.params.KeyParameter;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.KeyGenerationParameters;

public class ProtocolStateImpl extends CipherBase implements ChannelEndpoint, BlockCoder {

  public FieldElement cipher;

  public ProtocolStateImpl(byte protocolType, short size) {
    keySize = size;
    type = protocolType;
    // All six listed types build the same kind of element; any other type leaves cipher
    // unassigned.
    switch(protocolType) {
      case 1:
      case 13:
        cipher = new FieldElement();
        break;
      case 2:
      case 14:
        cipher = new FieldElement();
        break;
      case 3:
      case 15:
        cipher = new FieldElement();
        break;
    }
  }

  @Override
  public void write(byte[] outBuffer, short outOffset) {
    // The byte count is derived from the bit size, so a 192-bit key passes 24.
    cipher.writeTo(outBuffer, outOffset, (short) (keySize / 8));
  }

  public BlockCipher createEngine() {
    if (!cipher.isSet()) {
      ErrorSignal.fail((short) 2);
    }
    BlockCipher engine = null;
    switch(type) {
      case 1:
      case 2:
      case 3:
        // A 64-bit key picks single DES, and 128 or 192 bits picks triple DES; any other size
        // returns null.
        if (keySize == 64) {
          engine = new DESEngine();
        }
        if (keySize == 128 || keySize == 192) {
          engine = new DESedeEngine();
        }
        break;
      case 13:
      case 14:
      case 15:
        // The AES types do not consult keySize here.
        engine = new AESEngine();
        break;
    }
    return engine;
  }

  @Override
  public void reset() {
    cipher.reset();
  }

  @Override
  public byte read(byte[] inBuffer, short inOffset) {
    // The int from readFrom is narrowed to its low byte.
    return (byte) cipher.readFrom(inBuffer, inOffset);
  }

  public void update(byte[] inBuffer, short inOffset, short inLength) {
    // Passes the caller's range to the same element call that write uses with a derived length.
    cipher.writeTo(inBuffer, inOffset, inLength);
  }

  @Override
  public KeyGenerationParameters createParams(SecureRandom keyRandom) {
    // Returning null makes KeyExchange.buildKeys fall back to its per-type defaults when this
    // handle is the own key.
    return null;
  }

  @Override
  public boolean isReady() {
    return cipher.isSet();
  }

  @Override
  public CipherParameters getParams() {
    if (!cipher.isSet()) ErrorSignal.fail((short) 2);
    // Wraps the stored key bytes for use with an engine from createEngine.
    return new KeyParameter(cipher.getBytes());
  }

  @Override
  public void setParams(CipherParameters keyParams) {
    // Throws ClassCastException unless keyParams is a KeyParameter.
    cipher.setBytes(((KeyParameter) keyParams).getKey());
  }
}
