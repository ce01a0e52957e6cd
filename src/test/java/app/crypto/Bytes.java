package app.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.util.encoders.Hex;

/** Helpers shared by the app.crypto tests: hex, expected error codes, a JCA reference for AES-CBC-CS1. */
final class Bytes {
    private Bytes() {
    }

    static byte[] hex(String s) {
        return Hex.decode(s.replace(" ", ""));
    }

    static String hex(byte[] b) {
        return Hex.toHexString(b);
    }

    static byte[] seq(int n) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) b[i] = (byte) (i + 1);
        return b;
    }

    /** Runs r and expects a ChannelException (ErrorSignal, ErrorReporter, ...) with the given code. */
    static void assertCode(int code, Runnable r) {
        try {
            r.run();
            fail("expected error code " + code);
        } catch (ChannelException e) {
            assertEquals(code, e.getCode());
        }
    }

    /** AES-CBC with zero key and IV over the zero-padded data, penultimate block cut (ciphertext stealing, CS1). */
    static byte[] aesCbcCs1(byte[] data) throws Exception {
        int r = data.length % 16;
        Cipher c = Cipher.getInstance("AES/CBC/NoPadding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(new byte[16], "AES"), new IvParameterSpec(new byte[16]));
        byte[] ct = c.doFinal(Arrays.copyOf(data, (data.length + 15) / 16 * 16));
        if (r == 0) return ct;
        byte[] out = Arrays.copyOf(ct, data.length);
        System.arraycopy(ct, ct.length - 16, out, data.length - 16, 16);
        return out;
    }
}
