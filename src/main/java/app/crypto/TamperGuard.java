/*
 * Ends the current Android process by killing its own PID. Before that, terminateProcess tests an
 * arithmetic condition on three public static integers. When the condition holds, it looks up two
 * static methods by class and method name, invokes them, and stores their int results into s and
 * a. Any exception from those calls, including one thrown inside an invoked method, is rethrown
 * unchecked.
 */
package app.crypto;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TamperGuard {

    private TamperGuard() {
    }

    public static int a = 1;
    public static int b = 2;
    public static int s = 2;

    public static int fixedValueFiftyThree() {
        return 53;
    }

    public static void terminateProcess() {


        // With the initial values, 2 * (1 + 2) = 6 and 6 % 2 = 0, so the reflective block is
        // skipped and the process is killed straight away.
        if ((s * (a + s)) % b != 0) {

            // Refresh the counters through reflection
            try {
                Method method = Class.forName(StringDecoder.decode("",
                        (char) (CharCodesQuaternary.value() ^ 0x286f93a7),
                        (char) (CharCodesPrimary.value() ^ 0x1006ed26)))
                        .getMethod(StringDecoder.decode("",
                        (char) (CharCodesQuaternary.value() ^ 0x286f9358),
                        (char) (CharCodesTertiary.value() ^ 0x10713c43)));
                Object result;
                try {
                    result = method.invoke(null);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflective wrapper so that the invoked method's own exception
                    // reaches the caller.
                    throw e.getCause();
                }
                // The cast unboxes the result and throws ClassCastException if the method does not
                // return an Integer.
                s = (int) result;
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
            try {
                Method method = Class.forName(StringDecoder.decode("",
                        (char) (CharCodesQuaternary.value() ^ 0x286f931f),
                        (char) (CharCodesPrimary.value() ^ 0x1006ed2f),
                        (char) (CharCodesPrimary.value() ^ 0x1006ed22)))
                        .getMethod(StringDecoder.decode("",
                        (char) (CharCodesPrimary.value() ^ 0x1006ed68),
                        (char) (CharCodesQuaternary.value() ^ 0x286f9312),
                        (char) (CharCodesSecondary.value() ^ 0x9482534f)));
                Object result;
                try {
                    result = method.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                a = (int) result;
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }

        int pid = android.os.Process.myPid();
        // The kill targets this process itself, so the method does not normally return to its
        // caller.
        android.os.Process.killProcess(pid);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked ones included, is thrown
        // unchanged, and the RuntimeException return type only lets callers write throw
        // sneakyThrow(th).
        throw (T) thrown;
    }
}
