package app.crypto;

/**
 * Kinds of record entries; the value of a kind is its position.
 */
public enum EntryKind implements Context2 {
    DEFAULT_KIND;

    @Override
    public int getValue() {
        return ordinal();
    }
}
