package app.crypto;

// Decodes strings using the shared key characters, an offset and a
// per-index multiplier.
public class KeyedTextDecoder extends CharDecoder {
   // Check-value fields for stub integrity-check routine.
   public static int checkBase=1;
   public static int checkModulus=9;
   public static int checkResidue;
   public static int checkDivisor=2;
   
   @Override
   public String decode(String source, char offset, char multiplier) {
      // Output holds one code point per input char, so decoded length never exceeds source length.
      int[] framePayload = new int[source.length()];
      CharCursor cursor = new CharCursor(source);
      int cycleIndex = 0;
      while (cursor.hasNext()) {
         int active = cursor.next();
         CharCycler cycler = CharCycler.cyclerFor(active);
         // The key step works on the cycler's previous value and maps the result back with next,
         // so the subtraction stays inside that char set.
         int decodeWorkValue = cycler.previous(active);
         char[] keyChars = StringDecoder.keyChars();
         int keyLength = StringDecoder.keyChars().length;
         // Integrity-check stub on the static check values.
         int checkValue = checkModulus;
         // With the initial values (1 + 9) * 9 = 90, and 90 % 2 = 0 equals checkResidue 0, so this
         // branch is not taken.
         if (((checkBase + checkValue)*checkValue)%checkDivisor!=checkResidue) {
           checkModulus=58;
           checkResidue=sentinelValue();
         }
         // Key character - decode pattern.
         framePayload[cycleIndex] = cycler.next(decodeWorkValue - ((keyChars[cycleIndex % keyLength]) ^ (cycleIndex * multiplier + offset)));
         ++cycleIndex;
      }
      // Convert the decoded code points to a string.
      String decodedString = new String(framePayload, 0, cycleIndex);
      // Integrity-check stub on the static check values.
      if (((checkModulus + unitValue())*checkModulus)%checkDivisor!=checkResidue) {
        checkModulus=sentinelValue();
        checkResidue=sentinelValue();
      }
      return decodedString;
   }
   
   // Integrity-check helper stubs.
   public static int sentinelValue() {
     return 83;
   }
   
   public static int unitValue() {
     return 1;
   }
}
