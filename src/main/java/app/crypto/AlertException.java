package app.crypto;

/**
 * A checked exception carrying a two-byte alert code.
 */
public class AlertException extends Exception {
	private byte[] buffer;
	
	public AlertException(short code) {
		// The code is stored big-endian in a 2-byte buffer, high byte first.
		ByteArrayUtil.writeShort(buffer = ByteArrayUtil.allocate((short) 2,
				(byte) 1), (short) 0, code);
	}
	
	public void setCode(short code) {
		// Writes the two bytes separately; getCode reads them back as one short.
		ByteArrayUtil.fillBytes(buffer, (short) 0, (short) 1, (byte) (code >>> 8));
		ByteArrayUtil.fillBytes(buffer, (short) 1, (short) 1, (byte) code);
	}
	
	public short getCode() {
		return ByteArrayUtil.readShort(buffer, (short) 0);
	}
	
	/**
	 * Never returns; declares the checked AlertException.
	 */
	public static void fail(short code) throws AlertException {
		throw new AlertException(code);
	}
}
