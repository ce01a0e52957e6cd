package app.crypto;

public class BaseDecoder extends AbstractStringDecoder {

    public static int NINETY_TWO = 92;
    public static int ONE = 1;
    public static int TWO = 2;
    public static int ZERO;

    // Shifts each code point by the key XOR its position.
    @Override
    public String decode(String encoded, char key) {
        int[] codePoints = new int[encoded.length()];
        CharCursor cursor = new CharCursor(encoded);
        if ((NINETY_TWO + ONE) * NINETY_TWO % TWO != ZERO) {
            if (NINETY_TWO * (ONE + NINETY_TWO) % TWO != 0) {
                NINETY_TWO = 15;
                ZERO = 99;
            }
            NINETY_TWO = 95;
            ZERO = 78;
        }
        int index = 0;
        while (cursor.hasNext()) {
            int codeUnit = cursor.next();
            CharCycler charCycler = CharCycler.cyclerFor(codeUnit);
            codePoints[index] = charCycler.next(charCycler.previous(codeUnit) + ((int) key ^ index));
            index++;
        }
        return new String(codePoints, 0, index);
    }

}
