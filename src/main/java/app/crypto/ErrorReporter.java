package app.crypto;

public class ErrorReporter extends ChannelException {

	public ErrorReporter(short reason) {
		super(reason);
	}

	/**
	 * Always throws; callers never continue past it.
	 */
	public static void report(short reason) {
		throw new ErrorReporter(reason);
	}
}
