package app.crypto;

/**
 * The <code>Cipher</code> engine interface.
 * <p>
 * Combines the methods of {@link ChannelLink} and {@link Marker} with
 * its own update and finish methods.
 * </p>
 */
public interface CipherOps extends ChannelLink, Marker {
	/**
	 * Feeds input to the engine without producing output; finish later returns the result.
	 */
	void update(byte[] in, short inOff, short inLen);
	/**
	 * Writes the remaining output at outOff and returns the number of bytes written.
	 */
	short finish(byte[] out, short outOff);
}
