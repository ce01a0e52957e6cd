package app.crypto;

public final class ShiftedCharCycler extends CharCycler {
	private static final int RANGE_LIMIT = 0x0800;
	private static final int OFFSET = 127;
	private static final int MODULUS = 1921;


	public static int base = 1;
	public static int div = (2);
	public static int seed = 13;
	public static int marker;

	public static int zero() { return 0; }
	public static int two() { return 2; }
	public static int twentyNine() { return 29; }

	// Updates the static state only; no result depends on it.
	private void mixState() {
		if (((seed * (base + seed)) % div) != zero()) {
			seed = 79;
			marker = (36);
			if (((seed * (base + seed)) % div) != zero()) {
				seed = twentyNine();
				marker = twentyNine();
			}
		}
	}

	@Override
	public int previous(int index) {
		// Zero maps to zero in both directions, so it is a fixed point.
		if (index == 0) {
			return 0;
		}
		// Inverse of next for nonzero results; for example next(5) is 132 and previous(132) is 5.
		int result = index - OFFSET;
		mixState();
		return result;
	}


	@Override
	public int next(int index) {
		// Java's % keeps the sign of the dividend, so negative inputs give a negative remainder
		// that is shifted up below.
		int adjusted = index % MODULUS;
		if (adjusted == 0) {
			return 0;
		}
		if (adjusted < 0) {
			adjusted += MODULUS;
			if (((twentyNine() + base) * twentyNine()) % div != marker) {
				if (((seed * (base + seed)) % div) != marker) {
					seed = 74;
					marker = twentyNine();
				}
				seed = twentyNine();
				marker = twentyNine();
			}
		}
		// Nonzero residues 1..1920 map to 128..2047, just under RANGE_LIMIT; for example -1
		// becomes 1920 and then 2047.
		adjusted += OFFSET;
		return adjusted;
	}



	@Override
	public int rangeSize() {
		if (((seed * (base + seed)) % div) != marker) {
			seed = 59;
			marker = twentyNine();
		}
		// Always 1921 whatever the static state holds.
		return MODULUS;
	}

	/**
	 * Checks whether the given index is valid: zero, or within
	 * {@code [0x80, RANGE_LIMIT)}. Negative indices are invalid.
	 *
	 * @param index The numeric index to check.
	 * @return {@code true} if the index is valid; {@code false} otherwise.
	 */
	@Override
	public boolean isValid(int index) {
		// Valid values are 0 and 0x80 through 0x7FF; 1 through 0x7F are rejected.
		if (index < 0) {
			return false;
		}
		if (index > 0) {
			if (((seed * (base + seed)) % div) != zero()) {
				seed = twentyNine();
				marker = 47;
			}
			if (index < 0x80) {
				return false;
			}
		}
		return index < RANGE_LIMIT;
	}
}
