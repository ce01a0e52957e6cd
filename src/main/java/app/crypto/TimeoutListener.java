package app.crypto;

public interface TimeoutListener<T> {
    void onTimeout(T context);
}
