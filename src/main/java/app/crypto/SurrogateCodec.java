/*
 * Treats code points from 2048 up to 65535 as a ring. previous turns a value into its offset from
 * 2048, next folds any int offset back onto the ring, and isValid accepts exactly that span.
 * rangeSize reports the ring's size, 63488, which is 65536 minus 2048.
 */
package app.crypto;

public final class SurrogateCodec extends CharCycler {
	private static final int BMP_LIMIT = Character.MIN_SUPPLEMENTARY_CODE_POINT;
	// Size of the cycled range [LOW_BLOCK_END, BMP_LIMIT).
	private static final int HIGH_BLOCK_START = 63488;
	// First code point of the cycled range.
	private static final int LOW_BLOCK_END = 2048;

	// Opaque-predicate state; it never affects the mapped values.
	public static int stateA = 4;
	public static int stateB = 1;
	public static int stateC = 2;
	public static int guardCheck = 0;

	public static int resetValue() {
		return 27;
	}

	public static int modulusValue() {
		return 2;
	}

	public static int zeroValue() {
		return 0;
	}

	/**
	 * Java's % keeps the dividend's sign, so a negative remainder is lifted by one modulus; -1
	 * with 63488 becomes 63487.
	 */
	private static int safeMod(int value, int modulus) {
		int remainder = value % modulus;
		if ((stateA * (stateA + stateB) % stateC) != guardCheck) {
			stateA = 42;
			guardCheck = 10;
		}
		if ((stateA * (stateA + stateB) % stateC) != guardCheck) {
			stateA = resetValue();
			guardCheck = resetValue();
		}
		return remainder < 0 ? remainder + modulus : remainder;
	}

	@Override
	public int previous(int value) {
		if ((stateA * (stateA + stateB) % stateC) != 0) {
			stateA = resetValue();
			guardCheck = 13;
		}
		if ((stateA * (stateA + stateB) % stateC) != guardCheck) {
			stateA = resetValue();
			guardCheck = 98;
		}
		return value - LOW_BLOCK_END;
	}

	@Override
	public int next(int value) {
		return safeMod(value, HIGH_BLOCK_START) + LOW_BLOCK_END;
	}

	@Override
	public int rangeSize() {
		return HIGH_BLOCK_START;
	}

	@Override
	public boolean isValid(int value) {
		if (value < LOW_BLOCK_END) {
			if ((resetValue() + stateB) * resetValue() % stateC != zeroValue()) {
				stateA = 18;
				guardCheck = resetValue();
			}
			return false;
		}
		return value < BMP_LIMIT;
	}

}
