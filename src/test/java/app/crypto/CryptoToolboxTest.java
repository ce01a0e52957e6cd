package app.crypto;

import static app.crypto.Bytes.assertCode;
import static app.crypto.Bytes.hex;
import static app.crypto.Bytes.seq;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.assaabloy.mobilekeys.api.tsm.SetupAkeKey;

import java.math.BigInteger;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.junit.Test;

/** The Java-Card-style crypto toolbox: ciphers, key pairs, digests, CRC, random, TLV. */
public class CryptoToolboxTest {
    private static final byte[] DES_KEY = hex("133457799BBCDFF1");
    private static final byte[] IV = hex("0001020304050607");

    private static ProtocolStateImpl desKey() {
        ProtocolStateImpl key = (ProtocolStateImpl) CipherFactory.make((byte) 1, (short) 64, false);
        key.write(DES_KEY, (short) 0);
        return key;
    }

    private static ProtocolStateImpl aesKey() {
        ProtocolStateImpl key = (ProtocolStateImpl) CipherFactory.make((byte) 13, (short) 128, false);
        key.write(new byte[16], (short) 0);
        return key;
    }

    private static BlockCipher aes(boolean encrypt) {
        BlockCipher c = BlockCipher.create((byte) 13, false);
        c.start(aesKey(), encrypt ? (byte) 2 : (byte) 1);
        return c;
    }

    private static byte[] des(byte type, boolean encrypt, byte[] in) {
        BlockCipher c = BlockCipher.create(type, false);
        if (type <= 4) c.start(desKey(), encrypt ? (byte) 2 : (byte) 1, IV, (short) 0, (short) 8);
        else c.start(desKey(), encrypt ? (byte) 2 : (byte) 1);
        byte[] out = new byte[32];
        short n = c.update(in, (short) 0, (short) 5, out, (short) 0);
        n += c.finish(in, (short) 5, (short) (in.length - 5), out, n);
        return Arrays.copyOf(out, n);
    }

    private static byte[] rsa(byte type, SessionState2 key, boolean encrypt, byte[] in) {
        BlockCipher c = BlockCipher.create(type, false);
        c.start(key, encrypt ? (byte) 2 : (byte) 1);
        byte[] out = new byte[64];
        return Arrays.copyOf(out, c.finish(in, (short) 0, (short) in.length, out, (short) 0));
    }

    @Test
    public void desCipherTypesOneToEightMatchJcaAndRoundTrip() throws Exception {
        byte[] msg = "thirteen byte".getBytes();
        for (byte type = 1; type <= 8; type++) {
            int padding = (type - 1) % 4; // none, zero bytes, ISO 7816-4, PKCS#7
            byte[] in = padding == 0 ? Arrays.copyOf(msg, 16) : msg;
            byte[] padded = Arrays.copyOf(in, 16);
            if (padding == 2) padded[13] = (byte) 0x80;
            if (padding == 3) Arrays.fill(padded, 13, 16, (byte) 3);
            Cipher jca = Cipher.getInstance(type <= 4 ? "DES/CBC/NoPadding" : "DES/ECB/NoPadding");
            if (type <= 4) jca.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(DES_KEY, "DES"), new IvParameterSpec(IV));
            else jca.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(DES_KEY, "DES"));
            byte[] expected = jca.doFinal(padded);
            assertArrayEquals("type " + type, expected, des(type, true, in));
            assertArrayEquals("type " + type, in, des(type, false, expected));
        }
    }

    @Test
    public void aesCipherOfAkeKeyMatchesFips197() {
        BlockCipher c = BlockCipher.encrypt(new SetupAkeKey(hex("000102030405060708090a0b0c0d0e0f")));
        byte[] out = new byte[16];
        assertEquals(16, c.finish(hex("00112233445566778899aabbccddeeff"), (short) 0, (short) 16, out, (short) 0));
        assertEquals("69c4e0d86a7b0430d8cdb78070b4c55a", hex(out));
    }

    @Test
    public void keyPairsOfCipherHandlePairRoundTripEveryRsaPadding() {
        byte[] msg = "key exchange".getBytes();
        for (byte kind = 1; kind <= 2; kind++) {
            CipherHandle.Pair pair = new CipherHandle.Pair(kind, (short) 512);
            pair.close();
            RSAKeyParameters pub = (RSAKeyParameters) ((RsaKeyExchange) pair.link()).getParams();
            assertEquals(512, pub.getModulus().bitLength());
            for (byte type : new byte[]{10, 11, 12, 15}) {
                byte[] ct = rsa(type, pair.link(), true, msg);
                assertEquals(64, ct.length);
                if (type == 12) assertEquals(new BigInteger(1, msg).modPow(pub.getExponent(), pub.getModulus()), new BigInteger(1, ct));
                assertArrayEquals("pair " + kind + " type " + type, msg, rsa(type, pair.readPipe(), false, ct));
            }
        }
    }

    @Test
    public void toolboxRefusesBadTypesKeysAndStates() {
        assertCode(3, () -> BlockCipher.create((byte) 0, false));
        assertCode(3, () -> CipherFactory.make((byte) 99, (short) 64, false));
        assertCode(3, () -> new HashAdapter((byte) 5));
        assertCode(3, () -> BlockCipher.create((byte) 14, false).start(aesKey(), (byte) 2)); // AES type 14 always fails
        assertCode(1, () -> BlockCipher.create((byte) 1, false).start(desKey(), (byte) 2, new byte[16], (short) 0, (short) 16));
        assertCode(1, () -> BlockCipher.create((byte) 5, false).start(desKey(), (byte) 2, IV, (short) 0, (short) 8));
        assertCode(2, () -> BlockCipher.create((byte) 1, false).start(CipherFactory.make((byte) 1, (short) 64, false), (byte) 2));
        assertCode(2, () -> BlockCipher.create((byte) 10, false).start(CipherFactory.make((byte) 4, (short) 512, false), (byte) 2));
        assertCode(4, () -> BlockCipher.create((byte) 1, false).update(new byte[8], (short) 0, (short) 8, new byte[8], (short) 0));
        assertCode(5, () -> des((byte) 7, false, new byte[8]));
        assertCode(1, () -> new RoundCipher().decryptBlock(new byte[3], (short) 0, (short) 3));
    }

    @Test
    public void hashAdapterModesGiveKnownDigestsOfAbc() {
        String[] expected = {null, "a9993e364706816aba3e25717850c26c9cd0d89d", "900150983cd24fb0d6963f7d28e17f72",
                "8eb208f7e05d987a9b044a8e98c6b087f15a0bfc", "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad"};
        byte[] abc = "abc".getBytes();
        for (byte mode = 1; mode <= 4; mode++) {
            HashAdapter h = new HashAdapter(mode);
            h.update(abc, (short) 0, (short) 1);
            byte[] out = new byte[h.getLength()];
            assertEquals(out.length, h.finish(abc, (short) 1, (short) 2, out, (short) 0));
            assertEquals(expected[mode], hex(out));
        }
    }

    @Test
    public void roundCipherIsCrc32Bzip2() {
        RoundCipher crc = new RoundCipher();
        byte[] in = "123456789".getBytes();
        byte[] out = new byte[4];
        crc.decryptBlock(hex("ffffffff"), (short) 0, (short) 4);
        crc.update(in, (short) 0, (short) 4);
        assertEquals(4, crc.finishBlock(in, (short) 4, (short) 5, out, (short) 0));
        assertEquals("fc891918", hex(out));
    }

    @Test
    public void randomSourceFillsOnlyTheAskedRange() {
        RandomSource random = new RandomSource();
        random.setSeed(seq(8), (short) 0, (short) 8);
        byte[] buf = new byte[40];
        random.nextBytes(buf, (short) 8, (short) 16);
        assertArrayEquals(new byte[8], Arrays.copyOfRange(buf, 0, 8));
        assertArrayEquals(new byte[16], Arrays.copyOfRange(buf, 24, 40));
        assertFalse(Arrays.equals(new byte[16], Arrays.copyOfRange(buf, 8, 24)));
    }

    @Test
    public void tlvHeadersAreWrittenAndParsed() {
        byte[] b = new byte[320];
        assertEquals(3, TlvCodec.writeLength(b, (short) 0, (short) 0x80, (short) 200));
        assertEquals("8081c8", hex(Arrays.copyOf(b, 3)));
        for (short tag : new short[]{0x80, 0x5F30}) {
            for (short len : new short[]{5, 200, 300}) {
                short header = TlvCodec.writeLength(b, (short) 0, tag, len);
                assertEquals(tag, TlvCodec.readTag(b, (short) 0));
                assertEquals(header, TlvCodec.readLength(b, (short) 0));
                assertEquals(len, TlvCodec.readLengthValue(b, (short) 0));
                assertEquals(header + len, TlvCodec.getTlvLength(b, (short) 0));
            }
        }
        assertEquals(300, TlvCodec.readLengthValue(hex("8084 0000012c"), (short) 0));
        assertTrue(TlvCodec.isConstructed((short) 0x30));
        assertTrue(TlvCodec.isConstructed((short) 0x7F21));
        assertFalse(TlvCodec.isConstructed((short) 0x5F30));
    }

    @Test
    public void tlvRejectsMalformedHeadersWith6A80() {
        assertCode(0x6A80, () -> TlvCodec.getTlvLength(hex("8080"), (short) 0));
        assertCode(0x6A80, () -> TlvCodec.getTlvLength(hex("8085 0000000005"), (short) 0));
        assertCode(0x6A80, () -> TlvCodec.readLengthValue(hex("8083 010005"), (short) 0));
        assertCode(0x6A80, () -> TlvCodec.readLength(hex("1F8101 05"), (short) 0));
    }

    @Test
    public void tlvCiphertextStealingMatchesCbcCs1AndRoundTrips() throws Exception {
        byte[] plain = seq(40);
        byte[] data = Arrays.copyOf(plain, 80);
        TlvCodec.decryptBlock(aes(true), (short) 16, data, (short) 0, (short) 40, new byte[64], (short) 0);
        byte[] ct = Arrays.copyOf(data, 40);
        assertArrayEquals(Bytes.aesCbcCs1(plain), ct);
        byte[] back = new byte[80];
        assertEquals(40, TlvCodec.cipherBlock(aes(false), (short) 16, ct, (short) 0, back, (short) 0, (short) 40));
        assertArrayEquals(plain, Arrays.copyOf(back, 40));
    }
}
