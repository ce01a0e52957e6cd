package app.crypto;

/**
 * The error signal.
 */
public class ErrorSignal extends ChannelException {
	/**
	 * Cipher error of inconsistent cipher state.
	 */
	public static final short CODE_4 = 0x04;

	/**
	 * Cipher error of a missing or not ready key.
	 */
	public static final short CODE_2 = 0x02;

	/**
	 * Cipher error of unsupported configuration parameter.
	 */
	public static final short CODE_3 = 0x03;

	/**
	 * Cipher error of bad padding or illegal start and length.
	 */
	public static final short CODE_5 = 0x05;

	/**
	 * Cipher error of an illegal value.
	 */
	public static final short CODE_1 = 0x01;
	
	/**
	 * Creates an error signal with the specified alert code.
	 * 
	 * @param code
	 *            the alert code
	 */
	public ErrorSignal(short code) {
		// Codes are 1 to 5, grouped by cause: illegal value, key, configuration, state, padding.
		super(code);
	}

	/**
	 * Throws error signal exception with specified alert code.
	 * 
	 * @param code
	 *            the alert code
	 */
	public static void fail(short code) {
		// Never returns; the return after a call to fail is only there to satisfy the compiler.
		throw new ErrorSignal(code);
	}
}
