package app.crypto;

/**
 * Channel link and pipe that can also read shorts and fill bytes.
 */
public interface SecureSource extends ChannelLink, Marker {
	short peekShort(byte[] data, short offset);

	void fillBytes(byte[] target, short value, short targetOffset);

}
