package app.crypto;

/**
 * A task run when the SDK starts.
 */
public interface Migrator {
    MigrationOutcome run();
}
