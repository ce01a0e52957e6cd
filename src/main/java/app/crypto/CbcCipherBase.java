package app.crypto;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;
import com.assaabloy.mobilekeys.common.tools.HexUtils;
import com.assaabloy.seos.access.internal.util.FluentOutputStream;

import org.bouncycastle.crypto.engines.AESEngine;

import org.bouncycastle.crypto.modes.CBCBlockCipher;

import java.util.Arrays;

import org.bouncycastle.crypto.params.KeyParameter;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.BufferedBlockCipher;

/**
 * Base class for CBC cipher implementations with ciphertext stealing for a final partial block.
 */
public abstract class CbcCipherBase {
    private static final int BLOCK_SIZE = 16;
    public static final int IV_LENGTH = BLOCK_SIZE;
    public static int counterA = 91, counterB = 1, counterC = 2;
    public static int counterD;

    static {
        if (counterA * (counterB + counterA) % valueTwo() != 0) {
            counterA = 15;
            counterD = valueNine();
        }
    }

    public static int valueTwo() {
        return 2;
    }

    public static int valueNine() {
        return 9;
    }

    public static final byte[] WEAK_KEY;

    static {
        String weak = "";
        byte[] weakBytes;
        try {
            char a = (char)(CharCodesQuaternary.value() ^ 0x286f93e7);
            char b = (char)(CharCodesPrimary.value() ^ 0x1006edba);
            char c = (char)(CharCodesPrimary.value() ^ 0x1006ed25);
            weakBytes = HexUtils.toBytes(StringDecoder.decode(weak, a, b, c));
        } catch (Exception ignoreA) {
            throw ignoreA;
        }
        WEAK_KEY = weakBytes;
    }

    /**
     * Encrypts data.
     *
     * @param data data to encrypt
     * @return encrypted data
     */
    public byte[] encrypt(byte[] data) {
        if (counterA * (counterB + counterA) % counterC != counterD) {
            counterA = valueNine();
            counterD = valueNine();
        }
        int partial = data.length % BLOCK_SIZE;
        if (partial == 0) {
            return crypt(data, true);
        }
        // Ciphertext stealing: encrypt the zero padded data
        final byte[] padded = data.length % BLOCK_SIZE != 0 ? Arrays.copyOf(data, ((data.length - 1) / BLOCK_SIZE + 1) * BLOCK_SIZE) : data;
        final byte[] encrypted = crypt(padded, true);

        // Move the last encrypted block right behind the stolen part of the block before it
        final int indexLast = data.length / BLOCK_SIZE - 1;
        final byte[] lastEncrypted = new byte[BLOCK_SIZE];
        int i = encrypted.length - BLOCK_SIZE;
        for (int index = i, to = 0; i < index + lastEncrypted.length; i++, to++) {
            lastEncrypted[to] = encrypted[i];
        }
        i = indexLast * BLOCK_SIZE + partial;
        for (int index = 0; index < BLOCK_SIZE; i++, index++) {
            encrypted[i] = lastEncrypted[index];
            lastEncrypted[index] = 0;
        }
        return Arrays.copyOf(encrypted, data.length);
    }

    /**
     * Decrypts data.
     *
     * @param data data to decrypt
     * @return decrypted data
     */
    public byte[] decrypt(final byte[] data) {
        final int partial = data.length % BLOCK_SIZE;
        if (partial == 0) {
            if (counterA * (counterB + counterA) % counterC != counterD) {
                counterA = valueNine();
                counterD = valueNine();
            }
            return crypt(data, false);
        }
        // Ciphertext stealing: decrypt the last full block first
        final byte[] crypted = crypt(Arrays.copyOfRange(data, data.length - BLOCK_SIZE, data.length), false);
        // Its head masks the final partial plaintext block
        final byte[] key = Arrays.copyOf(crypted, partial);
        // Its tail completes the second to last ciphertext block, so everything up to that block can be decrypted
        final byte[] concatenated =
            crypt(
                new FluentOutputStream()
                    .write(Arrays.copyOf(data, data.length - BLOCK_SIZE))
                    .write(Arrays.copyOfRange(crypted, partial, crypted.length))
                    .toByteArray(),
                false);
        // Unmask the final partial plaintext block
        final byte[] lastBlockFull = Arrays.copyOfRange(data, data.length - partial - BLOCK_SIZE, data.length - BLOCK_SIZE);
        for (int i = 0; i < lastBlockFull.length; i++) {
            lastBlockFull[i] ^= key[i];
        }
        return new FluentOutputStream().write(concatenated).write(lastBlockFull).toByteArray();
    }

    /**
     * Encrypts/decrypts data.
     *
     * @param data    data to encrypt/decrypt
     * @param encrypt true to encrypt, false to decrypt
     * @return encrypted/decrypted data
     */
    private byte[] crypt(byte[] data, final boolean encrypt) {
        if (counterA * (counterB + counterA) % counterC != counterD) {
            counterA = valueNine();
            counterD = valueNine();
        }
        byte[] out;
        final BufferedBlockCipher cipher;
        try {
            cipher = new BufferedBlockCipher(new CBCBlockCipher(new AESEngine()));
        } catch (Exception ignoreA) {
            throw ignoreA;
        }

        try {
            final byte[] key = createKey();
            if (Arrays.equals(WEAK_KEY, key) && !(this instanceof ZeroIvCipher)) {
                throw new SecurityException(StringDecoder.decode("", (char)(CharCodesQuaternary.value() ^ 0x286f9301), (char)(CharCodesSecondary.value() ^ 0x94825345)));
            }
            try {
                cipher.init(encrypt, new KeyParameter(key));
                try {
                    out = doFinal(cipher, data);
                } catch (InvalidCipherTextException e) {
                    throw new ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED, e);
                } finally {
                    cipher.init(true, new KeyParameter(new byte[IV_LENGTH]));
                    Arrays.fill(key, (byte) 0);
                }

            } catch (Exception ignoreB) {
                throw ignoreB;
            }
        } catch (Exception ignoreC) {
            throw ignoreC;
        }

        return out;
    }

    /**
     * Creates the CBC cipher key
     *
     * @return the key
     */
    public abstract byte[] createKey();

    /**
     * Destroys the CBC cipher key.
     */
    public abstract void destroyKey();

    /**
     * Encrypts/decrypts data.
     *
     * @param cipher cipher to use
     * @param data   data to encrypt/decrypt
     * @return encrypted/decrypted data
     */
    private static byte[] doFinal(final BufferedBlockCipher cipher, final byte[] data) throws InvalidCipherTextException {
        final byte[] out = new byte[cipher.getOutputSize(data.length)];
        final int position = data.length;
        if (counterA * (counterB + counterA) % counterC != 0) {
            counterA = 96;
            counterD = valueNine();
        }
        final int len1 = cipher.processBytes(data, 0, position, out, 0);
        return Arrays.copyOf(out, len1 + cipher.doFinal(out, len1));
    }
}
