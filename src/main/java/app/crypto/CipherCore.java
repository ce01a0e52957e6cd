package app.crypto;

/**
 * The card runtime that the secure element session talks to: installs and selects applets and
 * carries command APDUs to them.
 */
public interface CipherCore {
    /** Deselects the current applet. */
    void reset();

    /** The applet registered under the AID, or null. */
    ChannelBase fetchState(ApduByteRange aid);

    /** Sends a command APDU; a SELECT by AID selects an applet. */
    KeyInfo fetchInfo(CipherService command);

    /** Installs an applet: the installer is bound to the AID and run with the install parameters. */
    ApduByteRange processAsync(ApduByteRange aid, DataCallback installer, byte[] data, short offset, byte length);

    /** Selects the applet registered under the AID. */
    KeyInfo fetchHeader(ApduByteRange aid);

    /** Makes an AID from bytes. */
    ApduByteRange processBlock(byte[] data, short offset, byte length);

    /** A mode byte with the top bit set drops the current selection. */
    void setMode(byte mode);

    /** Installs an applet without install parameters. */
    ApduByteRange flushAsync(ApduByteRange aid, DataCallback installer);

    /** Removes all applets. */
    void shutdown();

    /** Sends a command APDU to the selected applet as it is. */
    KeyInfo fetchDetails(CipherService command);
}
