/*
 * Holds helpers that return constants, plus a method that throws back whatever throwable it is
 * given.
 */
package app.crypto;

public class ErrorUtil {
    public static int stateA = 1;
    public static int stateB = 28;
    public static int stateC;
    public static int stateD = 2;

    public static int pivotTwo() {
        return 2;
    }

    public static int pivotTwentySix() {
        return 26;
    }

    /**
     * Throws e itself, without wrapping it.
     */
    public static void rethrowChecked(Throwable e) throws Throwable {
        throw e;
    }
}
