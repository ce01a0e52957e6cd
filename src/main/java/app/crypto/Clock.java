package app.crypto;

public interface Clock {
    long currentMillis();
}
