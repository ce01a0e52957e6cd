/*
 * Moves credential data from a plain legacy SharedPreferences file into an encrypted preferences
 * file, then wipes the legacy copy. nextAction is the entry point: it opens the legacy file and,
 * only if a marker entry exists, opens the encrypted file and calls migrate with a KeyStoreStorage
 * built over the legacy preferences. migrate re-exports the legacy secrets through that
 * SecretStore, writes them with a SHA-256 digest into one editor and commits once. clearPrefs runs
 * only after a successful commit or an ApiException, so a failed commit leaves the legacy data for
 * a later attempt.
 */
package app.crypto

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode
import com.assaabloy.mobilekeys.api.internal.util.ApiException
import com.assaabloy.seos.access.internal.util.HexUtils

import org.bouncycastle.crypto.digests.SHA256Digest
import org.slf4j.LoggerFactory

import java.io.IOException
import java.security.GeneralSecurityException

import org.bouncycastle.util.encoders.Hex

class SecureStorage(
    private val context: Context,
    private val keyReporter: DeviceEventListener,
) : CredentialState {

    /**
     * Passed only to EncryptedPrefsFactory.clear; the !! makes a null logger fail here, at
     * construction.
     */
    private val logger = LoggerFactory.getLogger(SecureStorage::class.java)!!

    fun createChannel(): SecretStore = CryptoChannel(EncryptedDataStore(context))

    /**
     * The context parameter shadows the field; nextAction passes the field, so both refer to the
     * same object there.
     */
    fun getPreferences(context: Context): SharedPreferences {
        val prefs = EncryptedPrefsFactory.createPreferences(
            context,
            StringDecoder.decode(
                "",
                (CharCodesQuaternary.value() xor 0x286f937a).toChar(),
                (CharCodesTertiary.value() xor 0x10713ce3).toChar(),
                (CharCodesQuaternary.value() xor 0x286f93b5).toChar(),
            ),
            StringDecoder.decode(
                "",
                (CharCodesTertiary.value() xor 0x10713c3a).toChar(),
                (CharCodesQuaternary.value() xor 0x286f93b5).toChar(),
            ),
        )
        return prefs
    }

    fun exportPrefs(prefs: SharedPreferences): SecretStore {
        return KeyStoreStorage(prefs)
    }

    private fun openPrefs(context: Context): SharedPreferences {
        val value = StringDecoder.decode(
            "",
            (CharCodesSecondary.value() xor 0x94825383.toInt()).toChar(),
            (CharCodesQuaternary.value() xor 0x286f93b5).toChar(),
        )
        // Mode 0 is Context.MODE_PRIVATE.
        val sharedPreferences = context.getSharedPreferences(value, 0)
        return sharedPreferences
    }

    private fun hasLegacyBlob(prefs: SharedPreferences): Boolean {
        val blob = prefs.getString(
            StringDecoder.decode(
                "",
                (CharCodesPrimary.value() xor 0x1006ed55).toChar(),
                (CharCodesSecondary.value() xor 0x9482534b.toInt()).toChar(),
            ),
            null
        )
        // Only the key's absence counts as no legacy data; a stored empty string still starts a
        // migration.
        return blob != null
    }

    override fun nextAction(): CredentialState.Action {
        val legacy = openPrefs(context)
        return if (!hasLegacyBlob(legacy)) {
            CredentialState.Action.SKIP
        } else {
            // Every exception from here, including an ApiException thrown by migrate, leaves as a
            // new ApiException with DATA_STORAGE_DECRYPTION_FAILED.
            try {
                val encrypted = getPreferences(context)
                if (migrate(exportPrefs(legacy), legacy, encrypted)) {
                    CredentialState.Action.COLLECT
                } else {
                    CredentialState.Action.FAIL
                }
            } catch (e: Exception) {
                // Only security and I/O failures are reported to the listener before rethrowing;
                // other exceptions are wrapped without a report.
                if (e is GeneralSecurityException || e is IOException) {
                    keyReporter.onPropertyReady(
                        StorageFailure(StorageFailure.Kind.DECRYPT_FAILED, e)
                    )
                }
                throw ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e)
            }
        }
    }

    private fun migrate(
        encoder: SecretStore,
        legacy: SharedPreferences,
        encrypted: SharedPreferences,
    ): Boolean {
        // The try expression's value is the result of editor.commit(), so commitUpdated is true
        // only when the write reached storage.
        val commitUpdated = try {
            val alderState = legacy.getString(
                StringDecoder.decode(
                    "",
                    (CharCodesSecondary.value() xor 0x94825321.toInt()).toChar(),
                    (CharCodesTertiary.value() xor 0x10713c45).toChar(),
                ),
                null
            )
            val alderTs = legacy.getString(
                StringDecoder.decode(
                    "",
                    (CharCodesTertiary.value() xor 0x10713cee).toChar(),
                    (CharCodesQuaternary.value() xor 0x286f9387).toChar(),
                    (CharCodesTertiary.value() xor 0x10713c47).toChar(),
                ),
                null
            )
            // Chunks use the LEGACY kind for both slot and secret; the secret id is null when its
            // key is missing from the legacy file.
            val earlyChunks = encoder.exportChunks(
                EncryptedMessage(
                    legacyKeyId = alderTs,
                    legacySlotPart = EncryptedMessage.Kind.LEGACY,
                    legacySecretId = legacy.getString(
                        StringDecoder.decode(
                            "",
                            (CharCodesSecondary.value() xor 0x948253b7.toInt()).toChar(),
                            (CharCodesQuaternary.value() xor 0x286f93be).toChar(),
                        ),
                        null
                    ),
                    legacySecretPart = EncryptedMessage.Kind.LEGACY,
                    legacyState = alderState,
                ),
            )
            // All puts go into this single editor, so nothing is persisted to the encrypted file
            // until commit runs.
            val editor = encrypted.edit()
            editor.putString(
                StringDecoder.decode(
                    "",
                    (CharCodesQuaternary.value() xor 0x286f9336).toChar(),
                    (CharCodesSecondary.value() xor 0x948253d1.toInt()).toChar(),
                    (CharCodesTertiary.value() xor 0x10713c40).toChar(),
                ),
                ChunkCodec.encodeChunks(earlyChunks)
            )
            val digestKey = StringDecoder.decode(
                "",
                (CharCodesSecondary.value() xor 0x94825323.toInt()).toChar(),
                (CharCodesSecondary.value() xor 0x94825348.toInt()).toChar(),
            )
            // Store a digest over all exported chunks next to them.
            val digest = SHA256Digest()
            // Chunks are hashed in list order, so reordering them changes the digest; two chunks
            // of 3 and 5 bytes feed 8 bytes in total.
            for (chunk in earlyChunks) {
                digest.update(chunk, 0, chunk.size)
            }
            val digestBytes = ByteArray(digest.getDigestSize())
            digest.doFinal(digestBytes, 0)
            // SHA-256 gives 32 bytes, stored as 64 hex characters.
            editor.putString(digestKey, Hex.toHexString(digestBytes))
            val keyId = legacy.getString(
                StringDecoder.decode(
                    "",
                    (CharCodesPrimary.value() xor 0x1006ed5d).toChar(),
                    (CharCodesPrimary.value() xor 0x1006ed25).toChar(),
                    (CharCodesTertiary.value() xor 0x10713c42).toChar(),
                ),
                null
            )
            // The primary entry is optional: without a legacy key id only the chunks and digest
            // are written.
            if (keyId != null) {
                // Reuses alderState from the LEGACY export but tags both slot and secret as
                // PRIMARY.
                val blob = encoder.exportBytes(
                    EncryptedMessage(
                        legacyKeyId = keyId,
                        legacySlotPart = EncryptedMessage.Kind.PRIMARY,
                        legacySecretId = legacy.getString(
                            StringDecoder.decode(
                                "",
                                (CharCodesSecondary.value() xor 0x94825363.toInt()).toChar(),
                                (CharCodesSecondary.value() xor 0x9482534b.toInt()).toChar(),
                            ),
                            null
                        ),
                        legacySecretPart = EncryptedMessage.Kind.PRIMARY,
                        legacyState = alderState,
                    )
                )
                editor.putString(
                    StringDecoder.decode(
                        "",
                        (CharCodesQuaternary.value() xor 0x286f9316).toChar(),
                        (CharCodesPrimary.value() xor 0x1006edf5).toChar(),
                        (CharCodesPrimary.value() xor 0x1006ed21).toChar(),
                    ),
                    HexUtils.toHex(blob)
                )
            }
            // commit is synchronous and returns false when the write fails.
            editor.commit()
        } catch (e: Exception) {
            // Only an ApiException wipes the legacy data before rethrowing; other exceptions leave
            // it in place for the next nextAction call.
            if (e is ApiException) {
                clearPrefs(encoder, legacy)
            }
            throw e
        }
        // When commit returned false the legacy file keeps its marker, so hasLegacyBlob stays true
        // and nextAction returns FAIL.
        if (commitUpdated) {
            clearPrefs(encoder, legacy)
        }
        return commitUpdated
    }

    /**
     * The suppression covers the synchronous commit below, which removes the legacy entries before
     * this method returns.
     */
    @SuppressLint("ApplySharedPref")
    private fun clearPrefs(encoder: SecretStore, legacy: SharedPreferences) {
        // Clears the SecretStore first, then the legacy file, then the named encrypted store
        // through the factory, passing the logger along.
        encoder.clearAll()
        legacy.edit().clear().commit()
        EncryptedPrefsFactory.clear(
            context,
            StringDecoder.decode(
                "",
                (CharCodesTertiary.value() xor 0x10713c23).toChar(),
                (CharCodesQuaternary.value() xor 0x286f932b).toChar(),
                (CharCodesPrimary.value() xor 0x1006ed21).toChar(),
            ),
            logger,
        )
    }
}
