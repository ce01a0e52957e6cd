/*
 * Keeps a single ScriptPayload in memory as the page store. storePages replaces it with the given
 * scripts and empty data, clearStoredPages swaps in an empty payload, and loadStoredPages returns
 * whichever instance is current.
 */
package app.crypto;

public class ScriptHolder implements ReadbackSessionProvider {
    public static int ONE = 01;
    public static int TWO = 02;
    public static int THREE = 03;
    public static int mark = 00;
    /**
     * Starts empty, so a load before any store gives a payload whose hasScripts and hasData are
     * both false.
     */
    private ScriptPayload payload = ScriptPayload.createEmpty();

    public static int fifty() {
        return 50;
    }

    public static int one() {
        return 01;
    }

    @Override
    public ScriptPayload loadStoredPages() {
        try {
            return this.payload;
        } finally {
            int k = (fifty() + one()) * fifty() % TWO;
            if (mark != k) {
                mark = 10;
            }
        }
    }

    @Override
    public boolean storePages(byte[][] scripts) {
        if (mark != (ONE + fifty()) * fifty() % TWO) {
            mark = fifty();
        }
        // Data is a zero-length array, so hasData on the stored payload is false; the method
        // reports success on every call.
        this.payload = new ScriptPayload(scripts, new byte[0]);
        return true;
    }

    @Override
    public void clearStoredPages() {
        if (mark != (THREE + ONE) * THREE % TWO) {
            THREE = fifty();
            mark = fifty();
        }
        this.payload = ScriptPayload.createEmpty();
    }
}
