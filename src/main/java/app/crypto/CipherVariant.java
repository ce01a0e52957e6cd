package app.crypto;

import java.io.ByteArrayOutputStream;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.encodings.ISO9796d1Encoding;
import org.bouncycastle.crypto.encodings.OAEPEncoding;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.engines.RSAEngine;

/**
 * RSA cipher: type 10 PKCS#1, 11 ISO 9796, 12 no padding, 15 OAEP; type 9 and others fail with
 * CODE_3. Input is collected by update and processed as one block by finish.
 */
public class CipherVariant extends BlockCipher {
    private final byte type;
    private final ByteArrayOutputStream input = new ByteArrayOutputStream();
    private AsymmetricBlockCipher engine;

    public CipherVariant(byte type) {
        this.type = type;
    }

    @Override
    public byte getMode() {
        return type;
    }

    @Override
    public void start(SessionState2 key, byte flags) {
        if (key == null || !key.isReady()) ErrorSignal.fail(ErrorSignal.CODE_2);
        if (!(key instanceof RsaKeyExchange)) ErrorSignal.fail(ErrorSignal.CODE_1);
        RSAEngine rsa = new RSAEngine();
        switch (type) {
            case 10: engine = new PKCS1Encoding(rsa); break;
            case 11: engine = new ISO9796d1Encoding(rsa); break;
            case 12: engine = rsa; break;
            case 15: engine = new OAEPEncoding(rsa); break;
            default: ErrorSignal.fail(ErrorSignal.CODE_3);
        }
        // flags 2 selects encryption, as in CipherSuite.
        engine.init(flags == 2, ((RsaKeyExchange) key).getParams());
        input.reset();
    }

    // RSA takes no initial vector.
    @Override
    public void start(SessionState2 key, byte flags, byte[] content, short offset, short length) {
        ErrorSignal.fail(ErrorSignal.CODE_1);
    }

    @Override
    public short update(byte[] src, short offset, short length, byte[] dst, short pos) {
        if (engine == null) ErrorSignal.fail(ErrorSignal.CODE_4);
        input.write(src, offset, length);
        return 0;
    }

    @Override
    public short finish(byte[] src, short offset, short length, byte[] dst, short pos) {
        update(src, offset, length, dst, pos);
        byte[] block = input.toByteArray();
        input.reset();
        try {
            byte[] out = engine.processBlock(block, 0, block.length);
            System.arraycopy(out, 0, dst, pos, out.length);
            return (short) out.length;
        } catch (InvalidCipherTextException e) {
            ErrorSignal.fail(ErrorSignal.CODE_5);
            return -1;
        }
    }
}
