package app.crypto;

import static app.crypto.Bytes.seq;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** Storing a credential: CryptoChannel (AES-GCM), ZeroIvCipher (AES-CBC with ciphertext stealing), the key refusals. */
public class StorageCryptoTest {

    /** A key provider that hands out an empty key, the value WEAK_KEY has while its hidden hex is not decoded. */
    private static class EmptyKey extends CbcCipherBase {
        @Override
        public byte[] createKey() {
            return new byte[0];
        }

        @Override
        public void destroyKey() {
        }
    }

    @Test
    public void cryptoChannelSealsWithAesGcmAndOpens() throws Exception {
        CryptoChannel channel = new CryptoChannel(new ZeroIvCipher());
        byte[] msg = "credential".getBytes();
        EncryptedMessage sealed = channel.encrypt(msg, null);
        assertEquals(16, sealed.getIv().length);
        Cipher gcm = Cipher.getInstance("AES/GCM/NoPadding");
        gcm.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(new byte[16], "AES"), new GCMParameterSpec(128, sealed.getIv()));
        assertArrayEquals(gcm.doFinal(msg), sealed.getCiphertext());
        assertArrayEquals(msg, channel.decrypt(sealed));
        assertNotEquals(Arrays.toString(sealed.getIv()), Arrays.toString(channel.encrypt(msg, null).getIv()));
    }

    @Test
    public void cryptoChannelWrapsAndExportsChunks() {
        CryptoChannel channel = new CryptoChannel(new ZeroIvCipher());
        byte[][] chunks = {seq(3), new byte[0], seq(40)};
        byte[][] back = channel.exportChunks(channel.wrapChunks(chunks, "alias"));
        assertEquals(3, back.length);
        for (int i = 0; i < 3; i++) assertArrayEquals(chunks[i], back[i]);
    }

    @Test
    public void tamperedCiphertextIsRefused() {
        CryptoChannel channel = new CryptoChannel(new ZeroIvCipher());
        EncryptedMessage sealed = channel.wrapChunks(new byte[][]{seq(8)}, "alias");
        byte[] ct = sealed.getCiphertext();
        ct[0] ^= 1;
        try {
            channel.exportChunks(new EncryptedMessage(ct, sealed.getIv(), null));
            fail();
        } catch (ApiException e) {
            assertEquals(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e.code);
        }
    }

    @Test
    public void zeroIvCipherIsAesCbcWithCiphertextStealing() throws Exception {
        ZeroIvCipher cipher = new ZeroIvCipher();
        for (int len : new int[]{32, 40, 17}) {
            byte[] plain = seq(len);
            byte[] ct = cipher.encrypt(plain);
            assertArrayEquals("length " + len, Bytes.aesCbcCs1(plain), ct);
            assertArrayEquals("length " + len, plain, cipher.decrypt(ct));
        }
    }

    @Test
    public void knownAndWeakKeysAreRefused() {
        try {
            new CryptoChannel(new EmptyKey()).encrypt(seq(4), null);
            fail("known key accepted");
        } catch (SecurityException expected) {
        }
        try {
            new EmptyKey().encrypt(seq(16));
            fail("weak key accepted");
        } catch (SecurityException expected) {
        }
    }
}
