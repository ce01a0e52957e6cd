package app.crypto;

public class CipherErrors {

	/**
	 * Ignores all arguments and always throws with code 0x6A81, so the null return is never
	 * reached.
	 */
	public static BlockStub createError(byte mode, Object cipher, short errorCode) {
		ErrorReporter.report((short) 0x6A81);
		return null;
	}
}
