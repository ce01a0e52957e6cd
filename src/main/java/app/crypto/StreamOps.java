package app.crypto;

/**
 * Stream-style operations for feeding bytes, combining {@link CipherHandle}
 * and {@link Marker}.
 */
public interface StreamOps extends CipherHandle, Marker {

	/**
	 * Feeds a range of bytes from the input data.
	 *
	 * @param data   The input byte array.
	 * @param offset The starting position within the input data array.
	 * @param size   The number of bytes, starting at the specified offset.
	 */
	void feedBytes(byte[] data, short offset, short size);

	/**
	 * Feeds data starting at the given offset.
	 *
	 * @param data   The byte array.
	 * @param offset The position in the byte array.
	 * @return A short result.
	 */
	short feedShort(byte[] data, short offset);
}
