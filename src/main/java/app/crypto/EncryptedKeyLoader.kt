/*
 * Moves a 16-byte device key out of a file stream, obtained through a method resolved by name at
 * runtime, into encrypted shared preferences as hex text. nextAction does the whole step on each
 * call: it opens the stream with alias, reads the key, commits it, then makes a second
 * runtime-resolved call with the same alias. The outcome is returned as a CredentialState.Action,
 * while security and I/O failures are first sent to errorReporter as StorageFailure events and
 * then rethrown as ApiException.
 */
package app.crypto

import android.content.Context
import android.content.SharedPreferences
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode
import com.assaabloy.mobilekeys.api.internal.util.ApiException
import com.assaabloy.seos.access.internal.util.HexUtils
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.security.GeneralSecurityException
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * appContext is both the receiver of the reflective calls and the context for the preferences, and
 * errorReporter only hears about GeneralSecurityException and IOException failures.
 */
class EncryptedKeyLoader(
    private val appContext: Context,
    private val errorReporter: DeviceEventListener
) : CredentialState {

    private val logger: Logger = LoggerFactory.getLogger(EncryptedKeyLoader::class.java)
    /**
     * Built once per instance and passed as the only argument to both reflective calls, so the
     * stream that is read and the later call get the same value.
     */
    private val alias = StringDecoder.decode(
        "",
        (CharCodesQuaternary.value() xor 0x286f938c).toChar(),
        (CharCodesQuaternary.value() xor 0x286f93bf).toChar()
    )

    // Copies the 16-byte key from the file into the preferences
    override fun nextAction(): CredentialState.Action {
        try {
            val encryptedKeystore =
                (try {
                    // The class and method are looked up by name and invoked on appContext, and
                    // the result is cast to FileInputStream, so any other return type ends in a
                    // ClassCastException handled by the generic catch.
                    Class.forName(
                        StringDecoder.decode(
                            "",
                            (CharCodesPrimary.value() xor 0x1006edd4).toChar(),
                            (CharCodesPrimary.value() xor 0x1006edc7).toChar(),
                            (CharCodesSecondary.value() xor 0x94825349.toInt()).toChar()
                        )
                    )
                        .getMethod(
                            StringDecoder.decode(
                                "",
                                (CharCodesQuaternary.value() xor 0x286f93c8).toChar(),
                                (CharCodesPrimary.value() xor 0x1006ed23).toChar()
                            ),
                            Class.forName(
                                StringDecoder.decode(
                                    "",
                                    (CharCodesQuaternary.value() xor 0x286f93e2).toChar(),
                                    (CharCodesQuaternary.value() xor 0x286f93b4).toChar()
                                )
                            )
                        )
                        .invoke(appContext, alias)
                } catch (e: InvocationTargetException) {
                    // Rethrowing the wrapped cause lets the outer catches see the real exception,
                    // such as FileNotFoundException, instead of the reflection wrapper.
                    throw e.cause!!
                }) as FileInputStream

            // use closes the stream whether the read succeeds, throws, or returns early from the
            // when branches.
            encryptedKeystore.use { inputStream ->
                val deviceKey = ByteArray(16)
                // A single read must fill all 16 bytes, so a short read such as 10 bytes, or -1
                // for an empty stream, ends in the ApiException below.
                val n = inputStream.read(deviceKey)
                if (n != deviceKey.size)
                    throw ApiException(
                        InternalErrorCode.INTERNAL_ERROR,
                        StringDecoder.decode(
                            "",
                            (CharCodesPrimary.value() xor 0x1006ed7d).toChar(),
                            (CharCodesTertiary.value() xor 0x10713cb4).toChar(),
                            (CharCodesPrimary.value() xor 0x1006ed25).toChar()
                        )
                    )
                // commit writes synchronously and returns whether the write succeeded, which picks
                // the branch below.
                when (
                    getPreferences(appContext)
                        .edit()
                        .putString(
                            StringDecoder.decode(
                                "",
                                (CharCodesPrimary.value() xor 0x1006edb4).toChar(),
                                (CharCodesTertiary.value() xor 0x10713c41).toChar()
                            ),
                            HexUtils.toHex(deviceKey)
                        )
                        .commit()
                ) {
                    // The second reflective call runs only after the key has been stored, and its
                    // Boolean result does not change the returned action.
                    true -> {
                        (try {
                            Class.forName(
                                StringDecoder.decode(
                                    "",
                                    (CharCodesQuaternary.value() xor 0x286f9320).toChar(),
                                    (CharCodesTertiary.value() xor 0x10713c43).toChar()
                                )
                            )
                                .getMethod(
                                    StringDecoder.decode(
                                        "",
                                        (CharCodesSecondary.value() xor 0x9482537c.toInt()).toChar(),
                                        (CharCodesSecondary.value() xor 0x94825338.toInt()).toChar(),
                                        (CharCodesTertiary.value() xor 0x10713c47).toChar()
                                    ),
                                    Class.forName(
                                        StringDecoder.decode(
                                            "",
                                            (CharCodesTertiary.value() xor 0x10713c22).toChar(),
                                            (CharCodesPrimary.value() xor 0x1006ed58).toChar(),
                                            (CharCodesQuaternary.value() xor 0x286f93b5).toChar()
                                        )
                                    )
                                )
                                .invoke(appContext, alias)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }) as Boolean

                        return CredentialState.Action.COLLECT
                    }
                    // A failed commit returns FAIL without calling the second method.
                    false -> {
                        return CredentialState.Action.FAIL
                    }
                }
            }
        } catch (e: FileNotFoundException) {
            // A missing source returns SKIP without a report; this catch must stay ahead of the
            // IOException catch because FileNotFoundException is a subclass of IOException.
            return CredentialState.Action.SKIP
        } catch (e: GeneralSecurityException) {
            // The failure is reported before the exception is rethrown, so listeners hear about it
            // even if the caller swallows the ApiException.
            errorReporter.onPropertyReady(StorageFailure(StorageFailure.Kind.ENCRYPT_FAILED, e))
            throw ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED, e)
        } catch (e: IOException) {
            errorReporter.onPropertyReady(StorageFailure(StorageFailure.Kind.ENCRYPT_FAILED, e))
            throw ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED, e)
        } catch (e: Exception) {
            // Any other exception, including a failed cast, is wrapped with the same error code
            // but is not reported to errorReporter.
            throw ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED, e)
        }
    }

    /**
     * Each call asks EncryptedPrefsFactory for preferences using a fixed filename and label, and
     * nothing here caches the result.
     */
    fun getPreferences(context: Context): SharedPreferences {
        val filename = StringDecoder.decode(
            "",
            (CharCodesTertiary.value() xor 0x10713c23).toChar(),
            (CharCodesQuaternary.value() xor 0x286f9300).toChar(),
            (CharCodesTertiary.value() xor 0x10713c40).toChar()
        )
        val label = StringDecoder.decode(
            "",
            (CharCodesQuaternary.value() xor 0x286f9309).toChar(),
            (CharCodesPrimary.value() xor 0x1006ed2f).toChar(),
            (CharCodesTertiary.value() xor 0x10713c41).toChar()
        )
        return EncryptedPrefsFactory
            .createPreferences(context, filename, label)
    }

}
