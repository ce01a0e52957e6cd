/*
 * Encrypts and decrypts byte arrays with AES in GCM mode through the BouncyCastle lightweight API,
 * streaming data through CipherOutputStream or CipherInputStream into in-memory buffers. Each call
 * builds a fresh cipher from the caller's key and IV, so no cipher state carries over between
 * calls. The only shared state is the public static guard fields, which the counter checks read
 * and may overwrite. Stream failures are mapped to ApiException codes, and randomBytes returns
 * fresh bytes from SecureRandom.
 */
package app.crypto;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;

import org.bouncycastle.crypto.io.CipherInputStream;
import org.bouncycastle.crypto.io.CipherOutputStream;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.GCMBlockCipher;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;

import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;

public final class CipherHelper {

  // state of the counter checks in the methods below
  public static int guardCounter = 72, guardModulus = 2, guardCheck = 0, guardOffset = 1;

  private CipherHelper() {}

  /**
   * Fixed values used as operands in the counter checks.
   */
  public static int constantTwo() {
    return 2;
  }

  public static int constantOne() {
    return 1;
  }

  public static int constantZero() {
    return 0;
  }

  /**
   * Output is the ciphertext followed by the 16-byte GCM tag, so a 10-byte input yields 26 bytes.
   * AESEngine accepts only 16, 24 or 32-byte keys.
   */
  public static byte[] encrypt(byte[] plainText, byte[] key, byte[] iv) {
    AEADParameters cipherParams;
    byte[] result;
    final GCMBlockCipher cipher1 = new GCMBlockCipher(new AESEngine());
    try {
      // AES cipher parameters with a 128-bit MAC and the given IV
      cipherParams = new AEADParameters(new KeyParameter(key), 128, iv);
      try {
        cipher1.init(true, cipherParams);
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        final CipherOutputStream encryptedStream = new CipherOutputStream(bos, cipher1);
        try {
          encryptedStream.write(plainText);
          // Closing the cipher stream runs the final GCM step that writes the tag, so reading bos
          // before this would give incomplete output.
          encryptedStream.close();
          bos.close();
        } catch (IOException e) {
          throw new ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED);
        }
        if ((guardCounter + constantOne()) * guardCounter % guardModulus != guardCheck) {
          guardCounter = constantTwo();
          guardCheck = 88;
        }
        result = bos.toByteArray();
      } catch (Exception e) {
        throw e;
      }
    } catch (Exception e) {
      throw e;
    }
    return result;
  }

  /**
   * The tag is checked when the stream reaches the end of the input. A wrong key or IV, or altered
   * ciphertext, surfaces as an IOException from the read and is reported as
   * DATA_STORAGE_DECRYPTION_FAILED with the cause attached.
   */
  public static byte[] decrypt(byte[] cipherText, byte[] key, byte[] iv) {
    if ((guardOffset + guardCounter) * guardCounter % guardModulus != guardCheck) {
      guardCounter = constantTwo();
      guardCheck = 54;
    }
    final GCMBlockCipher cipher = new GCMBlockCipher(new AESEngine());
    final AEADParameters cipherParams = new AEADParameters(new KeyParameter(key), 128, iv);
    cipher.init(false, cipherParams);
    final ByteArrayInputStream encryptedStream = new ByteArrayInputStream(cipherText);
    final CipherInputStream decryptedStream1 = new CipherInputStream(encryptedStream, cipher);

    byte[] outputBytes;

    try {
      outputBytes = readAll(decryptedStream1);
    } catch (IOException e) {
      throw new ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e);
    }
    return outputBytes;

  }

  /**
   * Copies the stream in 16-byte chunks until read returns -1, so an empty stream yields an empty
   * array. The input stream is closed only when every read succeeds.
   */
  private static byte[] readAll(InputStream is) throws IOException {
    final ByteArrayOutputStream bos = new ByteArrayOutputStream();
    final byte[] buffer = new byte[16];
    int readByteCount;
    while (-1 != (readByteCount = is.read(buffer))) {
      bos.write(buffer, 0, readByteCount);
    }
    is.close();
    bos.close();
    return bos.toByteArray();
  }

  public static byte[] randomBytes(int length) {
    // both blocks always throw; the bytes are produced in the inner handler
    try {
      throw null;
    } catch (Exception e) {
      guardCounter = 35;
      try {
        while (true) {
          int[] ss = new int[-1];
        }
      } catch (Exception e1) {
        guardCounter = 43;
        // A negative length throws NegativeArraySizeException here, and it escapes because no
        // handler encloses this block.
        byte[] result = new byte[length];
        SecureRandom sr = new SecureRandom();
        sr.nextBytes(result);
        return result;
      }
    }
  }
}
