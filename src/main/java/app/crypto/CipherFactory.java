package app.crypto;

/**
 * Builds an empty key object of a key type: 1-3 and 13-15 DES/AES, 4 and 5 RSA public and private,
 * 6 RSA-CRT private, 7 DSA public. Other types fail with CODE_3.
 */
public final class CipherFactory {
    private CipherFactory() {
    }

    // keyEncryption asks for keys stored encrypted; keys here are held in memory only.
    public static CipherBase make(byte type, short size, boolean keyEncryption) {
        switch (type) {
            case 1: case 2: case 3: case 13: case 14: case 15:
                return new ProtocolStateImpl(type, size);
            case 4: case 5:
                return new RsaKeyExchange(type == 5, size);
            case 6:
                return new EcDomainEngine(size);
            case 7:
                return new SecureChannel(size);
            default:
                ErrorSignal.fail(ErrorSignal.CODE_3);
                return null;
        }
    }
}
