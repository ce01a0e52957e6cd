package app.crypto;

/**
 * What a Migrator hands back: a callback to notify, or a plain result.
 */
public interface MigrationOutcome {
}
