/*
 * Writes messages to the Android log at info, debug, warn and error levels. Static methods log the
 * message as given, while instances put their prefix and a decoded separator before each message.
 * Instances can also time a span from begin() to logElapsed(), and checksumHex returns a CRC32 hex
 * string. Each tag and separator comes from StringDecoder.decode, called with chars built from
 * CharCodes values XOR'd with constants. Around the logging, most methods test
 * state*(offset+state)%modulus against 0, expected or an int fetched by reflection, and may
 * reassign the static fields state and expected, which every instance and thread shares.
 * Exceptions from reflectively invoked methods are unwrapped from InvocationTargetException and
 * rethrown as their cause.
 */
package app.crypto;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.util.zip.CRC32;

/**
 * Instances hold only a prefix and a start time. All the check state lives in static fields, so
 * creating a logger never resets it.
 */
public class TraceLogger {

    /**
     * offset and modulus appear in every check as state*(offset+state)%modulus. While offset is 1
     * and modulus is 2, that is a product of two consecutive ints, which is even, so the remainder
     * is 0. This still holds after int overflow, because the wrapped product keeps its low bit.
     */
    public static int offset = 1;
    /**
     * modulus is 0 until the static initializer sets it to 2, and a % by 0 throws
     * ArithmeticException. No check in this class runs before that assignment.
     */
    public static int modulus;
    /**
     * Read by every check. It is 31 after class initialization and later holds whatever literal or
     * reflective result the last branch taken assigned.
     */
    public static int state;
    /**
     * Assigned once, at the end of the static initializer. Both catch blocks there always throw,
     * so the compiler accepts it as definitely assigned.
     */
    private static final String tag;

    /**
     * Per-instance text written before the separator and message in the instance log methods. A
     * null prefix is printed as "null" by string concatenation and by StringBuilder.append.
     */
    private final String prefix;
    /**
     * Set by begin(). It stays 0 until then, so calling logElapsed without begin logs the whole
     * current epoch time in milliseconds.
     */
    private long startTime;
    /**
     * Starts at 0 and is overwritten by branches with literals or reflective results, so its value
     * at any call depends on which methods ran earlier and in what order.
     */
    public static int expected;

    /**
     * Returns 1. Nothing in the try can throw, and the catch only rethrows the same exception, so
     * the result is always the literal.
     */
    public static int constantOne() {
        try {
            return 1;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Returns 3, with the same pass-through catch as constantOne.
     */
    public static int constantThree() {
        try {
            return 3;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Returns 0, with the same pass-through catch.
     */
    public static int constantZero() {
        try {
            return 0;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Returns 2, with the same pass-through catch.
     */
    public static int constantTwo() {
        try {
            return 2;
        } catch (Exception e) {
            throw e;
        }
    }

    static {
        // Runs once, on class initialization. Trace: state 31 and offset 1 give 31*32 = 992, and
        // 992 % 2 = 0, so the nested branch is skipped and expected stays 0. Any throwable here
        // goes through rethrow, and the JVM wraps a non-Error in ExceptionInInitializerError,
        // which makes the class unusable for the rest of the process.
        try {
            state = 31;
            modulus = 2;
            // Both tag chars are computed before the branch, so these CharCodesPrimary calls run
            // even when the branch is skipped.
            char char1 = (char) (CharCodesPrimary.value() ^ 0x1006ed95);
            char char2 = (char) (CharCodesPrimary.value() ^ 0x1006ed20);
            if (state * (offset + state) % modulus != 0) {
                state = 65;
                // Pattern used throughout: a class name and a method name are decoded, and the
                // public no-arg method is invoked with a null receiver, which only works for a
                // static method. The result is cast to Integer, so any other return type throws
                // ClassCastException.
                expected = (Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x948253a2), (char) (CharCodesQuaternary.value() ^ 0x286f93b5))).getMethod(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x948253fe), (char) (CharCodesTertiary.value() ^ 0x10713c7a), (char) (CharCodesSecondary.value() ^ 0x9482534e))).invoke((Object) null);
                if (state * (offset + state) % modulus != 0) {
                    state = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713c7c), (char) (CharCodesSecondary.value() ^ 0x948253e0), (char) (CharCodesQuaternary.value() ^ 0x286f93b7))).getMethod(StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713cc8), (char) (CharCodesQuaternary.value() ^ 0x286f931c), (char) (CharCodesQuaternary.value() ^ 0x286f93b2))).invoke((Object) null)).intValue();
                    int checkA = state * (offset + state);
                    // The reflective result is the divisor here, so a return of 0 throws
                    // ArithmeticException, which the Throwable catch passes on through rethrow.
                    if (checkA % ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713ca1), (char) (CharCodesPrimary.value() ^ 0x1006ed23))).getMethod(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006ed28), (char) (CharCodesTertiary.value() ^ 0x10713c42))).invoke((Object) null)).intValue() != expected) {
                        state = 12;
                        expected = 63;
                    }
                    // Runs whether or not the inner branch did, so it overwrites the 63 assigned
                    // just above.
                    expected = 5;
                }
            }
            // The tag is built only after every check, from the two chars computed at the start of
            // the block.
            tag = StringDecoder.decode("", char1, char2);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so the caller sees the exception thrown by the
            // invoked method itself.
            throw rethrow(e.getCause());
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Stores the prefix unchecked and leaves the shared fields alone. create() is the path that
     * also runs the checks and the reflective call on the new logger.
     */
    public TraceLogger(String prefix) {
        try {
            this.prefix = prefix;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Logs the message unchanged at info level, under a tag decoded from two chars computed before
     * any state change. With state 31 and offset 1, (31+1)*31 = 992 and 992 % 2 = 0, so the first
     * branch is skipped.
     */
    public static void info(final String message) {
        try {
            char char1 = (char) (CharCodesTertiary.value() ^ 0x10713c9f);
            char char2 = (char) (CharCodesTertiary.value() ^ 0x10713c41);
            int previous = state;
            int base = offset;

            // Same product as the other methods use, written with the copies previous and base
            // taken before state might change.
            if ((previous + base) * previous % modulus != 0) {
                state = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x948253ba), (char) (CharCodesTertiary.value() ^ 0x10713c48))).getMethod(StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713cf9), (char) (CharCodesPrimary.value() ^ 0x1006ed2f))).invoke((Object) null)).intValue();
                expected = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f93d0), (char) (CharCodesPrimary.value() ^ 0x1006ed2f))).getMethod(StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713c93), (char) (CharCodesTertiary.value() ^ 0x10713c97), (char) (CharCodesTertiary.value() ^ 0x10713c43))).invoke((Object) null)).intValue();
            }

            // the old state and the possibly updated one are both part of this check
            int checkA = (previous + base) * state;
            // Divides by a reflective result, so a 0 return throws ArithmeticException, which is
            // rethrown unchecked.
            if (checkA % ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x9482534f), (char) (CharCodesTertiary.value() ^ 0x10713c19), (char) (CharCodesTertiary.value() ^ 0x10713c40))).getMethod(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006ed05), (char) (CharCodesTertiary.value() ^ 0x10713cca), (char) (CharCodesTertiary.value() ^ 0x10713c41))).invoke((Object) null)).intValue() != expected) {
                int current = state;
                int value = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006edad), (char) (CharCodesPrimary.value() ^ 0x1006edcf), (char) (CharCodesTertiary.value() ^ 0x10713c44))).getMethod(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f936e), (char) (CharCodesSecondary.value() ^ 0x9482534c))).invoke((Object) null)).intValue();
                // current was read after the first branch, so it can differ from previous. value
                // comes from a separate reflective call made each time this branch runs.
                if ((current + value) * state % modulus != expected) {
                    state = 67;
                    expected = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x948253e4), (char) (CharCodesPrimary.value() ^ 0x1006ed22))).getMethod(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f931b), (char) (CharCodesQuaternary.value() ^ 0x286f9374), (char) (CharCodesTertiary.value() ^ 0x10713c44))).invoke((Object) null)).intValue();
                }
                // Whenever the outer branch runs, it ends by setting state 69 and expected 56, so
                // the inner branch's assignments do not survive.
                state = 69;
                expected = 56;
            }

            // Log.i returns a byte count that is ignored. The message goes through as given, with
            // no prefix, because this method is static.
            Log.i(StringDecoder.decode("", char1, char2), message);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Unlike info, declares throws Throwable and catches only InvocationTargetException.
     * ClassNotFoundException, ClassCastException and similar failures therefore propagate
     * unchanged, as checked exceptions, to the caller.
     */
    public static void debug(final String message) throws Throwable {
        try {
            if (state * (offset + state) % modulus != 0) {
                state = 87;
                expected = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006ed29), (char) (CharCodesQuaternary.value() ^ 0x286f933d), (char) (CharCodesSecondary.value() ^ 0x9482534a))).getMethod(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006ed60), (char) (CharCodesPrimary.value() ^ 0x1006ed26))).invoke((Object) null)).intValue();
            }

            char char1 = (char) (CharCodesSecondary.value() ^ 0x94825323);
            char char2 = (char) (CharCodesPrimary.value() ^ 0x1006edda);
            char char3 = (char) (CharCodesTertiary.value() ^ 0x10713c44);

            // Compares against expected rather than 0. With expected 0 and state 31, the trace
            // 31*32%2 = 0 skips it.
            if (state * (offset + state) % modulus != expected) {
                state = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713cd6), (char) (CharCodesQuaternary.value() ^ 0x286f93b7))).getMethod(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006ed6c), (char) (CharCodesQuaternary.value() ^ 0x286f93b4))).invoke((Object) null)).intValue();
                expected = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f937b), (char) (0x1006ed26 ^ CharCodesPrimary.value()))).getMethod(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006ed0b), (char) (CharCodesQuaternary.value() ^ 0x286f93bf))).invoke((Object) null)).intValue();
            }

            // The tag is decoded from three chars, which were all computed before the second
            // check.
            Log.d(StringDecoder.decode("", char1, char2, char3), message);
        } catch (InvocationTargetException e) {
            // The declared throws Throwable lets the cause be thrown directly, without the rethrow
            // helper.
            throw e.getCause();
        }
    }

    /**
     * Runs three checks in a row. Each one re-evaluates the product with the state assigned just
     * before, so a later check sees the earlier updates.
     */
    public static void warn(final String message) {
        try {
            if (state * (offset + state) % modulus != expected) {
                state = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f93b0), (char) (CharCodesPrimary.value() ^ 0x1006ed91), (char) (CharCodesPrimary.value() ^ 0x1006ed23))).getMethod(StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713cf1), (char) (CharCodesPrimary.value() ^ 0x1006ede5), (char) (CharCodesQuaternary.value() ^ 0x286f93b4))).invoke((Object) null)).intValue();
                expected = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f93d5), (char) (CharCodesPrimary.value() ^ 0x1006ed24))).getMethod(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f9334), (char) (CharCodesPrimary.value() ^ 0x1006ed2e))).invoke((Object) null)).intValue();
            }

            // Only the first tag char is computed ahead of time. The second is computed inside the
            // Log.w call.
            char char1 = (char) (CharCodesPrimary.value() ^ 0x1006edcf);

            if (state * (offset + state) % modulus != expected) {
                state = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x94825332), (char) (CharCodesQuaternary.value() ^ 0x286f93b1))).getMethod(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x94825384), (char) (CharCodesSecondary.value() ^ 0x948253a3), (char) (CharCodesQuaternary.value() ^ 0x286f93b3))).invoke((Object) null)).intValue();
                expected = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x9482537c), (char) (CharCodesTertiary.value() ^ 0x10713cf8), (char) (CharCodesPrimary.value() ^ 0x1006ed27))).getMethod(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f9355), (char) (0x1006ed23 ^ CharCodesPrimary.value()))).invoke((Object) null)).intValue();
            }

            if (state * (offset + state) % modulus != expected) {
                state = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006edfc), (char) (CharCodesTertiary.value() ^ 0x10713c45))).getMethod(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x948253e8), (char) (CharCodesTertiary.value() ^ 0x10713c46))).invoke((Object) null)).intValue();
                expected = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x948253d3), (char) (CharCodesTertiary.value() ^ 0x10713c47))).getMethod(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006ed78), (char) (0x1006ed2e ^ CharCodesPrimary.value()))).invoke((Object) null)).intValue();
            }
            // The tag comes from char1 and a second char computed at call time, and the message is
            // passed unchanged.
            Log.w(StringDecoder.decode("", char1, (char) (CharCodesPrimary.value() ^ 0x1006ed25)), message);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The first check replaces offset with a factor fetched by reflection. For example, state 31
     * and factor 1 give 31*32%2 = 0, so the branch is skipped. That reflective call runs on every
     * error() call, so a failing lookup stops the error from being logged.
     */
    public static void error(String message) {
        try {
            int previous = state;
            int factor = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f9308), (char) (CharCodesSecondary.value() ^ 0x9482534b))).getMethod(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x94825318), (char) (CharCodesPrimary.value() ^ 0x1006ed26))).invoke((Object) null)).intValue();
            if (previous * (factor + previous) % modulus != 0) {
                state = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713cc6), (char) (CharCodesSecondary.value() ^ 0x94825345))).getMethod(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f93c5), (char) (CharCodesTertiary.value() ^ 0x10713c7c), (char) (CharCodesQuaternary.value() ^ 0x286f93b2))).invoke((Object) null)).intValue();
                expected = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x948253c0), (char) (CharCodesQuaternary.value() ^ 0x286f93b1))).getMethod(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006ed74), (char) (CharCodesQuaternary.value() ^ 0x286f937b), (char) (CharCodesTertiary.value() ^ 0x10713c42))).invoke((Object) null)).intValue();
            }

            // The inner test repeats this one with no field changed in between, so it is entered
            // whenever this one is.
            if (state * (offset + state) % modulus != expected) {
                if (state * (offset + state) % modulus != expected) {
                    state = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f934a), (char) (CharCodesSecondary.value() ^ 0x9482537e), (char) (CharCodesQuaternary.value() ^ 0x286f93b6))).getMethod(StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713c58), (char) (0x10713c42 ^ CharCodesTertiary.value()))).invoke((Object) null)).intValue();
                    expected = 59;
                }
                // After the inner branch, state is replaced by another reflective result and
                // expected by 35, so the 59 assigned above never survives.
                state = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x9482537e), (char) (CharCodesPrimary.value() ^ 0x1006ed19), (char) (0x286f93b6 ^ CharCodesQuaternary.value()))).getMethod(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006ed21), (char) (CharCodesTertiary.value() ^ 0x10713c44))).invoke((Object) null)).intValue();
                expected = 35;
            }

            char char1 = (char) (CharCodesQuaternary.value() ^ 0x286f9395);
            // The tag is decoded after all checks, from char1 and one more char.
            String logTag = StringDecoder.decode("", char1, (char) (CharCodesPrimary.value() ^ 0x1006ed20));
            Log.e(logTag, message);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Logs prefix, a decoded separator and the message at warn level. In the nested branches, each
     * enclosing branch overwrites its inner one's assignments, so any run that enters the outer
     * branch leaves state 23 and expected 71.
     */
    public void warnPrefixed(String message) throws Throwable {
        try {
            char char1 = (char) (CharCodesTertiary.value() ^ 0x10713cba);
            char char2 = (char) (CharCodesQuaternary.value() ^ 0x286f931f);

            if (state * (offset + state) % modulus != 0) {
                if (state * (offset + state) % modulus != expected) {
                    if (state * (offset + state) % modulus != expected) {
                        state = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x948253bc), (char) (CharCodesQuaternary.value() ^ 0x286f93b5))).getMethod(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006ed4a), (char) (CharCodesTertiary.value() ^ 0x10713c46))).invoke((Object) null)).intValue();
                        expected = 92;
                    }
                    state = 84;
                    expected = 52;
                }
                state = 23;
                expected = 71;
            }
            // The tag is built from three chars and the separator from two. They are concatenated
            // in the order prefix, separator, message.
            Log.w(StringDecoder.decode("", char1, char2, (char) (CharCodesTertiary.value() ^ 0x10713c45)), prefix + StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713cc6), (char) (CharCodesQuaternary.value() ^ 0x286f93b2)) + message);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * The only log method that writes before its check. The message is therefore already logged if
     * the later reflective calls fail, and the failure still reaches the caller as an unchecked
     * exception.
     */
    public void infoWithPrefix(final String message) {
        try {
            String logTag = StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x94825385), (char) (CharCodesSecondary.value() ^ 0x9482537d), (char) (CharCodesPrimary.value() ^ 0x1006ed22));
            char char1 = (char) (CharCodesQuaternary.value() ^ 0x286f933f);
            char char2 = (char) (CharCodesSecondary.value() ^ 0x9482534e);

            Log.i(logTag, prefix + StringDecoder.decode("", char1, char2) + message);

            int check = state * (offset + state) % modulus;
            // The remainder is compared with a reflective result rather than with 0 or expected.
            if (check != ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f9320), (char) (CharCodesQuaternary.value() ^ 0x286f93b1))).getMethod(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f93de), (char) (CharCodesQuaternary.value() ^ 0x286f93b7), (char) (CharCodesQuaternary.value() ^ 0x286f93b5))).invoke((Object) null)).intValue()) {
                state = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x948253fa), (char) (CharCodesTertiary.value() ^ 0x10713cb3), (char) (CharCodesPrimary.value() ^ 0x1006ed20))).getMethod(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006ed92), (char) (CharCodesSecondary.value() ^ 0x9482538b), (char) (CharCodesQuaternary.value() ^ 0x286f93b4))).invoke((Object) null)).intValue();
                expected = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x94825318), (char) (CharCodesSecondary.value() ^ 0x948253ab), (char) (CharCodesQuaternary.value() ^ 0x286f93b6))).getMethod(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f9310), (char) (CharCodesPrimary.value() ^ 0x1006ed2f))).invoke((Object) null)).intValue();
            }
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Returns the CRC32 of the input's bytes, encoded in the platform default charset, as
     * lowercase hex. The three checks before it only touch state and expected and do not feed the
     * checksum. A null input throws NullPointerException from getBytes, which propagates as is
     * because only InvocationTargetException is caught.
     */
    public static String checksumHex(String input) throws Throwable {
        try {
            CRC32 c = new CRC32();

            if (state * (offset + state) % modulus != expected) {
                state = 99;
                expected = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006ed7b), (char) (CharCodesSecondary.value() ^ 0x94825385), (char) (CharCodesQuaternary.value() ^ 0x286f93b3))).getMethod(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f9311), (char) (CharCodesQuaternary.value() ^ 0x286f93b7))).invoke((Object) null)).intValue();
            }

            // Compares against expected as it stands after the first branch, which may have just
            // replaced it.
            if (state * (offset + state) % modulus != expected) {
                state = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x948253ee), (char) (CharCodesTertiary.value() ^ 0x10713c49))).getMethod(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x94825383), (char) (CharCodesTertiary.value() ^ 0x10713c28), (char) (CharCodesTertiary.value() ^ 0x10713c45))).invoke((Object) null)).intValue();
                expected = 22;
            }

            if (state * (offset + state) % modulus != expected) {
                state = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x94825351), (char) (CharCodesTertiary.value() ^ 0x10713c31), (char) (CharCodesSecondary.value() ^ 0x9482534c))).getMethod(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f9325), (char) (CharCodesPrimary.value() ^ 0x1006ed2e))).invoke((Object) null)).intValue();
                expected = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713c88), (char) (CharCodesPrimary.value() ^ 0x1006ed25))).getMethod(StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713ca2), (char) (0x1006ed7b ^ CharCodesPrimary.value()), (char) (CharCodesPrimary.value() ^ 0x1006ed27))).invoke((Object) null)).intValue();
            }

            c.update(input.getBytes());
            // getValue returns the unsigned 32-bit CRC in a long. The int cast keeps the low 32
            // bits, and toHexString prints them unsigned without leading zeros. So "" gives "0",
            // "123456789" gives "cbf43926", and any value below 0x10000000 has fewer than eight
            // digits.
            String hex = Integer.toHexString((int) c.getValue());

            return hex;
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * Logs prefix, a decoded separator and the message at error level. The tag is decoded before
     * the check, so a decode failure stops the method before any reflection.
     */
    public void errorWithPrefix(final String message) throws Throwable {
        try {
            String logTag = StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006ed8f), (char) (CharCodesSecondary.value() ^ 0x948253e9), (char) (CharCodesPrimary.value() ^ 0x1006ed23));
            int checkA = state * (offset + state);

            // Divides by a reflective result, and a return of 0 throws ArithmeticException.
            if (checkA % ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713cf9), (char) (CharCodesSecondary.value() ^ 0x9482534d))).getMethod(StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713c4f), (char) (CharCodesTertiary.value() ^ 0x10713cef), (char) (CharCodesSecondary.value() ^ 0x94825348))).invoke((Object) null)).intValue() != expected) {
                state = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x948253f6), (char) (CharCodesSecondary.value() ^ 0x9482534f))).getMethod(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x948253d2), (char) (CharCodesQuaternary.value() ^ 0x286f93b1))).invoke((Object) null)).intValue();
                // state has just been replaced, so this product uses the new value.
                if (state * (offset + state) % modulus != expected) {
                    state = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x948253e4), (char) (CharCodesTertiary.value() ^ 0x10713c41))).getMethod(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f9304), (char) (CharCodesQuaternary.value() ^ 0x286f93b7))).invoke((Object) null)).intValue();
                    expected = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f93a9), (char) (CharCodesPrimary.value() ^ 0x1006ed25))).getMethod(StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713c06), (char) (CharCodesPrimary.value() ^ 0x1006ed09), (char) (CharCodesTertiary.value() ^ 0x10713c46))).invoke((Object) null)).intValue();
                }
                // Any run that enters the outer branch leaves expected at 66, overwriting the
                // value assigned in the inner branch.
                expected = 66;
            }

            Log.e(logTag, prefix + StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713cc3), (char) (CharCodesSecondary.value() ^ 0x9482534b)) + message);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * Builds the message in a StringBuilder as prefix, a decoded separator, the elapsed
     * milliseconds and a decoded suffix, then logs it at debug level. It uses wall-clock
     * currentTimeMillis, so a clock change between begin and this call shifts the result and can
     * make it negative.
     */
    public void logElapsed() {
        try {
            // Measured first, so the checks and reflective calls below are not counted in the
            // elapsed time.
            long elapsedTime = System.currentTimeMillis() - startTime;

            String logTag = StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713cf4), (char) (CharCodesPrimary.value() ^ 0x1006ed21));
            StringBuilder builder = new StringBuilder().append(prefix);
            char char1 = (char) (CharCodesPrimary.value() ^ 0x1006ed9e);
            if (state * (offset + state) % modulus != expected) {
                state = 53;
                expected = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006ed7a), (char) (CharCodesQuaternary.value() ^ 0x286f9379), (char) (CharCodesQuaternary.value() ^ 0x286f93b2))).getMethod(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f932f), (char) (CharCodesTertiary.value() ^ 0x10713c40))).invoke((Object) null)).intValue();
            }
            // The separator and number are appended after the first check, but their values do not
            // depend on it.
            builder.append(StringDecoder.decode("", char1, (char) (CharCodesTertiary.value() ^ 0x10713c40))).append(elapsedTime);

            char char2 = (char) (CharCodesTertiary.value() ^ 0x10713c88);
            // Captured once and reused for one suffix char, while every other char calls value()
            // again.
            int secondaryKey = CharCodesSecondary.value();
            int checkA = state * (offset + state);
            // Again divides by a reflective result, so a return of 0 throws ArithmeticException.
            if (checkA % ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006ed3f), (char) (CharCodesTertiary.value() ^ 0x10713c4b), (char) (CharCodesTertiary.value() ^ 0x10713c42))).getMethod(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x9482535f), (char) (CharCodesQuaternary.value() ^ 0x286f934e), (char) (CharCodesPrimary.value() ^ 0x1006ed23))).invoke((Object) null)).intValue() != expected) {
                state = 69;
                expected = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f93dc), (char) (CharCodesSecondary.value() ^ 0x9482534b))).getMethod(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006ed5c), (char) (CharCodesPrimary.value() ^ 0x1006ed7c), (char) (CharCodesTertiary.value() ^ 0x10713c46))).invoke((Object) null)).intValue();
            }

            // The suffix from three chars is appended last, and toString yields the full line
            // passed to Log.d.
            Log.d(logTag, builder.append(StringDecoder.decode("", char2, (char) (secondaryKey ^ 0x9482535e), (char) (CharCodesTertiary.value() ^ 0x10713c47))).toString());
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Logs prefix, a three-char separator and the message at debug level, under a tag decoded from
     * three chars.
     */
    public void debugWithPrefix(final String message) {
        try {
            String logTag = StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006ed33), (char) (CharCodesPrimary.value() ^ 0x1006ed1e), (char) (CharCodesSecondary.value() ^ 0x9482534a));
            if (state * (offset + state) % modulus != expected) {
                state = 60;
                expected = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006edbb), (char) (CharCodesPrimary.value() ^ 0x1006ed04), (char) (CharCodesTertiary.value() ^ 0x10713c47))).getMethod(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006eda4), (char) (CharCodesPrimary.value() ^ 0x1006ed21))).invoke((Object) null)).intValue();
            }
            char char1 = (char) (CharCodesQuaternary.value() ^ 0x286f93d6);
            // Inside this branch, state 73 with offset 1 gives 73*74 = 5402, and 5402 % 2 = 0. So
            // while modulus is 2, the nested branch that would set state 0 and expected 11 is
            // skipped.
            if (state * (offset + state) % modulus != expected) {
                state = 73;
                expected = 36;
                if ((state * (offset + state)) % modulus != 0) {
                    state = 0;
                    expected = 11;
                }
            }
            char char2 = (char) (CharCodesTertiary.value() ^ 0x10713cbc);
            // The separator's last char is computed inline, after both checks.
            Log.d(logTag, prefix + StringDecoder.decode("", char1, char2, (char) (CharCodesPrimary.value() ^ 0x1006ed26)) + message);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Factory. The argument named tag becomes the new instance's prefix; it is not the static tag
     * field. The method runs its checks, constructs the logger, passes it to a reflective call and
     * then returns it.
     */
    public static TraceLogger create(String tag) {
        try {
            // Captured before the first branch, so the comparison below uses the old state even if
            // the branch reassigns state.
            int check = state * (offset + state) % modulus;
            int value = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f9372), (char) (CharCodesQuaternary.value() ^ 0x286f935c), (char) (CharCodesQuaternary.value() ^ 0x286f93b0))).getMethod(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f938c), (char) (CharCodesTertiary.value() ^ 0x10713c65), (char) (CharCodesSecondary.value() ^ 0x9482534a))).invoke((Object) null)).intValue();
            // A reflective result takes the place of state in this product.
            if (value * (offset + value) % modulus != 0) {
                state = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713cb7), (char) (CharCodesQuaternary.value() ^ 0x286f93b3))).getMethod(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006ed6e), (char) (CharCodesSecondary.value() ^ 0x94825349))).invoke((Object) null)).intValue();
                expected = 60;
            }
            // Compares the earlier remainder with a separate reflective result.
            if (check != ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f93f9), (char) (CharCodesTertiary.value() ^ 0x10713c49))).getMethod(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006ed56), (char) (CharCodesTertiary.value() ^ 0x10713c41))).invoke((Object) null)).intValue()) {
                state = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713ce9), (char) (CharCodesTertiary.value() ^ 0x10713c40))).getMethod(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006ed52), (char) (CharCodesQuaternary.value() ^ 0x286f93b3))).invoke((Object) null)).intValue();
                expected = 11;
            }

            TraceLogger logger = new TraceLogger(tag);
            // Sums a reflective result with offset. The next line multiplies that sum by another
            // reflective result, takes % modulus and compares it with expected.
            int checkA = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713ce8), (char) (CharCodesTertiary.value() ^ 0x10713ce7), (char) (0x10713c40 ^ CharCodesTertiary.value()))).getMethod(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x94825349), (char) (CharCodesTertiary.value() ^ 0x10713c45))).invoke((Object) null)).intValue() + offset;
            if (checkA * ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006edb4), (char) (CharCodesSecondary.value() ^ 0x94825348))).getMethod(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006ed32), (char) (CharCodesSecondary.value() ^ 0x9482536d), (char) (CharCodesQuaternary.value() ^ 0x286f93b5))).invoke((Object) null)).intValue() % modulus != expected) {
                state = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x94825374), (char) (CharCodesQuaternary.value() ^ 0x286f93b6))).getMethod(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006edcd), (char) (CharCodesSecondary.value() ^ 0x94825362), (char) (CharCodesQuaternary.value() ^ 0x286f93b4))).invoke((Object) null)).intValue();
                expected = 23;
            }

            // the new logger is passed to a method looked up by reflection before it is returned
            Class.forName(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f938d), (char) (CharCodesQuaternary.value() ^ 0x286f93b3))).getMethod(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006ed3e), (char) (CharCodesPrimary.value() ^ 0x1006ed7d), (char) (0x286f93b4 ^ CharCodesQuaternary.value()))).invoke(logger);
            // Because getMethod was given no parameter types, the call above runs a no-arg method
            // with logger as its receiver, and the receiver is ignored if that method is static.
            // If the call throws, the logger is never returned.
            return logger;
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Records startTime before anything else, so logElapsed's window includes the checks and the
     * log call made here. Then logs the prefix followed by a three-char suffix at debug level.
     */
    public void begin() throws Throwable {
        try {
            startTime = System.currentTimeMillis();
            String logTag = StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f9361), (char) (CharCodesSecondary.value() ^ 0x94825347), (char) (CharCodesPrimary.value() ^ 0x1006ed21));

            // Trace with state 31: 31*32%2 = 0, so this branch is skipped while offset is 1 and
            // modulus is 2.
            if (state * (offset + state) % modulus != 0) {
                state = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713c24), (char) (CharCodesSecondary.value() ^ 0x94825349))).getMethod(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f9313), (char) (CharCodesTertiary.value() ^ 0x10713c44))).invoke((Object) null)).intValue();
                expected = 57;
            }
            char char1 = (char) (CharCodesQuaternary.value() ^ 0x286f9349);
            // Captured once and reused for the suffix's middle char in the Log.d call.
            int quaternaryKey = CharCodesQuaternary.value();
            if (state * (offset + state) % modulus != expected) {
                // Compares with 0 inside a branch entered only when the same product differed from
                // expected.
                if ((state * (offset + state)) % modulus != 0) {
                    state = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006edc8), (char) (CharCodesPrimary.value() ^ 0x1006ed72), (char) (CharCodesQuaternary.value() ^ 0x286f93b4))).getMethod(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006ed7e), (char) (CharCodesTertiary.value() ^ 0x10713c48))).invoke((Object) null)).intValue();
                    expected = ((Integer) Class.forName(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x94825388), (char) (CharCodesSecondary.value() ^ 0x94825345))).getMethod(StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713c4e), (char) (CharCodesSecondary.value() ^ 0x9482534c))).invoke((Object) null)).intValue();
                }
                // Any run that enters the outer branch leaves state 76 and expected 62, whatever
                // the inner branch assigned.
                state = 76;
                expected = 62;
            }
            Log.d(logTag, prefix + StringDecoder.decode("", char1, (char) (quaternaryKey ^ 0x286f93bd), (char) (CharCodesQuaternary.value() ^ 0x286f93b7)));
        } catch (InvocationTargetException e) {
            // The cause is thrown directly, as the declared throws Throwable allows.
            throw e.getCause();
        }
    }

    // throws any throwable without the caller having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown unchanged. At each
        // throw rethrow(...) call site, T is inferred as RuntimeException, which lets methods
        // without a throws clause throw checked exceptions. The method never returns; the caller's
        // outer throw only satisfies the compiler.
        throw (T) thrown;
    }
}
