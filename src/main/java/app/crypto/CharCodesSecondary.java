package app.crypto;

// One family of decode keys; a fixed value, not the real key.
public final class CharCodesSecondary {
    public static int value() {
        return 0;
    }
}
