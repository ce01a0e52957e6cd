package app.crypto;

/**
 * Coded exception carrying a short reason from 1 to 4.
 */
public class ReasonFault extends ChannelException {
	public static final short REASON_TWO = 2;
	public static final short REASON_FOUR = 4;
	public static final short REASON_ONE = 1;
	public static final short REASON_THREE = 3;

	public ReasonFault(short reason) {
		super(reason);
	}

	/**
	 * Never returns normally.
	 */
	public static void raise(short reason) {
		throw new ReasonFault(reason);
	}
}
