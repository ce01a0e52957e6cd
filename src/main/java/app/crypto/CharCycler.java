package app.crypto;

public abstract class CharCycler {
   // Bookkeeping counters; they never change which cycler is returned.
   public static int base = 79;
   public static int increment = 1;
   public static int expected;
   public static int modulus = 2;
   public static final CharCycler CYCLER1;
   public static final CharCycler CYCLER2;
   public static final CharCycler CYCLER3;

   static {
      try {
         // The three cyclers are created before the counter checks below, so every final field is
         // assigned before forCodePoint can be reached.
         CYCLER1 = new SimpleCharCycler();
      } catch (Exception e) {
         throw e;
      }

      try {
         CYCLER2 = new ShiftedCharCycler();
      } catch (Exception e) {
         throw e;
      }

      try {
         CYCLER3 = new SurrogateCodec();
      } catch (Exception e) {
         throw e;
      }

      int currentBase = base;
      int currentIncrement = increment;
      // Only the bookkeeping counters are touched here; the CYCLER fields keep what was assigned
      // above.
      if ((currentBase + currentIncrement) * currentBase % modulus != expected) {
         if ((currentIncrement + currentBase) * currentBase % modulusValue() != zeroValue()) {
            base = 79;
            expected = 52;
         }

         base = resetValue();
         expected = resetValue();
      }
   }

   /**
    * Implementations report whether the symbol lies in their range; forCodePoint relies only on
    * bit masks, not on this.
    */
   public abstract boolean isValid(int symbol);

   // Picks the cycler for a character: 0 and code points with bits in 0x780 use CYCLER2,
   // code points with bits in 0xF800 use CYCLER3, the rest (below 128) use CYCLER1.
   public static CharCycler cyclerFor(int codePoint) {
      CharCycler cycler;
      if (codePoint == 0) {
         cycler = CYCLER2;
      } else {
         // 63488 is 0xF800, so any code point of 0x800 or above goes to CYCLER3, e.g. 0x4E2D.
         int highBits = codePoint & 63488;
         if (highBits != 0) {
            cycler = CYCLER3;
         } else if ((codePoint & 1920) == 0) {
            cycler = CYCLER1;
         } else {
            int sum = increment + resetValue();
            int product = resetValue() * sum;
            int divisor = modulusValue();
            if (product % divisor != expected) {
               int baseSum = increment + base;
               int currentBase = base;
               int baseProduct = baseSum * currentBase;
               if (baseProduct % modulus != 0) {
                  base = resetValue();
                  expected = resetValue();
               }

               expected = 58;
            }

            cycler = CYCLER2;
         }
      }

      return cycler;
   }

   /**
    * Implementations map an index back to a symbol.
    */
   public abstract int next(int index);

   public abstract int rangeSize();

   /**
    * Implementations map a symbol to its index; for SimpleCharCycler this is the inverse of
    * fromIndex.
    */
   public abstract int previous(int symbol);

   public static int modulusValue() {
      return 2;
   }

   public static int resetValue() {
      return 90;
   }

   public static int zeroValue() {
      return 0;
   }
}
