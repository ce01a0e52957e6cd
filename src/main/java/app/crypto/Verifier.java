package app.crypto;

/**
 * Checks a byte range under a given mode and reports readiness.
 */
public interface Verifier {
	boolean verify(byte[] data, short length, byte mode);

	boolean isReady();

	byte getMode();
	void finish();

}
