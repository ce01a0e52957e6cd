package app.crypto;

import java.security.SecureRandom;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.generators.DSAParametersGenerator;
import org.bouncycastle.crypto.params.DSAKeyGenerationParameters;
import org.bouncycastle.crypto.params.DSAKeyParameters;
import org.bouncycastle.crypto.params.DSAParameters;

/**
 * Base of the DSA keys: holds the domain parameters p, q and g.
 */
public abstract class ChannelBase2 extends CipherBase {
    private DSAParameters domain;

    public ChannelBase2(byte type, short size) {
        this.type = type;
        keySize = size;
    }

    public ChannelBase2(DSAKeyParameters p) {
        this((byte) (p.isPrivate() ? 8 : 7), (short) p.getParameters().getP().bitLength());
        domain = p.getParameters();
    }

    /** Generation parameters over a fresh DSA domain of the given size in bits. */
    public static KeyGenerationParameters createKeys(short size, SecureRandom random) {
        DSAParametersGenerator generator = new DSAParametersGenerator();
        generator.init(size, 80, random);
        return new DSAKeyGenerationParameters(random, generator.generateParameters());
    }

    @Override
    public boolean isReady() {
        return domain != null;
    }

    @Override
    public void reset() {
        domain = null;
    }

    @Override
    public KeyGenerationParameters createParams(SecureRandom random) {
        return domain == null ? null : new DSAKeyGenerationParameters(random, domain);
    }

    @Override
    public CipherParameters getParams() {
        if (domain == null) ErrorSignal.fail(ErrorSignal.CODE_2);
        return new DSAKeyParameters(type == 8, domain);
    }

    @Override
    public void setParams(CipherParameters params) {
        domain = ((DSAKeyParameters) params).getParameters();
    }
}
