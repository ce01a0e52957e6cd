package app.crypto;

import java.security.SecureRandom;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.KeyGenerationParameters;

/**
 * Base of the key objects: a type code, a size in bits and the key as BouncyCastle parameters.
 */
public abstract class CipherBase implements SessionState2 {
    public byte type;
    public short keySize;

    @Override
    public byte getMode() {
        return type;
    }

    @Override
    public short getLength() {
        return keySize;
    }

    /** Parameters to generate a key pair like this key, or null when this key gives none. */
    public abstract KeyGenerationParameters createParams(SecureRandom random);

    public abstract CipherParameters getParams();

    public abstract void setParams(CipherParameters params);
}
