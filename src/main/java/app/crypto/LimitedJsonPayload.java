/*
 * Builds a KeyValueEntry whose value is a JSON object serialized to at most 8000 UTF-8 bytes. The
 * constructor passes a decoded fixed key and the output of trimToLimit. trimToLimit works on a
 * fresh copy of the input, so the caller's object is not edited. It repeatedly shrinks the entry
 * with the longest value and logs each step through TraceLogger. JSON errors leave through rethrow
 * without a checked declaration.
 */
package app.crypto;

import org.json.JSONException;
import org.json.JSONObject;

public class LimitedJsonPayload extends KeyValueEntry {
    public static final int MAX_LENGTH = 8000;
    public static int seedA = 1;
    public static int modulus2 = 2;
    public static int seedB = 81;
    public static int checkValue = 0;

    public LimitedJsonPayload(Segment parent, JSONObject stack) {
        super(parent, StringDecoder.decode("", (char) (0x10713cce ^ CharCodesTertiary.value()), (char) (0x286f9314 ^ CharCodesQuaternary.value()), (char) (0x10713c44 ^ CharCodesTertiary.value())), trimToLimit(stack));
    }

    // Removes or shortens the longest value until the serialized JSON fits within MAX_LENGTH.
    private static String trimToLimit(JSONObject stack) {
        try {
            JSONObject copy = new JSONObject(stack.toString());
            String boundJson = copy.toString();
            // An empty object serializes to two bytes and never enters the loop, so names() is
            // only read when at least one key exists.
            while (ByteStream.utf8Length(boundJson) > MAX_LENGTH) {
                int largestIndex = 0;
                int largestLen = 0;
                int i = 0;
                while (i < copy.names().length()) {
                    String key = copy.names().get(i).toString();
                    String val = copy.get(key).toString();
                    // The strict comparison keeps the first key on ties. Values are compared by
                    // their toString character count, so nested objects and numbers compete too.
                    if (val.length() > largestLen) {
                        largestLen = val.length();
                        largestIndex = i;
                    }
                    i++;
                }
                String largestKey = copy.names().get(largestIndex).toString();
                String largestVal = copy.get(largestKey).toString();
                int byteExcess = ByteStream.utf8Length(boundJson) - MAX_LENGTH;
                // Example: 8300 bytes gives an excess of 300. A 250-character longest value is
                // removed outright, while a 500-character one keeps its first 200 characters.
                if (byteExcess >= largestVal.length()) {
                    copy.remove(largestKey);
                    boundJson = "" + StringDecoder.decode("", (char) (0x9482536c ^ CharCodesSecondary.value()), (char) (0x286f9317 ^ CharCodesQuaternary.value()), (char) (0x286f93b3 ^ CharCodesQuaternary.value())) + largestKey + StringDecoder.decode("", (char) (0x10713cf9 ^ CharCodesTertiary.value()), (char) (0x286f93b5 ^ CharCodesQuaternary.value())) + MAX_LENGTH + StringDecoder.decode("", (char) (0x1006edee ^ CharCodesPrimary.value()), (char) (0x286f9321 ^ CharCodesQuaternary.value()), (char) (0x94825348 ^ CharCodesSecondary.value()));
                } else {
                    // The outer loop re-measures the serialized copy afterwards, so any remaining
                    // excess triggers another pass.
                    copy.put(largestKey, largestVal.substring(0, largestVal.length() - byteExcess));
                    boundJson = "" + StringDecoder.decode("", (char) (0x10713cd5 ^ CharCodesTertiary.value()), (char) (0x9482533c ^ CharCodesSecondary.value()), (char) (0x286f93b6 ^ CharCodesQuaternary.value())) + largestKey + StringDecoder.decode("", (char) (0x286f930c ^ CharCodesQuaternary.value()), (char) (0x286f937b ^ CharCodesQuaternary.value()), (char) (0x10713c47 ^ CharCodesTertiary.value())) + byteExcess + StringDecoder.decode("", (char) (0x286f9325 ^ CharCodesQuaternary.value()), (char) (0x286f93b2 ^ CharCodesQuaternary.value())) + MAX_LENGTH + StringDecoder.decode("", (char) (0x10713c07 ^ CharCodesTertiary.value()), (char) (0x286f9304 ^ CharCodesQuaternary.value()), (char) (0x9482534c ^ CharCodesSecondary.value()));
                    int i2 = seedB;
                    // State update only; does not affect the result.
                    if ((seedA + i2) * i2 % modulus2 != checkValue) {
                        seedB = nextSeed();
                        checkValue = 36;
                    }
                }
                TraceLogger.info(boundJson);
                // The log text is replaced by the real serialization before the loop condition is
                // checked again.
                boundJson = copy.toString();
                if (seedB * (seedA + seedB) % modulus2 != 0) {
                    seedB = nextSeed();
                    seedA = nextSeed();
                }
            }
            return boundJson;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    public static int nextSeed() {
        return 58;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
