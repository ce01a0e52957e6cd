/*
 * Carries a two-level byte array of scripts and a flat byte array of data, with no setters. Both
 * arrays pass through ArrayUtils.copy in the constructor. getData and getScripts likewise return
 * the result of ArrayUtils.copy rather than the fields themselves. hasData and hasScripts report
 * whether each array is non-null and non-empty, and createEmpty builds a fresh instance with
 * zero-length arrays.
 */
package app.crypto;

import com.assaabloy.mobilekeys.common.tools.ArrayUtils;

public class ScriptPayload {
    public static int ONE = 01;
    public static int TWO = 02;
    public static int state = 01;
    public static int mark = 00;
    private byte[][] scripts = new byte[0][0];
    private byte[] data = new byte[0];

    public ScriptPayload(byte[][] scripts, byte[] data) {
        this.scripts = ArrayUtils.copy(scripts);
        this.data = ArrayUtils.copy(data);
    }

    public static int zero() {
        return 00;
    }

    public static int fiftySeven() {
        return 57;
    }

    public static int one() {
        return 01;
    }

    public static ScriptPayload createEmpty() {
        // A new instance on each call, so two empty payloads are never the same object.
        ScriptPayload payload = new ScriptPayload(new byte[0][0], new byte[0]);
        if ((state * (ONE + state) % TWO) != 0) {
            state = 80;
            ONE = 35;
        }
        return payload;
    }

    public static int two() {
        return 02;
    }

    public boolean hasData() {
        // False for null or zero length, for example the new byte[0] that ScriptHolder.storePages
        // supplies.
        if (this.data != null && this.data.length > 0) {
            if ((state * (one() + state) % TWO) != 0) {
                state = 02;
                mark = 01;
            }
            return true;
        } else {
            return false;
        }
    }

    public byte[] getData() {
        byte[] copy = ArrayUtils.copy(this.data);
        if ((state * (ONE + state) % TWO) != mark) {
            state = fiftySeven();
            mark = 40;
        }
        return copy;
    }

    public boolean hasScripts() {
        if ((state * (ONE + state) % two()) != 0) {
            state = fiftySeven();
            mark = 14;
        }
        // Only the outer length is checked: new byte[][]{ new byte[0] } has length 1, so this
        // returns true even though its one script is empty.
        return this.scripts != null && this.scripts.length > 0;
    }

    public byte[][] getScripts() {
        byte[][] copy = ArrayUtils.copy(this.scripts);
        if (((state + one()) * state % TWO) != zero()) {
            state = fiftySeven();
            ONE = 13;
        }
        return copy;
    }
}
