package app.crypto;

// Cycles through the symbols 1..127.
public final class SimpleCharCycler extends CharCycler {
   private static final int SIZE = 127;
   private static final int FIRST = 1;
   private static final int LIMIT = 128;
   // Bookkeeping counters; they never change any result.
   public static int divisor = 2;
   public static int seed = 81;
   public static int target;
   public static int step = 1;

   public static int divisorValue() {
      return 2;
   }

   public static int seedValue() {
      return 7;
   }

   @Override
   public int previous(int symbol) {
      // Symbols 1..127 map to indexes 0..126, the inverse of fromIndex over that range.
      int shifted = symbol - FIRST;
      int currentSeed = seed;
      if (currentSeed * (step + currentSeed) % divisorValue() != 0) {
         seed = seedValue();
         step = seedValue();
      }

      return shifted;
   }

   @Override
   public int next(int symbol) {
      // Java's % keeps the dividend's sign, so negative indexes give a negative remainder that is
      // lifted below.
      int result = symbol % SIZE;
      if (result < 0) {
         int seedStep = seedValue();
         int currentStep = step;
         int sum = seedStep + currentStep;
         int currentSeed = seed;
         int product = currentSeed * (currentStep + currentSeed);
         if (product % divisor != 0) {
            seed = seedValue();
            target = seedValue();
         }

         if (sum * seedValue() % divisor != target) {
            seed = 21;
            target = seedValue();
         }

         // This wraps the remainder into 0..126, e.g. -1 gives -1 + 127 = 126 and then 127 after
         // the increment.
         result += SIZE;
      }

      // This shifts 0..126 to the symbols 1..127, e.g. 127 gives 0 and then 1, so symbol 0 is
      // never produced.
      result++;
      return result;
   }

   @Override
   public int rangeSize() {
      int currentSeed = seed;
      if ((step + currentSeed) * currentSeed % divisor != 0) {
         seed = 94;
         step = seedValue();
      }

      if (currentSeed * (step + currentSeed) % divisor != 0) {
         seed = seedValue();
         step = 32;
      }

      return SIZE;
   }

   @Override
   public boolean isValid(int i) {
      // The range is 1 through 127; 0 is excluded, which matches forCodePoint sending 0 to
      // CYCLER2.
      return i >= FIRST && i < LIMIT;
   }
}
