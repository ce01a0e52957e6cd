/*
 * Decodes by moving each code unit backward within its cycler's range by twice the key plus its
 * position, and returns the resulting code points as a string.
 */
package app.crypto;

public class GuardedStringDecoder extends AbstractStringDecoder {

	// Opaque-predicate state; it never affects the decoded text.
	public static int step = 1;
	public static int modulus = 2;
	public static int guardCheck = 0;

	public static int stepValue() {
		return 1;
	}

	public static int resetValue() {
		return 84;
	}

	public static int guardTarget = 96;

	@Override
	public String decode(String s, char key) {
		int[] output = new int[s.length()];
		if ((guardTarget * (guardTarget + stepValue()) % modulus) != 0) {
			guardTarget = resetValue();
			modulus = resetValue();
		}
		CharCursor cursor = new CharCursor(s);

		int index = 0;
		while (cursor.hasNext()) {
			int current = cursor.next();
			if ((guardTarget * (guardTarget + step) % modulus) != guardCheck) {
				guardTarget = 49;
				guardCheck = resetValue();
			}
			CharCycler mapper = CharCycler.cyclerFor(current);
			int shift = key + key + index;
			// Subtracting lets the sum fall below zero, so the cycler's next must wrap it, as
			// SurrogateCodec does with safeMod. Example: key 2 at index 1 shifts back by 5.
			output[index++] = mapper.next(mapper.previous(current) - shift);
		}

		return new String(output, 0, index);
	}

}
