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
import logging.Logger
import logging.LoggerFactory

class EncryptedKeyLoader(
    private val appContext: Context,
    private val errorReporter: KeyReporterHolder
) : CredentialState {

    private val logger: Logger = LoggerFactory.getLogger(EncryptedKeyLoader::class.java)
    private val alias = StringDecoder.decodePair(
        "",
        (PrimaryStringKey.value() xor 0x286f938c).toChar(),
        (PrimaryStringKey.value() xor 0x286f93bf).toChar()
    )

    // Copies the 16-byte key from the file into the preferences
    override fun readKeyData(): CredentialState.Result {
        try {
            val encryptedKeystore =
                (try {
                    Class.forName(
                        StringDecoder.decodeTriple(
                            "",
                            (TertiaryStringKey.value() xor 0x1006edd4).toChar(),
                            (TertiaryStringKey.value() xor 0x1006edc7).toChar(),
                            (QuaternaryStringKey.value() xor 0x94825349.toInt()).toChar()
                        )
                    )
                        .getMethod(
                            StringDecoder.decodePair(
                                "",
                                (PrimaryStringKey.value() xor 0x286f93c8).toChar(),
                                (TertiaryStringKey.value() xor 0x1006ed23).toChar()
                            ),
                            Class.forName(
                                StringDecoder.decodePair(
                                    "",
                                    (PrimaryStringKey.value() xor 0x286f93e2).toChar(),
                                    (PrimaryStringKey.value() xor 0x286f93b4).toChar()
                                )
                            )
                        )
                        .invoke(appContext, alias)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }) as FileInputStream

            encryptedKeystore.use { inputStream ->
                val deviceKey = ByteArray(16)
                val n = inputStream.read(deviceKey)
                if (n != deviceKey.size)
                    throw ApiException(
                        InternalErrorCode.INTERNAL_ERROR,
                        StringDecoder.decodeTriple(
                            "",
                            (TertiaryStringKey.value() xor 0x1006ed7d).toChar(),
                            (SecondaryStringKey.value() xor 0x10713cb4).toChar(),
                            (TertiaryStringKey.value() xor 0x1006ed25).toChar()
                        )
                    )
                when (
                    getPreferences(appContext)
                        .edit()
                        .putString(
                            StringDecoder.decodePair(
                                "",
                                (TertiaryStringKey.value() xor 0x1006edb4).toChar(),
                                (SecondaryStringKey.value() xor 0x10713c41).toChar()
                            ),
                            HexUtils.toHex(deviceKey)
                        )
                        .commit()
                ) {
                    true -> {
                        (try {
                            Class.forName(
                                StringDecoder.decodePair(
                                    "",
                                    (PrimaryStringKey.value() xor 0x286f9320).toChar(),
                                    (SecondaryStringKey.value() xor 0x10713c43).toChar()
                                )
                            )
                                .getMethod(
                                    StringDecoder.decodeTriple(
                                        "",
                                        (QuaternaryStringKey.value() xor 0x9482537c.toInt()).toChar(),
                                        (QuaternaryStringKey.value() xor 0x94825338.toInt()).toChar(),
                                        (SecondaryStringKey.value() xor 0x10713c47).toChar()
                                    ),
                                    Class.forName(
                                        StringDecoder.decodeTriple(
                                            "",
                                            (SecondaryStringKey.value() xor 0x10713c22).toChar(),
                                            (TertiaryStringKey.value() xor 0x1006ed58).toChar(),
                                            (PrimaryStringKey.value() xor 0x286f93b5).toChar()
                                        )
                                    )
                                )
                                .invoke(appContext, alias)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }) as Boolean

                        return CredentialState.Result.Loaded
                    }
                    false -> {
                        return CredentialState.Result.Failed
                    }
                }
            }
        } catch (e: FileNotFoundException) {
            return CredentialState.Result.NotFound
        } catch (e: GeneralSecurityException) {
            errorReporter.report(StorageException(e, StorageException.Reason.Encryption))
            throw ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED, e)
        } catch (e: IOException) {
            errorReporter.report(StorageException(e, StorageException.Reason.Encryption))
            throw ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED, e)
        } catch (e: Exception) {
            throw ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED, e)
        }
    }

    fun getPreferences(context: Context): SharedPreferences {
        val filename = StringDecoder.decodeTriple(
            "",
            (SecondaryStringKey.value() xor 0x10713c23).toChar(),
            (PrimaryStringKey.value() xor 0x286f9300).toChar(),
            (SecondaryStringKey.value() xor 0x10713c40).toChar()
        )
        val label = StringDecoder.decodeTriple(
            "",
            (PrimaryStringKey.value() xor 0x286f9309).toChar(),
            (TertiaryStringKey.value() xor 0x1006ed2f).toChar(),
            (SecondaryStringKey.value() xor 0x10713c41).toChar()
        )
        return EncryptedPrefsFactory
            .createPreferences(context, filename, label)
    }

}
