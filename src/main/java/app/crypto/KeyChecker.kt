package app.crypto

import android.content.SharedPreferences
import java.security.SecureRandom

/**
 * Checks that stored credentials can move from one store to another.
 */
object KeyChecker {
    /**
     * True when data sealed by [from] opens again and, sealed by [to] under its alias, opens again
     * unchanged; false when a store fails. [prefs] is the file the caller moves the data in.
     */
    @JvmStatic
    fun verify(from: SecretStore, to: SecretStore, prefs: SharedPreferences): Boolean {
        val probe = ByteArray(16).also { SecureRandom().nextBytes(it) }
        return try {
            val opened = from.decrypt(from.encrypt(probe, null))
            to.decrypt(to.encrypt(opened, to.resolveAlias(null))).contentEquals(probe)
        } catch (e: RuntimeException) {
            false
        }
    }
}
