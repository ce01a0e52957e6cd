/*
 * Decodes by moving each code unit forward within its cycler's range by key XOR (position times
 * modifier), then builds a string from the resulting code points.
 */
package app.crypto;

public class ExceptionStringDecoder extends CharDecoder {

	public static int resetValue() {
		return 91;
	}

	// Opaque-predicate state; it never affects the decoded text.
	public static int stepA = 1;
	public static int modulusA = 2;
	public static int guardTarget = 66;

	@Override
	public String decode(String s, char key, char modifier) {
		if (guardTarget * (guardTarget + stepA) % modulusA != 0) {
			guardTarget = resetValue();
			stepA = resetValue() - 53;
		}
		int[] output = new int[s.length()];
		CharCursor cursor = new CharCursor(s);

		int index = 0;
		while (cursor.hasNext()) {
			int current = cursor.next();
			CharCycler mapper = CharCycler.cyclerFor(current);
			// Example: key 3 and modifier 2 give 3^0=3 at index 0, 3^2=1 at index 1 and 3^4=7 at
			// index 2. A zero modifier leaves every shift equal to key.
			int shift = key ^ (index * modifier);
			output[index++] = mapper.next(mapper.previous(current) + shift);
			if ((guardTarget * (guardTarget + stepA) % modulusA) != 0) {
				guardTarget = resetValue();
				stepA = resetValue() - 61;
			}
		}

		return new String(output, 0, index);
	}

}
