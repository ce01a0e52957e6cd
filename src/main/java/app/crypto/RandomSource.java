package app.crypto;

import java.security.SecureRandom;

public class RandomSource extends SeededBase {

	private SecureRandom random;

	public RandomSource() {
		super();
		this.random = new SecureRandom();
	}

	@Override
	public void setSeed(byte[] data, short offset, short length) {
		// Copies the requested slice so only those length bytes feed the seed; setSeed adds to
		// SecureRandom's seed rather than replacing it.
		byte[] seed = new byte[length];
		for (int i = offset, j = 0; i < offset + length; i++, j++) {
			seed[j] = data[i];
		}
		this.random.setSeed(seed);
	}

	@Override
	public void nextBytes(byte[] data, short offset, short length) {
		// Random bytes go to a temporary buffer first because SecureRandom fills a whole array,
		// not a slice.
		byte[] tempBytes = new byte[length];
		this.random.nextBytes(tempBytes);
		for (int i = 0, j = offset; i < length; i++, j++) {
			data[j] = tempBytes[i];
		}
	}

}
