package app.crypto;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.KeyGenerationParameters;

import org.bouncycastle.crypto.params.RSAKeyGenerationParameters;
import org.bouncycastle.crypto.params.RSAKeyParameters;

/**
 * Key exchange that keeps one RSA state for encryption and one for decryption.
 */
public class RsaKeyExchange extends CipherBase implements
		RecordProcessor, ChannelCipher {
	/**
	 * Client side sets mode 5, server side sets mode 4.
	 */
	public boolean client;
	public FieldElement decryptCipher = new FieldElement();
	public FieldElement encryptCipher = new FieldElement();

	public RsaKeyExchange(RSAKeyParameters parameters) {
		this(parameters.isPrivate(), (short) parameters.getModulus()
				.bitLength());
		// Runs after the delegating constructor so the states exist before keys are set.
		setParams(parameters);
	}

	public static KeyGenerationParameters
			newKeyGenerator(
					short keySizeInBits, SecureRandom random) {
		// Public exponent is 0x10001 (65537); the last argument is 80.
		return new RSAKeyGenerationParameters(
				new BigInteger("10001", 16), random, keySizeInBits, 80);
	}

	public RsaKeyExchange(boolean isClient, short keySizeInBits) {
		client = isClient;
		keySize = keySizeInBits;
		type = isClient ? (byte) 5 : (byte) 4;
	}

	@Override
	public short encryptFinal(byte[] buf, short offset) {
		return encryptCipher.readFrom(buf, offset);
	}

	@Override
	public void encryptUpdate(byte[] buf, short offset, short len) {
		encryptCipher.writeTo(buf, offset, len);
	}

	@Override
	public short decryptFinal(byte[] buf, short offset) {
		return decryptCipher.readFrom(buf, offset);
	}

	@Override
	public void decryptUpdate(byte[] buf, short offset, short len) {
		decryptCipher.writeTo(buf, offset, len);
	}

	@Override
	public KeyGenerationParameters
			createParams(SecureRandom random) {
		// A server whose decrypt state already holds a key builds parameters from that key instead
		// of the default exponent.
		if (!client && decryptCipher.isSet()) {
			return new RSAKeyGenerationParameters(
					decryptCipher.getValue(), random, keySize, 80);
		}
		return RsaKeyExchange.newKeyGenerator(keySize, random);
	}

	@Override
	public boolean isReady() {
		return decryptCipher.isSet() && encryptCipher.isSet();
	}

	@Override
	public CipherParameters getParams() {
		// Fails with CODE_2 unless both states hold keys.
		if (!isReady()) {
			ErrorSignal.fail(ErrorSignal.CODE_2);
		}
		return new RSAKeyParameters(client, 
				encryptCipher.getValue(),
				decryptCipher.getValue());
	}

	@Override
	public void setParams(CipherParameters keys) {
		// Throws ClassCastException if keys is not an RSAKeyParameters.
		encryptCipher.setValue(((RSAKeyParameters) keys).getModulus());
		decryptCipher.setValue(((RSAKeyParameters) keys).getExponent());
	}

	@Override
	public void reset() {
		decryptCipher.reset();
		encryptCipher.reset();
	}
}
