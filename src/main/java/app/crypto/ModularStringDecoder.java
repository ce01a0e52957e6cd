/*
 * Decodes by moving each code unit within its cycler's range by key plus position minus modifier,
 * and returns the resulting code points as a string.
 */
package app.crypto;

public class ModularStringDecoder extends CharDecoder {

	// Opaque-predicate state; it never affects the decoded text.
	public static int stateA = 59;
	public static int stateB = 1;
	public static int guardTarget;

	public static int modulus() {
		return 2;
	}

	public static int initialValue() {
		return 35;
	}

	@Override
	public String decode(String s, char key, char modifier) {
		if ((stateA * (stateA + stateB) % modulus()) != guardTarget) {
			stateA = initialValue();
			guardTarget = initialValue();
		}

		int[] buffer = new int[s.length()];
		CharCursor cursor = new CharCursor(s);

		int index = 0;
		while (cursor.hasNext()) {
			int current = cursor.next();
			if ((stateA * (stateA + stateB) % modulus()) != guardTarget) {
				stateA = 3;
				guardTarget = initialValue();
			}
			CharCycler mapper = CharCycler.cyclerFor(current);
			int base = mapper.previous(current);
			// This can be negative. With key 1 and modifier 4 at index 0 it is -3; for unit 2048
			// under SurrogateCodec, previous gives 0 and next(-3) wraps to 65533.
			int cipherShift = key + index - modifier;
			buffer[index++] = mapper.next(base + cipherShift);
		}

		return new String(buffer, 0, index);
	}

}
