package app.crypto

/**
 * One step of the migration of stored credentials.
 */
interface CredentialState {
    /** FAIL stops the migration, COLLECT counts the step as migrated, SKIP has nothing to migrate. */
    enum class Action { FAIL, COLLECT, SKIP }

    fun nextAction(): Action
}
