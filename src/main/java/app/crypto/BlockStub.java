package app.crypto;

/**
 * Operations that are not supported; every call fails with status 27265.
 */
public class BlockStub {
	/**
	 * Never returns normally: Guard.check is always given 27265.
	 */
	public void process(byte[] aadBuffer, short aadOffset, short aadLen,
			byte[] buffer, short offsetIn, short lengthIn,
			short offsetOut, short lengthOut) {
		ErrorReporter.report((short) 27265);
	}

	public short transform(byte[] aadBuffer, short aadOffset, byte[] inBuffer,
			short offset, short length, short outOffset,
			short outLength, short tagLength) {
		ErrorReporter.report((short) 27265);
		// Only reached if Guard.check returns without throwing.
		return 0;
	}
}
