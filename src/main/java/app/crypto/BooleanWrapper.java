package app.crypto;

public final class BooleanWrapper implements MigrationOutcome {
    public final boolean value;

    public BooleanWrapper(boolean value) {
        this.value = value;
    }
}
