/*
 * Holds fixed key byte sequences built at class load from hex strings produced by StringDecoder,
 * and wraps them in KeyMaterial instances. The static block creates the three shared instances
 * first. The arrays baseBytes, derivedKey and wrappedKey follow in textual order, so derivedKey
 * can use baseBytes. getDerivedKey chooses between the fixed derivedKey and baseBytes joined with
 * the instance's own bytes, and getWrappedKey returns the fixed wrapped layout. The guard fields
 * feed counter checks whose branches touch only those fields, never a returned value.
 */
package app.crypto;

import com.assaabloy.mobilekeys.common.tools.ArrayUtils;
import com.assaabloy.mobilekeys.common.tools.ByteUtils;
import com.assaabloy.mobilekeys.common.tools.HexUtils;

import org.bouncycastle.util.Arrays;

public class KeyMaterial {

  // state of the counter checks in the methods below
  public static int guardCounter = 37, guardOffset = 1, guardModulus = 2, guardCheck = 0;

  /**
   * Written as two bytes in the middle of derivedKey.
   */
  private static final short MAX_LENGTH = 8000;
  /**
   * Written as the last two bytes of wrappedKey.
   */
  private static final short KEY_LENGTH = 32;

  public static final KeyMaterial primaryKey;
  public static final KeyMaterial secondaryKey;
  public static final KeyMaterial tertiaryKey;

  private final byte keyBytes[];

  static {
    // These instances are built before baseBytes and the arrays below it are set, and they do not
    // read them.
    primaryKey = new KeyMaterial(HexUtils.toBytes(StringDecoder.decode("",
        (char) (CharCodesQuaternary.value() ^ 0x286f93cc),
        (char) (CharCodesTertiary.value() ^ 0x10713c43))));

    secondaryKey = new KeyMaterial(HexUtils.toBytes(StringDecoder.decode("",
        (char) (CharCodesTertiary.value() ^ 0x10713c55),
        (char) (CharCodesPrimary.value() ^ 0x1006edbd),
        (char) (CharCodesQuaternary.value() ^ 0x286f93b4))));
    if ((guardOffset + guardCounter) * guardCounter % guardModulus != guardCheck) {
      guardCounter = constantThirty();
      guardCheck = constantThirty();
    }

    tertiaryKey = new KeyMaterial(HexUtils.toBytes(StringDecoder.decode("",
        (char) (CharCodesQuaternary.value() ^ 0x286f93b7),
        (char) (CharCodesTertiary.value() ^ 0x10713c07),
        (char) (CharCodesPrimary.value() ^ 0x1006ed21))));
  }

  /**
   * Must stay declared before derivedKey, because static fields are initialised in textual order
   * and derivedKey reads this one.
   */
  private static final byte[] baseBytes = HexUtils
      .toBytes(StringDecoder.decode("",
          (char) (CharCodesSecondary.value() ^ 0x94825329),
          (char) (CharCodesQuaternary.value() ^ 0x286f93b5)));

  // baseBytes, the length 8000 as two bytes and a decoded suffix, concatenated
  private static final byte[] derivedKey = Arrays.concatenate(baseBytes, ByteUtils
          .shortToByteArray(MAX_LENGTH),
      HexUtils.toBytes(StringDecoder.decode("",
          (char) (CharCodesTertiary.value() ^ 0x10713c74),
          (char) (CharCodesSecondary.value() ^ 0x948253dc),
          (char) (CharCodesSecondary.value() ^ 0x9482534a))));

  private static final byte[] wrappedKey = Arrays.concatenate(
      HexUtils.toBytes(StringDecoder.decode("",
          (char) (CharCodesPrimary.value() ^ 0x1006ed74),
          (char) (CharCodesTertiary.value() ^ 0x10713cd8),
          (char) (CharCodesSecondary.value() ^ 0x9482534a))), ByteUtils
          .shortToByteArray(KEY_LENGTH));

  /**
   * Stores the result of ArrayUtils.copy rather than the argument itself.
   */
  public KeyMaterial(byte[] keyBytes) {
    this.keyBytes = ArrayUtils.copy(keyBytes);
  }

  public static KeyMaterial getTertiaryKey() {
    return tertiaryKey;
  }

  public byte[] getKeyBytes() {
    // the division by zero always throws; the copy is returned from the handler
    try {
      int number = 3;
      while (true) {
        number /= 0;
      }
    } catch (Exception e) {
      guardCounter = 76;
      return ArrayUtils.copy(keyBytes);
    }
  }

  /**
   * With true, the shared derivedKey field itself is returned, so callers must not write into it.
   * With false, a new array of baseBytes followed by this instance's key bytes is built on each
   * call.
   */
  public byte[] getDerivedKey(boolean useAccessTokenKeyForRefresh) {
    if (useAccessTokenKeyForRefresh) {
      return derivedKey;
    } else {
      final byte[] hmacMessage = Arrays.concatenate(baseBytes, getKeyBytes());
      if ((guardOffset + guardCounter) * guardCounter % guardModulus != guardCheck) {
        guardCounter = constantThirty();
        guardCheck = 89;
      }
      return hmacMessage;
    }
  }

  public static int constantThirty() {
    return 30;
  }

  public byte[] getWrappedKey() {
    // Compares against constantZero() instead of guardCheck, so this branch depends only on
    // guardModulus being 2.
    if ((guardOffset + guardCounter) * guardCounter % guardModulus != constantZero()) {
      guardCounter = 97;
      guardCheck = 71;
    }
    // Returns ArrayUtils.copy of the shared array, unlike getDerivedKey(true), which returns the
    // field directly.
    return ArrayUtils.copy(wrappedKey);
  }

  public static int constantZero() {
    return 0;
  }
}
