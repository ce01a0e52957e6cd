package app.crypto;

import java.security.SecureRandom;

import org.bouncycastle.asn1.x9.ECNamedCurveTable;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;

/**
 * EC key generation parameters on a named curve.
 */
public final class KeyGenerator {
    private KeyGenerator() {
    }

    /** Type 4 takes a binary-field curve, type 5 a prime-field curve, of keySize bits. */
    public static KeyGenerationParameters createKeys(byte type, short keySize, SecureRandom random) {
        X9ECParameters curve = ECNamedCurveTable.getByName((type == 4 ? "sect" : "secp") + keySize + "r1");
        if (curve == null) ErrorSignal.fail(ErrorSignal.CODE_1);
        return new ECKeyGenerationParameters(new ECDomainParameters(curve), random);
    }
}
