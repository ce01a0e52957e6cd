package app.crypto

/**
 * Names a migration step in reports and errors.
 */
object ItemNamer {
    fun nameOf(item: CredentialState): String = item.javaClass.simpleName
}
