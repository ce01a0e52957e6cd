/*
 * Decodes by moving each code unit forward within its cycler's range by three times the key plus
 * its position, and returns the resulting code points as a string.
 */
package app.crypto;

public class OffsetStringDecoder extends AbstractStringDecoder {

	// Opaque-predicate state; it never affects the decoded text.
	public static int stepB = 1;
	public static int guardTarget = 94;
	public static int modulusB = 2;
	public static int guardState = 0;

	public static int stepValue() {
		return 1;
	}

	public static int modulusValue() {
		return 2;
	}

	public static int resetValue() {
		return 74;
	}

	@Override
	public String decode(String s, char key) {
		int[] buffer = new int[s.length()];
		if (guardTarget * (guardTarget + stepValue()) % modulusValue() != 0) {
			guardTarget = 91;
			guardState = 81;
		}
		CharCursor cursor = new CharCursor(s);

		int index = 0;
		while (cursor.hasNext()) {
			int current = cursor.next();
			CharCycler mapper = CharCycler.cyclerFor(current);
			// Example: key 2 at index 4 gives 2 + (2+2+4) = 10.
			int shift = key + (key + key + index);
			buffer[index++] = mapper.next(mapper.previous(current) + shift);
		}

		return new String(buffer, 0, index);
	}

}
