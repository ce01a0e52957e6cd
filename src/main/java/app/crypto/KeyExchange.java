package app.crypto;

import fc.a_2;
import fc.b_2;
import fc.d_2;

import java.security.SecureRandom;

import org.bouncycastle.crypto.c_2;
import org.bouncycastle.crypto.o_2;

public final class KeyExchange {
  public o_2 keyParams;
  public c_2 engine;
  public SecureRandom random;
  public byte type;
  public short keySize;
  public ChannelLink ownKey;
  public CipherHandle peerKey;

  public KeyExchange(byte keyExchangeType, short size) {
    random = new SecureRandom();
    type = keyExchangeType;
    keySize = size;
    initHandles();
  }

  /**
   * At least one handle is required, and each given handle must be a KeyHandle; the peer handle's
   * type code wins when both are given.
   */
  public KeyExchange(ChannelLink ownKeyHandle, CipherHandle peerKeyHandle) {
    random = new SecureRandom();
    if (ownKeyHandle == null && peerKeyHandle == null)
      ErrorSignal.raise((short) 1);
    if (ownKeyHandle != null && !(ownKeyHandle instanceof KeyHandle))
      ErrorSignal.raise((short) 1);
    ownKey = ownKeyHandle;
    if (ownKeyHandle != null) mapType(ownKeyHandle.typeCode());
    if (peerKeyHandle != null && !(peerKeyHandle instanceof KeyHandle))
      ErrorSignal.raise((short) 1);
    peerKey = peerKeyHandle;
    if (peerKeyHandle != null) mapType(peerKeyHandle.typeCode());
  }

  // maps a key handle's type code to the key exchange type
  private void mapType(byte typeCode) {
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
    // Parameters supplied by the own key take precedence over generated ones.
    if (ownKey != null) {
      keyParams = ((CipherBase) ownKey).createParams(random);
    }
    switch(type) {
      case 1:
      case 2:
        if (keyParams == null)
          keyParams = RsaKeyExchange.generateRsa(keySize, random);
        engine = new d_2();
        break;
      case 3:
        // Type 3 sizes must be multiples of 64 from 512 to 1024, for example 768.
        if (keySize < 512 || keySize > 1024 || keySize % 64 != 0)
          ErrorSignal.raise((short) 1);
        if (keyParams == null)
          keyParams = ChannelBase2.createKeys(keySize, random);
        engine = new a_2();
        break;
      case 4:
      case 5:
        if (keyParams == null)
          keyParams = KeyGenerator.createKeys(type, keySize, random);
        engine = new b_2();
        break;
      default:
        ErrorSignal.raise((short) 3);
    }
    // Runs for every accepted type; the default branch raises error 3 first.
    engine.a(keyParams);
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
        ErrorSignal.raise((short) 3);
    }
    if (ownKey != null && keySize == 0) keySize = ownKey.getKeySize();
    if (ownKey == null)
      ownKey = (ChannelLink) CipherFactory.make(ownHandle, keySize, false);
    if (peerKey == null)
      peerKey = (CipherHandle) CipherFactory.make(peerHandle, keySize, false);
  }

  /**
   * Keys are built before handles so generated parameters exist; then both handles receive the
   * engine's key pair.
   */
  public final void generate() {
    buildKeys();
    initHandles();
    org.bouncycastle.crypto.b_2 bcParams = engine.b();
    ((KeyHandle) ownKey).setValue(bcParams.b());
    ((KeyHandle) peerKey).setValue(bcParams.a());
  }

  public ChannelLink getOwnKey() {
    return ownKey;
  }

  public CipherHandle getPeerKey() {
    return peerKey;
  }
}
