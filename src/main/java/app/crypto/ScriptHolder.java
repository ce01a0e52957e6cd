package app.crypto;

public class ScriptHolder implements AppletTransport {
    public static int ONE = 01;
    public static int TWO = 02;
    public static int THREE = 03;
    public static int mark = 00;
    private ScriptPayload payload = ScriptPayload.createEmpty();

    public static int fifty() {
        return 50;
    }

    public static int one() {
        return 01;
    }

    @Override
    public ScriptPayload getPayload() {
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
    public boolean storePayload(byte[][] scripts) {
        if (mark != (ONE + fifty()) * fifty() % TWO) {
            mark = fifty();
        }
        this.payload = new ScriptPayload(scripts, new byte[0]);
        return true;
    }

    @Override
    public void clearPayload() {
        if (mark != (THREE + ONE) * THREE % TWO) {
            THREE = fifty();
            mark = fifty();
        }
        this.payload = ScriptPayload.createEmpty();
    }
}
