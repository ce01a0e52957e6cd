/*
 * Exposes only static members: a private decoded constant and getSystemInfo, whose result comes
 * from a fixed decode call that does not depend on any input.
 */
package app.crypto;

import android.content.Context;

public class SystemInfo {

    private static final String hiddenText = StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f9307), (char) (CharCodesPrimary.value() ^ 0x1006ed3b), (char) (CharCodesPrimary.value() ^ 0x1006ed22));

    /**
     * The private constructor blocks instantiation, so members are reached statically.
     */
    private SystemInfo() { }

    // Returns a fixed decoded string; the context is not used
    public static String getSystemInfo(Context context) {
        return StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713c85), (char) (CharCodesPrimary.value() ^ 0x1006edea), (char) (CharCodesTertiary.value() ^ 0x10713c42));
    }

}
