package app.crypto;

public interface ReadbackSessionProvider {

    ScriptPayload loadStoredPages();

    boolean storePages(byte[][] data);

    void clearStoredPages();
}
