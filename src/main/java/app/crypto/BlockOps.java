package app.crypto;

/**
 * Byte-array operations keyed by a short offset and length, extending ByteSink with block, tag and
 * status access.
 */
public interface BlockOps extends CipherHandle {
	void updateKey(byte[] data, short offset, short length);

	void processBlock(byte[] data, short inOffset, short outOffset);

	short readShort(byte[] data, short inOffset);

	short readLength(byte[] data, short offset);

	void writeBlock(byte[] data, short offset, short outOffset);

	short readTag(byte[] data, short offset);

	void writeTag(byte[] data, short offset, short outOffset);

	short readChecksum(byte[] data, short outOffset);

	short readStatus(byte[] data, short offset);

	void writeStatus(byte[] data, short offset, short outOffset);

}
