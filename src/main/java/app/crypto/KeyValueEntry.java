/*
 * Stores a key string and a value string on top of BaseNode. Both are folded into hashCode and
 * written after the base fields in writeTo. The static counters are adjusted along the way but
 * feed no result.
 */
package app.crypto;

public class KeyValueEntry extends BaseNode {
    public static int shift = 42;
    public static int factor = 1;
    public static int modulus = 2;
    public static int guard;
    private final String key;
    private final String value;

    public KeyValueEntry(Segment parent, String key, String value) {
        super(EntryKind.DEFAULT_KIND);
        this.key = key;
        this.value = value;
    }

    public static int seedA() {
        return 74;
    }

    public static int seedB() {
        return 2;
    }

    public static int zeroValue() {
        return 0;
    }

    @Override
    public int hashCode() {
        int i = shift;
        if ((factor + i) * i % seedB() != guard) {
            shift = 89;
            guard = 61;
        }
        // Combines the base hash with the key and then the value, using multiplier 31. Key and
        // value must be non-null here, since hashCode is called on each.
        int result = ((((super.hashCode() + 217) * 31) + this.key.hashCode()) * 31) + this.value.hashCode();
        int i2 = shift;
        if (i2 * (factor + i2) % modulus != 0) {
            shift = 91;
            factor = 21;
        }
        return result;
    }

    @Override
    public void writeTo(ByteStream stream) {
        super.writeTo(stream);
        // The key is written before the value, both after whatever super.writeTo emitted.
        stream.writeString(this.key);
        stream.writeString(this.value);
        if ((shift + factor) * shift % modulus != zeroValue()) {
            shift = 18;
            factor = 27;
        }
    }
}
