package app.crypto;

/**
 * The protocol alert class.
 */
public class ProtocolAlert extends ChannelException {
	/**
	 * Alert code 1, passed to the ChannelException constructor.
	 */
	public static final short CODE_1 = 1;
	
	/**
	 * Creates a protocol alert with the specified alert code.
	 * 
	 * @param code
	 *            the alert code
	 */
	public ProtocolAlert(short code) {
		super(code);
	}

	/**
	 * Throws protocol alert exception with specified alert code.
	 * 
	 * @param code
	 *            the alert code
	 */
	public static void fail(short code) {
		// Never returns; callers may place unreachable code after it.
		throw new ProtocolAlert(code);
	}
}
