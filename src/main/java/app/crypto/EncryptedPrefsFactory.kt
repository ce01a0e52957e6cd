package app.crypto

import android.content.Context
import android.content.SharedPreferences
import org.slf4j.Logger

/**
 * Opens and clears the preference files of the credential store. The values put there are
 * already encrypted by the callers; label names the file's key set and is not used here.
 */
object EncryptedPrefsFactory {
    fun createPreferences(context: Context, name: String, label: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun clear(context: Context, name: String, logger: Logger) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit()
        if (!context.deleteSharedPreferences(name)) logger.warn("preference file not deleted: {}", name)
    }
}
