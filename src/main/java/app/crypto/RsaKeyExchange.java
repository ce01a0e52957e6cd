package app.crypto;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.KeyGenerationParameters;

import params.RsaKeyGenerationParameters;
import params.RsaKeyParameters;

/**
 * Key exchange that keeps one RSA state for encryption and one for decryption.
 */
public class RsaKeyExchange extends KeyExchangeBase implements
		RecordProcessor, ChannelCipher {
	/**
	 * Client side sets mode 5, server side sets mode 4.
	 */
	public boolean client;
	public RsaState decryptCipher = new RsaState();
	public RsaState encryptCipher = new RsaState();

	public RsaKeyExchange(RsaKeyParameters parameters) {
		this(parameters.isPrivate(), (short) parameters.getModulus()
				.bitLength());
		// Runs after the delegating constructor so the states exist before keys are set.
		setKeys(parameters);
	}

	public static KeyGenerationParameters
			newKeyGenerator(
					short keySizeInBits, SecureRandom random) {
		// Public exponent is 0x10001 (65537); the last argument is 80.
		return new RsaKeyGenerationParameters(
				new BigInteger("10001", 16), random, keySizeInBits, 80);
	}

	public RsaKeyExchange(boolean isClient, short keySizeInBits) {
		client = isClient;
		keySize = keySizeInBits;
		mode = isClient ? (byte) 5 : (byte) 4;
	}

	@Override
	public short encryptFinal(byte[] buf, short offset) {
		return encryptCipher.finish(buf, offset);
	}

	@Override
	public void encryptUpdate(byte[] buf, short offset, short len) {
		encryptCipher.update(buf, offset, len);
	}

	@Override
	public short decryptFinal(byte[] buf, short offset) {
		return decryptCipher.finish(buf, offset);
	}

	@Override
	public void decryptUpdate(byte[] buf, short offset, short len) {
		decryptCipher.update(buf, offset, len);
	}

	@Override
	public KeyGenerationParameters
			createKeyGenerator(SecureRandom random) {
		// A server whose decrypt state already holds a key builds parameters from that key instead
		// of the default exponent.
		if (!client && decryptCipher.isReady()) {
			return new RsaKeyGenerationParameters(
					decryptCipher.getKey(), random, keySize, 80);
		}
		return RsaKeyExchange.newKeyGenerator(keySize, random);
	}

	@Override
	public boolean isReady() {
		return decryptCipher.isReady() && encryptCipher.isReady();
	}

	@Override
	public CipherParameters getKeys() {
		// Fails with CODE_2 unless both states hold keys.
		if (!isReady()) {
			ErrorSignal.fail(ErrorSignal.CODE_2);
		}
		return new RsaKeyParameters(client, 
				encryptCipher.getKey(),
				decryptCipher.getKey());
	}

	@Override
	public void setKeys(CipherParameters keys) {
		// Throws ClassCastException if keys is not an RsaKeyParameters.
		encryptCipher.setKey(((RsaKeyParameters) keys).getModulus());
		decryptCipher.setKey(((RsaKeyParameters) keys).getExponent());
	}

	@Override
	public void reset() {
		decryptCipher.reset();
		encryptCipher.reset();
	}
}
