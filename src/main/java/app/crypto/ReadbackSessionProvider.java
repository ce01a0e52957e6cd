package app.crypto;

public interface ReadbackSessionProvider {

    ScriptPayload nextPayload();

    boolean accept(byte[][] data);

    void finish();
}
