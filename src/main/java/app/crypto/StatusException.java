package app.crypto;

public class StatusException extends ChannelException {
	public static final short errorCode1=4;
	public static final short errorCode2=(short)0x00AB;
	public static final short errorCode3=2;
	public static final short errorCode4=(short)0x00AC;
	public static final short errorCode5=3;
	public static final short errorCode6=(short)0x00AA;
	public static final short errorCode7=1;
	/**
	 * The reason is one of the error codes below, passed on to ChannelException.
	 */
	public StatusException(short reason)
	{
		super(reason);
	}
	public static void throwStatus(short statusCode)
	{
		throw new StatusException(statusCode);
	}
}
