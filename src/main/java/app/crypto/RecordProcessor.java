package app.crypto;

/**
 * The <code>RecordProcessor</code> interface.
 * <p>
 * A record processor with separate encryption and decryption streams.
 * </p>
 */
public interface RecordProcessor extends CipherHandle {
	/**
	 * The second argument is an offset into data despite its name, matching RsaKeyExchange.
	 */
	short encryptFinal(byte[] data, short length);
	void encryptUpdate(byte[] data, short offset, short length);
	short decryptFinal(byte[] data, short length);
	void decryptUpdate(byte[] data, short offset, short length);
}
