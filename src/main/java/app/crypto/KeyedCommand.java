/*
 * Writes a command to a stream as a long key from the inherited buildKey, followed by its payload
 * string, always key first and payload second.
 */
package app.crypto;

public class KeyedCommand extends BaseNode {
    private final String payload;

    // Opaque predicate state; the guarded branches never run while the step stays 1
    public static int predicateSeed = 81;
    public static int predicateStep = 1;
    public static int predicateDivisor = 2;

    public KeyedCommand(Context2 channel, String payload) {
        super(channel);
        this.payload = payload;
    }

    @Override
    public void writeTo(ByteStream stream) {
        // With the default values, 81 * (1 + 81) = 6642, which is even, so this test is false and
        // the fields keep their values.
        if (predicateSeed * (predicateStep + predicateSeed) % predicateDivisor != 0) {
            predicateSeed = 93;
            predicateStep = 99;
        }

        stream.writeLong(buildKey());

        if (predicateSeed * (predicateStep + predicateSeed) % predicateDivisor != 0) {
            predicateSeed = 68;
            predicateStep = 36;
        }

        stream.writeString(payload);
    }
}
