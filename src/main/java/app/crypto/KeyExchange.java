/*
 * Generates an asymmetric key pair with Bouncy Castle and stores its halves in two key handles.
 * Type code 1 or 2 selects RSA, 3 selects DSA, and 4 or 5 selects EC. The type comes from the
 * constructor, or from the handles' type codes through mapType. generate runs buildKeys to choose
 * parameters and a generator, then runs initHandles to create any missing handle. It then puts the
 * public key into the own handle and the private key into the peer handle.
 */
package app.crypto;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.DSAKeyPairGenerator;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator;

import java.security.SecureRandom;

import org.bouncycastle.crypto.AsymmetricCipherKeyPairGenerator;
import org.bouncycastle.crypto.KeyGenerationParameters;

public final class KeyExchange {
  /**
   * When the own handle supplies parameters they are used; otherwise buildKeys builds defaults for
   * the type.
   */
  public KeyGenerationParameters keyParams;
  public AsymmetricCipherKeyPairGenerator engine;
  public SecureRandom random;
  public byte type;
  public short keySize;
  public ChannelLink ownKey;
  public CipherHandle peerKey;

  public KeyExchange(byte keyExchangeType, short size) {
    random = new SecureRandom();
    type = keyExchangeType;
    keySize = size;
    // Both handles already exist when generate runs, so initHandles keeps them.
    initHandles();
  }

  /**
   * At least one handle is required, and each given handle must be a CipherBase; the peer handle's
   * type code wins when both are given.
   */
  public KeyExchange(ChannelLink ownKeyHandle, CipherHandle peerKeyHandle) {
    random = new SecureRandom();
    if (ownKeyHandle == null && peerKeyHandle == null)
      ErrorSignal.fail((short) 1);
    if (ownKeyHandle != null && !(ownKeyHandle instanceof CipherBase))
      ErrorSignal.fail((short) 1);
    // This constructor leaves keySize at 0; initHandles later copies it from the own handle's
    // length.
    ownKey = ownKeyHandle;
    if (ownKeyHandle != null) mapType(ownKeyHandle.getMode());
    if (peerKeyHandle != null && !(peerKeyHandle instanceof CipherBase))
      ErrorSignal.fail((short) 1);
    peerKey = peerKeyHandle;
    if (peerKeyHandle != null) mapType(peerKeyHandle.getMode());
  }

  // maps a key handle's type code to the key exchange type
  private void mapType(byte typeCode) {
    // A code outside 4-12 leaves type unchanged. If neither handle maps, type stays 0 and generate
    // fails with code 3.
    switch(typeCode) {
      case 4:
      case 5:
        type = 1;
        break;
      case 6:
        type = 2;
        break;
      case 7:
      case 8:
        type = 3;
        break;
      case 9:
      case 10:
        type = 4;
        break;
      case 11:
      case 12:
        type = 5;
        break;
    }
  }

  private void buildKeys() {
    // The own handle's createParams takes precedence; a null result falls through to the default
    // for the type below.
    if (ownKey != null) {
      keyParams = ((CipherBase) ownKey).createParams(random);
    }
    switch(type) {
      case 1:
      case 2:
        if (keyParams == null)
          keyParams = RsaKeyExchange.newKeyGenerator(keySize, random);
        engine = new RSAKeyPairGenerator();
        break;
      case 3:
        // DSA sizes must be multiples of 64 from 512 to 1024. For example, 768 passes, but 800
        // fails because 800 % 64 = 32. The check runs even when keyParams came from the own
        // handle.
        if (keySize < 512 || keySize > 1024 || keySize % 64 != 0)
          ErrorSignal.fail((short) 1);
        if (keyParams == null)
          keyParams = ChannelBase2.createKeys(keySize, random);
        engine = new DSAKeyPairGenerator();
        break;
      case 4:
      case 5:
        if (keyParams == null)
          keyParams = KeyGenerator.createKeys(type, keySize, random);
        engine = new ECKeyPairGenerator();
        break;
      default:
        // Any type outside 1-5 fails with code 3.
        ErrorSignal.fail((short) 3);
    }
    // The generator is initialised with whichever parameters were chosen above.
    engine.init(keyParams);
  }

  // picks the handle types for the own and the peer key from the key exchange type
  private void initHandles() {
    byte ownHandle = 0;
    byte peerHandle = 0;
    switch(type) {
      case 1:
        ownHandle = 4;
        peerHandle = 5;
        break;
      case 2:
        ownHandle = 4;
        peerHandle = 6;
        break;
      case 3:
        ownHandle = 7;
        peerHandle = 8;
        break;
      case 4:
        ownHandle = 9;
        peerHandle = 10;
        break;
      case 5:
        ownHandle = 11;
        peerHandle = 12;
        break;
      default:
        // Any type outside 1-5 fails with code 3 before a handle is created.
        ErrorSignal.fail((short) 3);
    }
    if (ownKey != null && keySize == 0) keySize = ownKey.getLength();
    // Only missing handles are created, so handles that were passed in or created earlier are
    // kept. For example, type 3 creates handle codes 7 and 8.
    if (ownKey == null)
      ownKey = (ChannelLink) CipherFactory.make(ownHandle, keySize, false);
    if (peerKey == null)
      peerKey = (CipherHandle) CipherFactory.make(peerHandle, keySize, false);
  }

  public final void generate() {
    // The order matters. buildKeys sets engine and may read the own handle's parameters.
    // initHandles then makes sure both handles exist before they receive keys.
    buildKeys();
    initHandles();
    // Both casts below require the handles to be CipherBase instances.
    AsymmetricCipherKeyPair bcParams = engine.generateKeyPair();
    ((CipherBase) ownKey).setParams(bcParams.getPublic());
    ((CipherBase) peerKey).setParams(bcParams.getPrivate());
  }

  public ChannelLink getOwnKey() {
    return ownKey;
  }

  public CipherHandle getPeerKey() {
    return peerKey;
  }
}
