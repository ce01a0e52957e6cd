/*
 * Encrypts and decrypts messages with a key that is fetched again from the CbcCipherBase on every
 * call, passes them through CipherHelper with a random 16-byte IV, and zeroes each key array after
 * use. Attribute lookup, the connection check and disconnect are fixed: no attribute value, never
 * connected, and nothing to close. Public static integers are recomputed in the initializer, in
 * the attribute lookup and in encryption, and no returned value depends on them.
 */
package app.crypto;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Arrays;

public class CryptoChannel extends CredentialBlob {

    public static int m = 2;
    public static int r = 0;
    public static int s = 47;
    public static int a = 1;
    private static final Logger logger;

    static {
        final Logger c = LoggerFactory.getLogger(CryptoChannel.class);

        // Counter bookkeeping
        final int y = (s * (a + s)) % m;
        // With the initial values, 47 * (1 + 47) = 2256 and 2256 % 2 = 0, so this branch is
        // skipped and s and a stay at 47 and 1.
        if (y != 0) {
            s = fixedValueNinetyFive();
            a = 28;
        }

        logger = c;
    }

    public static int fixedValueTwo() {
        return 2;
    }

    public static int fixedValueOne() {
        return 1;
    }

    public static int fixedValueNinetyFive() {
        return 95;
    }

    private final CbcCipherBase keyProvider;

    public CryptoChannel(final CbcCipherBase keyProvider) {
        this.keyProvider = keyProvider;
    }

    @Override
    public String readSecureAttribute(final String name) {

        // Counter bookkeeping
        final int y = (a + s) * s % fixedValueTwo();
        // With s = 47 and a = 1, (1 + 47) * 47 % 2 = 0, which equals r = 0, so nothing changes,
        // and null comes back for any name.
        if (y != r) {
            s = fixedValueNinetyFive();
            r = 87;
        }

        return null;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public void disconnect() {
    }

    @Override
    public EncryptedMessage encrypt(final byte[] message, final String attribute) {
        final byte[] key = keyProvider.createKey();

        // A key equal to CbcCipherBase.WEAK_KEY is rejected with a SecurityException before any
        // encryption takes place.
        if (!Arrays.equals(CbcCipherBase.WEAK_KEY, key)) {

            // Counter bookkeeping
            final int y = (s * (a + s)) % m;
            if (y != r) {
                s = fixedValueNinetyFive();
                r = fixedValueNinetyFive();
            }

            // Each message gets a fresh random IV, so equal plaintexts give different ciphertexts,
            // and the IV travels with the ciphertext so that decrypt can use it.
            final byte[] iv = CipherHelper.randomBytes(16);
            final byte[] cipherText = CipherHelper.encrypt(message, key, iv);
            // The key array is wiped as soon as the ciphertext exists, and the third
            // EncryptedMessage argument stays null.
            Arrays.fill(key, (byte) 0);
            return new EncryptedMessage(cipherText, iv, null);
        } else {

            throw new SecurityException(StringDecoder.decode("",
                    (char) (CharCodesQuaternary.value() ^ 0x286f935d),
                    (char) (CharCodesTertiary.value() ^ 0x10713c41)));
        }
    }

    @Override
    public byte[] decrypt(final EncryptedMessage encryptedMessage) {
        final byte[] key = keyProvider.createKey();
        // Decryption needs the IV that encrypt stored in the message, and the key array is wiped
        // once the plaintext is produced.
        final byte[] result = CipherHelper.decrypt(encryptedMessage.getCiphertext(), key,
                encryptedMessage.getIv());
        Arrays.fill(key, (byte) 0);
        return result;
    }

}
