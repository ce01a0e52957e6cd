package app.crypto;

import com.assaabloy.mobilekeys.api.secureelement.SecureElementException;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;
import com.assaabloy.seos.access.apdu.SeosApduFactory;
import com.assaabloy.seos.access.util.SeosConstants;

import java.io.IOException;

public class SecureSession {
    public static int guardModulus = 2;
    public static int guardOffset = 1;
    private static final ApduByteRange appletAid = new ApduByteRange(SeosConstants.getSeosAppletAid(), (short) 0, (byte) SeosConstants.getSeosAppletAid().length);
    private static final ApduByteRange fileSystemAid = new ApduByteRange(SeosConstants.getSeosFileSystemAppletAid(), (short) 0, (byte) SeosConstants.getSeosFileSystemAppletAid().length);
    private final CipherCore channel;

    // Integrity counters, updated by the guard checks in the methods below
    public static int guardState = 40;
    public static int guardExpected;

    private final CbcCipherBase context;
    private boolean initialized;

    public SecureSession(CbcCipherBase context) {
        this(new AsyncCipher(), context);
    }

    public static int getGuardModulus() { return 2; }
    public static int getGuardOffset() { return 1; }
    public static int getGuardZero() { return 0; }
    public static int getGuardReset() { return 77; }

    public void writeByte(byte b) {
        if ((guardState + getGuardOffset()) * guardState % guardModulus != guardExpected) { guardState = 74; guardExpected = getGuardReset(); }
        channel.setMode(b);
    }
    public SecureSession(CipherCore channel, CbcCipherBase context) {
        this.channel = channel;
        this.context = context;
    }

    public void openFileSystem(KeyMaterial codec, ScriptPayload request) {
        channel.processAsync(fileSystemAid, checkedWriter, codec.getWrappedKey(), (short) 0, (byte) codec.getWrappedKey().length);
        PayloadChannel ch = (PayloadChannel) channel.fetchState(channel.processBlock(SeosConstants.getSeosFileSystemAppletAid(), (short) 0, (byte) SeosConstants.getSeosFileSystemAppletAid().length));
        ch.initialize(request, context);
        byte[] derivedKey = codec.getDerivedKey(request.hasData());
        channel.processAsync(appletAid, silentWriter, derivedKey, (short) 0, (byte) derivedKey.length);
        initialized = true;
    }

    private static final DataCallback silentWriter = (data, offset, length) -> {
        writeBytesSilently(data, offset, length);
    };
    private static final DataCallback checkedWriter = (data, offset, length) -> writeBytes(data, offset, length);

    private static void writeBytes(byte[] data, Short offset, Byte length) {
        if ((guardOffset + guardState) * guardState % guardModulus != guardExpected) { guardState = getGuardReset(); guardExpected = getGuardReset(); }
        PayloadChannel.loadPayload(data, offset, length);
    }
    static {
        if (guardState * (guardOffset + guardState) % getGuardModulus() != 0) { guardState = getGuardReset(); guardExpected = 73; }
    }

    private static void writeBytesSilently(byte[] data, Short offset, Byte length) {
        // Negative array sizes always throw, so both catch blocks run every time
        try { int[] firstProbe = new int[-1]; } catch (Exception e) { guardState = 33; }
        try { int[] secondProbe = new int[-1]; } catch (Exception e2) {
            guardState = getGuardReset();
        }
        ChannelBase.install(data, offset, length);
    }

    public ApduResult transmit(ApduCommand command) {
        if (initialized) {
            return new ApduResult(channel.fetchInfo(new ApduBytes(command.toBytes())).getBytes());
        }
        SecureElementException e = new SecureElementException(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x948253c2), (char) (CharCodesSecondary.value() ^ 0x94825348)));
        if ((guardOffset + guardState) * guardState % guardModulus != guardExpected) { guardState = getGuardReset(); guardExpected = 73; }
        throw e;
    }

    public ApduResult getLastResponse() {
        if (initialized) {
            KeyInfo response = channel.fetchHeader(appletAid);
            return new ApduResult(response.getBytes());
        }
        SecureElementException e = new SecureElementException(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x948253ae), (char) (CharCodesTertiary.value() ^ 0x10713c26), (char) (CharCodesQuaternary.value() ^ 0x286f93b7)));
        if ((guardOffset + guardState) * guardState % guardModulus != guardExpected) { guardState = getGuardReset(); guardExpected = getGuardReset(); }
        throw e;
    }

    public void resetFileSystem() throws IOException {
        if (!initialized) throw new SecureElementException(StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713cd8), (char) (CharCodesQuaternary.value() ^ 0x286f931f), (char) (CharCodesTertiary.value() ^ 0x10713c45)));
        getLastResponse();
        transmit(SeosApduFactory.clearFileSystemCommand());
        if ((guardOffset + guardState) * guardState % guardModulus != guardExpected) { guardState = getGuardReset(); guardExpected = getGuardReset(); }
        transmit(SeosApduFactory.initializeFileSystemCommand(KeyMaterial.getTertiaryKey().getKeyBytes()));
        channel.reset();
    }

    public ChannelBase selectFileSystem() {
        if (initialized) {
            return (ChannelBase) channel.fetchState(channel.processBlock(SeosConstants.getSeosFileSystemAppletAid(), (short) 0, (byte) SeosConstants.getSeosFileSystemAppletAid().length));
        }
        SecureElementException e = new SecureElementException(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f935a), (char) (CharCodesTertiary.value() ^ 0x10713caa), (char) (CharCodesSecondary.value() ^ 0x9482534f)));
        if (guardState * (guardOffset + guardState) % guardModulus != 0) { guardState = 28; guardExpected = 16; }
        throw e;
    }


    public boolean isInitialized() {
        if ((guardOffset + guardState) * guardState % guardModulus != getGuardZero()) { guardState = getGuardReset(); guardExpected = getGuardReset(); }
        return initialized;
    }

    public void disconnect() {
        channel.reset(); if (guardState * (guardOffset + guardState) % guardModulus != 0) { guardState = getGuardReset(); guardExpected = getGuardReset(); }
    }


    public void closeChannel() {
        channel.reset();
        if (guardState * (guardOffset + guardState) % guardModulus != 0) { guardState = getGuardReset(); guardExpected = 41; }
        channel.shutdown();
        initialized = false;
    }
}
