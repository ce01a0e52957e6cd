package app.crypto;

/**
 * Byte-array operations keyed by a short offset and length, extending ByteSink with block, tag and
 * status access.
 */
public interface BlockOps extends CipherHandle {
	void writeCoordX(byte[] data, short offset, short length);

	void writeCoordY(byte[] data, short inOffset, short outOffset);

	short readCoordX(byte[] data, short inOffset);

	short readCoordY(byte[] data, short offset);

	void writeCoordZ(byte[] data, short offset, short outOffset);

	short readCoordZ(byte[] data, short offset);

	void writeParamA(byte[] data, short offset, short outOffset);

	short readParamA(byte[] data, short outOffset);

	short readParamB(byte[] data, short offset);

	void writeParamB(byte[] data, short offset, short outOffset);

}
