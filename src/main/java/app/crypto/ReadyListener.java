package app.crypto;

public interface ReadyListener {
    void onReady();
}
