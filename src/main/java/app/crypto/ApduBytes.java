package app.crypto;

import java.util.Arrays;

/**
 * A command APDU in short form: CLA INS P1 P2 [Lc data] [Le].
 */
public class ApduBytes implements CipherService {
    private final byte[] apdu;

    public ApduBytes(byte[] apdu) {
        this.apdu = apdu.clone();
    }

    private boolean hasData() {
        return apdu.length > 5;
    }

    @Override
    public byte getVersion() {
        return apdu[0];
    }

    @Override
    public byte[] getKey() {
        return hasData() ? Arrays.copyOfRange(apdu, 5, 5 + (apdu[4] & 0xFF)) : new byte[0];
    }

    /** Expected response length (Le); 0 means up to 256. */
    @Override
    public int getCount() {
        int at = hasData() ? 5 + (apdu[4] & 0xFF) : 4;
        return at < apdu.length ? apdu[at] & 0xFF : 0;
    }

    /** Offset of the command data. */
    @Override
    public short getOffset() {
        return 5;
    }

    @Override
    public byte getFlags() {
        return apdu[2];
    }

    @Override
    public byte getMode() {
        return apdu[1];
    }

    @Override
    public byte getStatus() {
        return apdu[3];
    }
}
