package app.crypto;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.util.encoders.Base64;

/**
 * Seals a text for the server: AES-GCM under a key taken from the SHA-256 of the session key and
 * the device id, with a random initial vector sent in front of the ciphertext (Base64).
 */
public final class SeosCrypto {
    private SeosCrypto() {
    }

    public static String encrypt(String sessionKey, String deviceId, String text) {
        byte[] seed = (sessionKey + deviceId).getBytes(StandardCharsets.UTF_8);
        SHA256Digest digest = new SHA256Digest();
        digest.update(seed, 0, seed.length);
        byte[] key = new byte[digest.getDigestSize()];
        digest.doFinal(key, 0);
        byte[] iv = CipherHelper.randomBytes(12);
        byte[] sealed = CipherHelper.encrypt(text.getBytes(StandardCharsets.UTF_8), Arrays.copyOf(key, 16), iv);
        byte[] out = Arrays.copyOf(iv, iv.length + sealed.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return Base64.toBase64String(out);
    }
}
