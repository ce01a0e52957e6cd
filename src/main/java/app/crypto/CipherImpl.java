package app.crypto;

import java.util.Arrays;

import org.bouncycastle.crypto.BasicAgreement;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.agreement.ECDHBasicAgreement;
import org.bouncycastle.crypto.agreement.ECDHCBasicAgreement;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.util.BigIntegers;

/**
 * EC Diffie-Hellman key agreement. Mode 1 gives the SHA-1 of the shared x coordinate, mode 2 the
 * same with the cofactor, mode 3 the x coordinate itself.
 */
public final class CipherImpl extends CipherEngine {
    private final byte mode;
    private ECPrivateKeyParameters key;

    public CipherImpl(byte mode) {
        this.mode = mode;
    }

    @Override
    public byte getMode() {
        return mode;
    }

    @Override
    public void setHandle(CipherHandle handle) {
        if (handle == null || !handle.isReady()) ErrorSignal.fail(ErrorSignal.CODE_2);
        CipherParameters p = handle instanceof CipherBase ? ((CipherBase) handle).getParams() : null;
        if (!(p instanceof ECPrivateKeyParameters)) ErrorSignal.fail(ErrorSignal.CODE_1);
        key = (ECPrivateKeyParameters) p;
    }

    /** Takes the peer's encoded public point and writes the shared secret; returns its length. */
    @Override
    public short process(byte[] src, short srcOff, short srcLen, byte[] dst, short dstOff) {
        if (key == null) ErrorSignal.fail(ErrorSignal.CODE_4);
        ECDomainParameters domain = key.getParameters();
        BasicAgreement agreement = mode == MODE_2 ? new ECDHCBasicAgreement() : new ECDHBasicAgreement();
        agreement.init(key);
        byte[] secret = BigIntegers.asUnsignedByteArray(agreement.getFieldSize(), agreement.calculateAgreement(
                new ECPublicKeyParameters(domain.getCurve().decodePoint(Arrays.copyOfRange(src, srcOff, srcOff + srcLen)), domain)));
        if (mode != MODE_3) {
            SHA1Digest digest = new SHA1Digest();
            digest.update(secret, 0, secret.length);
            secret = new byte[digest.getDigestSize()];
            digest.doFinal(secret, 0);
        }
        System.arraycopy(secret, 0, dst, dstOff, secret.length);
        return (short) secret.length;
    }
}
