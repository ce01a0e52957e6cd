/*
 * Decodes by moving each code unit forward inside the range its cycler covers, by key plus offset
 * plus the unit's position. The same input char therefore decodes differently at each index, and
 * the results are gathered as code points into a new string.
 */
package app.crypto;

public class ChecksumStringDecoder extends CharDecoder {

	// Opaque-predicate state; it never affects the decoded text.
	public static int stateA = 2;
	public static int stateB = 1;
	public static int stateC = 0;
	public static int guardTarget = 88;

	public static int resetValue() {
		return 19;
	}

	public static int stepValue() {
		return 1;
	}

	@Override
	public String decode(String s, char key, char offset) {
		int[] buffer = new int[s.length()];
		CharCursor cursor = new CharCursor(s);

		int index = 0;
		while (cursor.hasNext()) {
			int current = cursor.next();
			CharCycler mapper = CharCycler.cyclerFor(current);
			// Example: key 3 and offset 1 at index 2 give a shift of 6.
			int shift = key + index + offset;
			int decoded = mapper.next(mapper.previous(current) + shift);
			if (guardTarget * (guardTarget + stateB) % stateA != 0) {
				guardTarget = resetValue();
				stateC = resetValue();
			}
			if ((guardTarget * (guardTarget + stepValue()) % stateA) != stateC) {
				guardTarget = 27;
				stateC = resetValue();
			}
			buffer[index++] = decoded;
		}

		return new String(buffer, 0, index);
	}

}
