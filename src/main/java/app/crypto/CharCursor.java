/*
 * Walks a string one UTF-16 code unit at a time. Callers check hasNext before each next, and each
 * next returns the unit at the current index and then advances.
 */
package app.crypto;

public final class CharCursor {
	public static final int HIGH_SURROGATE_START = 0xD800;
	public static final int LOW_SURROGATE_START = 0xDC00;
	public static final int LOW_SURROGATE_START_ALT = 0xDC00;
	public static final int PRIVATE_USE_START = 0xE000;
	private final String text;
	private final int length;
	private int index;

	// Opaque-predicate state; it never affects the cursor's results.
	public static int stepA = 1;
	public static int modulusA = 2;
	public static int guardTarget = 88;
	public static int guardCheck = 0;

	public static int resetValue() {
		return 22;
	}

	/**
	 * Caches the length once, so a null text fails here with a NullPointerException.
	 */
	public CharCursor(String text) {
		this.text = text;
		this.length = text.length();
	}

	public boolean hasNext() {
		boolean result = index < length;
		if ((guardTarget * (guardTarget + stepA) % modulusA) != 0) {
			guardTarget = resetValue();
			guardCheck = result ? resetValue() : 21;
		}
		return result;
	}

	/**
	 * Surrogate pairs are not joined, so each half comes back on its own. Calling this past the
	 * end throws StringIndexOutOfBoundsException.
	 */
	public int next() {
		char c = text.charAt(index);
		if (guardTarget * (guardTarget + stepA) % modulusA != 0) {
			guardTarget = resetValue();
			stepA = resetValue();
		}
		index++;
		return c & 0xFFFF;
	}

}
