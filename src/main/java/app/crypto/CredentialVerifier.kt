/*
 * Moves a credential from older preference entries into the current storage format. nextAction
 * drives every step in order: it reads a count, picks a SecretStore, decrypts the legacy payload,
 * splits it into records, and re-wraps those records with an Adler-32 checksum. The legacy keys
 * are removed only after the new values have been committed. It returns SKIP when there is nothing
 * to migrate, FAIL when any step fails, and COLLECT on success. All preference key names are
 * decoded once, in the companion object, when the class is loaded.
 */
package app.crypto

import android.content.Context
import android.content.SharedPreferences

import com.assaabloy.mobilekeys.api.internal.util.ApiException
import com.assaabloy.seos.access.internal.util.FluentOutputStream

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import java.io.IOException
import java.util.Arrays
import java.util.zip.Adler32

import org.bouncycastle.asn1.ASN1ApplicationSpecific
import org.bouncycastle.asn1.ASN1InputStream

/**
 * Migrates a credential stored under the legacy preference keys: decrypts it,
 * splits it into records, stores it again through the current cipher and then
 * removes the legacy keys.
 */
class CredentialVerifier(private val context: Context) : CredentialState {
    private val serviceHandle: Logger = LoggerFactory.getLogger(CredentialVerifier::class.java)!!

    /**
     * Byte sizes for splitRecords. Every record slot has the full MAX_RECORD_SIZE, and the header
     * slot has the full BUFFER_SIZE, whatever their content length.
     */
    private object Defaults {
        /**
         * A rebuilt record longer than this makes the copy at the payload loop throw. The outer
         * catch then ends parsing and keeps the records gathered so far.
         */
        const val MAX_RECORD_SIZE = 32767
        const val BUFFER_SIZE = 512
        /**
         * Bytes 0 until HEADER_LENGTH form the header. Parsing starts at HEADER_LENGTH + 1, so the
         * byte at index HEADER_LENGTH goes into neither the header nor any record.
         */
        const val HEADER_LENGTH = 134
    }

    /**
     * Opens the private preference file named by prefsName, which the companion object sets.
     */
    private fun openPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    /**
     * Returns the zero-padded header first, then one zero-padded block for each leading
     * application-specific element whose encoded form starts with 0x61. The loop ends at end of
     * stream or at the first element that fails either test. For a 200-byte credential, bytes
     * 0–133 fill the first 134 bytes of a 512-byte header, and bytes 135–199 (65 bytes) are
     * parsed.
     */
    private fun splitRecords(credential: ByteArray): Array<ByteArray> {
        val records = mutableListOf<ByteArray>()
        try {
            val header = ByteArray(Defaults.BUFFER_SIZE).apply {
                // copyOfRange pads with zeros when the credential is shorter than HEADER_LENGTH.
                // This call does not throw for any non-null input.
                val headerData = Arrays.copyOfRange(credential, 0, Defaults.HEADER_LENGTH)
                headerData.forEachIndexed { index, byte ->
                    this[index] = byte
                }
            }
            // The header is added before parsing, so the result holds at least this element even
            // if parsing fails at once.
            records.add(header)

            // For a credential shorter than HEADER_LENGTH + 1 bytes, this copy throws because the
            // start index is past the end. The outer catch then returns only the header.
            val parser = ASN1InputStream(
                Arrays.copyOfRange(credential, Defaults.HEADER_LENGTH + 1, credential.size)
            )

            try {
                // readObject returns null at end of stream. The element must also be
                // application-specific with first encoded byte 0x61, or the loop stops.
                var element: Any?
                while (parser.readObject().also { element = it } != null &&
                    element is ASN1ApplicationSpecific &&
                    (element as ASN1ApplicationSpecific).encoded[0] == 0x61.toByte()
                ) {
                    val dataElement = element as ASN1ApplicationSpecific
                    val dataBlock = ByteArray(Defaults.MAX_RECORD_SIZE)

                    // Rebuilds the element: the tag byte 0x61, then a length field written by
                    // writeLength with width argument 2, then the raw contents.
                    var outputStream = FluentOutputStream()
                    val recordContents = dataElement.contents
                    outputStream.write(0x61.toByte())
                    outputStream.writeLength(recordContents.size, 2)
                    outputStream.write(recordContents)

                    val payload = outputStream.toByteArray()
                    // Copies the rebuilt bytes to the start of the zero-filled block. The rest of
                    // the block stays zero and still counts toward the checksum later.
                    payload.forEachIndexed { index, byte ->
                        dataBlock[index] = byte
                    }
                    records.add(dataBlock)
                }
            } catch (e: IOException) {
                // A parser IOException ends the loop, and the records collected so far are
                // returned.
                records.size
            }
        } catch (e: Exception) {
            // Malformed input keeps the records parsed so far
        }
        return records.toTypedArray()
    }

    /**
     * Removes the legacy entries in one editor. commit writes synchronously and returns false if
     * the write fails, which nextAction maps to FAIL.
     */
    private fun removeLegacyKeys(prefs: SharedPreferences): Boolean {
        return prefs.edit().run {
            remove(primaryKey)
            remove(secondaryKey)
            remove(countKey)
            commit()
        }
    }

    /**
     * First tries the secondary preference value as password and the tertiary value as token. If
     * that fails, it keeps the same password and uses each fallbackKeys string itself, not a
     * preference lookup, as the token, in array order. The first success wins, and it returns null
     * if every attempt fails.
     */
    private fun loadCredential(prefs: SharedPreferences, meta: SecretStore): ByteArray? {
        val primaryPayload = prefs.getString(primaryKey, null)
        val secondaryPayload = prefs.getString(secondaryKey, null)
        val tertiaryPayload = prefs.getString(tertiaryKey, null)

        var decodedBytes = tryDecrypt(primaryPayload, meta, secondaryPayload, tertiaryPayload)
        if (decodedBytes == null) {
            for (alternateKey in fallbackKeys) {
                decodedBytes = tryDecrypt(primaryPayload, meta, secondaryPayload, alternateKey)
                if (decodedBytes != null) break
            }
        }
        return decodedBytes
    }

    /**
     * Both parts are tagged LEGACY. An ApiException becomes null so the caller can try the next
     * token; any other exception propagates.
     */
    private fun tryDecrypt(
        primary: String?,
        meta: SecretStore,
        password: String?,
        token: String?
    ): ByteArray? {
        return try {
            meta.decrypt(
                EncryptedMessage(
                    primary,
                    EncryptedMessage.Kind.LEGACY,
                    password,
                    EncryptedMessage.Kind.LEGACY,
                    token
                )
            )
        } catch (ignored: ApiException) {
            null
        }
    }

    /**
     * Covers every byte of each block, including zero padding. So the value depends on slot sizes
     * as well as content: a header slot adds 512 bytes and each record adds 32767.
     */
    private fun computeChecksum(blocks: Array<ByteArray>): Long {
        val adler = Adler32().apply { reset() }
        for (block in blocks) {
            adler.update(block, 0, block.size)
        }
        return adler.value
    }

    /**
     * Chooses the store by whether one decoded preference key holds a string. If it does, the
     * existing preferences are wrapped in KeyStoreStorage; otherwise a new CryptoChannel over
     * EncryptedDataStore is built.
     */
    private fun readStoredBlob(prefs: SharedPreferences): SecretStore {
        val hasPrimary = prefs.getString(
            StringDecoder.decode(
                "",
                (CharCodesQuaternary.value() xor 0x286f93a2).toChar(),
                (CharCodesTertiary.value() xor 0x10713c42).toChar()
            ),
            null
        ) != null

        return if (hasPrimary) {
            openStore(prefs)
        } else {
            createStore()
        }
    }

    fun openStore(prefs: SharedPreferences): SecretStore {
        return KeyStoreStorage(prefs)
    }

    fun createStore(): SecretStore {
        return CryptoChannel(EncryptedDataStore(context))
    }

    /**
     * The order matters: legacy keys are deleted only after verifyAndStore has committed the new
     * entries. Any FAIL before that point leaves the legacy data in place for a later call.
     */
    override fun nextAction(): CredentialState.Action {
        val prefs = openPreferences(context)
        // A missing count reads as 0, which gives SKIP without touching any store.
        val count = prefs.getInt(countKey, 0)
        if (count <= 0) return CredentialState.Action.SKIP

        val meta = readStoredBlob(prefs)
        // Returns FAIL when the first attempt and all fallback decrypt attempts fail.
        val credential = loadCredential(prefs, meta) ?: return CredentialState.Action.FAIL

        val records = splitRecords(credential)
        // True only for a zero-length result.
        val noRecords = emptyArray<ByteArray>().contentEquals(records)

        return if (noRecords) {
            CredentialState.Action.FAIL
        } else if (!verifyAndStore(records, prefs, meta)) {
            CredentialState.Action.FAIL
        } else {
            if (removeLegacyKeys(prefs)) CredentialState.Action.COLLECT else {
                CredentialState.Action.FAIL
            }
        }
    }

    /**
     * Computes the checksum over the plain records before they are wrapped. It then writes, in one
     * editor, the wrapped records under two keys, the key reference, and the checksum. If a second
     * legacy blob exists, it is decrypted and stored re-encrypted under the same key reference.
     * The method returns commit's result.
     */
    private fun verifyAndStore(
        records: Array<ByteArray>,
        prefs: SharedPreferences,
        meta: SecretStore
    ): Boolean {
        val expectedChecksum = computeChecksum(records)
        val fallbackSourceKey = StringDecoder.decode(
            "",
            (CharCodesQuaternary.value() xor 0x286f93f0).toChar(),
            (CharCodesSecondary.value() xor 0x9482534d.toInt()).toChar()
        )
        var fallbackDecrypted: ByteArray? = null
        // This value is used as the token for the optional blob and as input to resolveAlias. It
        // may be null.
        val fallbackSource = prefs.getString(fallbackSourceKey, null)
        val fallbackBlob = prefs.getString(
            StringDecoder.decode(
                "",
                (CharCodesTertiary.value() xor 0x10713c22).toChar(),
                (CharCodesSecondary.value() xor 0x94825395.toInt()).toChar(),
                (CharCodesTertiary.value() xor 0x10713c46).toChar()
            ),
            null
        )

        if (fallbackBlob != null) {
            val fallbackPassword = prefs.getString(
                StringDecoder.decode(
                    "",
                    (CharCodesQuaternary.value() xor 0x286f9320).toChar(),
                    (CharCodesTertiary.value() xor 0x10713c44).toChar()
                ),
                null
            )
            // This decrypt is not inside a try, so an ApiException here propagates out of
            // nextAction instead of producing FAIL.
            fallbackDecrypted = meta.decrypt(
                EncryptedMessage(
                    fallbackBlob,
                    EncryptedMessage.Kind.LEGACY,
                    fallbackPassword,
                    EncryptedMessage.Kind.LEGACY,
                    fallbackSource
                )
            )
        }

        val keyRef = meta.resolveAlias(fallbackSource)
        // Wraps all records, header included, under the resolved key reference.
        val wrappedBytes = meta.wrapChunks(records, keyRef)

        // All puts are staged in one editor and only reach storage at the final commit.
        return prefs.edit().run {
            val mainPassword = wrappedBytes.toKeyString(EncryptedMessage.Kind.PRIMARY)
            putString(
                StringDecoder.decode(
                    "",
                    (CharCodesPrimary.value() xor 0x1006ed3b).toChar(),
                    (CharCodesQuaternary.value() xor 0x286f93b1).toChar()
                ),
                mainPassword
            )
            val mainSalt = wrappedBytes.encodeKey(EncryptedMessage.Kind.PRIMARY)
            putString(
                StringDecoder.decode(
                    "",
                    (CharCodesQuaternary.value() xor 0x286f9314).toChar(),
                    (CharCodesSecondary.value() xor 0x9482534c.toInt()).toChar()
                ),
                mainSalt
            )
            putString(
                StringDecoder.decode(
                    "",
                    (CharCodesTertiary.value() xor 0x10713cde).toChar(),
                    (CharCodesPrimary.value() xor 0x1006ed20).toChar()
                ),
                keyRef
            )
            putLong(
                StringDecoder.decode(
                    "",
                    (CharCodesSecondary.value() xor 0x948253b3.toInt()).toChar(),
                    (CharCodesQuaternary.value() xor 0x286f9396).toChar(),
                    (CharCodesQuaternary.value() xor 0x286f93b1).toChar()
                ),
                expectedChecksum
            )

            // Runs only when the optional legacy blob was present and decrypted.
            fallbackDecrypted?.let {
                val fallbackWrappedBytes = meta.encrypt(it, keyRef)
                putString(
                    StringDecoder.decode(
                        "",
                        (CharCodesTertiary.value() xor 0x10713c61).toChar(),
                        (CharCodesQuaternary.value() xor 0x286f93da).toChar(),
                        (CharCodesTertiary.value() xor 0x10713c44).toChar()
                    ),
                    fallbackWrappedBytes.toKeyString(EncryptedMessage.Kind.PRIMARY)
                )
                putString(
                    StringDecoder.decode(
                        "",
                        (CharCodesPrimary.value() xor 0x1006ede9).toChar(),
                        (CharCodesSecondary.value() xor 0x94825380.toInt()).toChar(),
                        (CharCodesQuaternary.value() xor 0x286f93b1).toChar()
                    ),
                    fallbackWrappedBytes.encodeKey(EncryptedMessage.Kind.PRIMARY)
                )
            }
            commit()
        }
    }

    /**
     * Values are computed once when the class loads and are shared by every instance. fallbackKeys
     * order decides the retry order in loadCredential.
     */
    companion object {
        private var prefsName: String
        private var primaryKey: String
        private var secondaryKey: String
        private var countKey: String
        private var tertiaryKey: String
        private val fallbackKeys: Array<String>

        init {
            // Later assignments below replace these initial values.
            prefsName = StringDecoder.decode(
                "",
                (CharCodesTertiary.value() xor 0x10713ca8).toChar(),
                (CharCodesSecondary.value() xor 0x9482530f.toInt()).toChar(),
                (CharCodesQuaternary.value() xor 0x286f93b0).toChar()
            )
            primaryKey = StringDecoder.decode(
                "",
                (CharCodesQuaternary.value() xor 0x286f9322).toChar(),
                (CharCodesSecondary.value() xor 0x9482531e.toInt()).toChar(),
                (CharCodesTertiary.value() xor 0x10713c44).toChar()
            )
            secondaryKey = StringDecoder.decode(
                "",
                (CharCodesQuaternary.value() xor 0x286f93f8).toChar(),
                (CharCodesSecondary.value() xor 0x9482534b.toInt()).toChar()
            )
            countKey = StringDecoder.decode(
                "",
                (CharCodesTertiary.value() xor 0x10713c4b).toChar(),
                (CharCodesTertiary.value() xor 0x10713ce5).toChar(),
                (CharCodesPrimary.value() xor 0x1006ed24).toChar()
            )
            tertiaryKey = StringDecoder.decode(
                "",
                (CharCodesTertiary.value() xor 0x10713c3f).toChar(),
                (CharCodesPrimary.value() xor 0x1006ed24).toChar()
            )

            prefsName = StringDecoder.decode(
                "",
                (CharCodesQuaternary.value() xor 0x286f93d9).toChar(),
                (CharCodesQuaternary.value() xor 0x286f93b0).toChar()
            )

            primaryKey = StringDecoder.decode(
                "",
                (CharCodesTertiary.value() xor 0x10713cab).toChar(),
                (CharCodesPrimary.value() xor 0x1006ed91).toChar(),
                (CharCodesPrimary.value() xor 0x1006ed23).toChar()
            )

            secondaryKey = StringDecoder.decode(
                "",
                (CharCodesQuaternary.value() xor 0x286f931d).toChar(),
                (CharCodesSecondary.value() xor 0x94825303.toInt()).toChar(),
                (CharCodesSecondary.value() xor 0x9482534f.toInt()).toChar()
            )

            countKey = StringDecoder.decode(
                "",
                (CharCodesPrimary.value() xor 0x1006edb0).toChar(),
                (CharCodesQuaternary.value() xor 0x286f93bf).toChar()
            )

            tertiaryKey = StringDecoder.decode(
                "",
                (CharCodesQuaternary.value() xor 0x286f9328).toChar(),
                (CharCodesSecondary.value() xor 0x94825349.toInt()).toChar()
            )

            val suffixes = arrayOf(
                StringDecoder.decode(
                    "",
                    (CharCodesTertiary.value() xor 0x10713cb8).toChar(),
                    (CharCodesSecondary.value() xor 0x9482534d.toInt()).toChar()
                ),
                StringDecoder.decode(
                    "",
                    (CharCodesPrimary.value() xor 0x1006ed9e).toChar(),
                    (CharCodesPrimary.value() xor 0x1006ed2e).toChar()
                ),
                StringDecoder.decode(
                    "",
                    (CharCodesPrimary.value() xor 0x1006edbc).toChar(),
                    (CharCodesQuaternary.value() xor 0x286f93b2).toChar()
                )
            )

            // Holds the three decoded strings that loadCredential passes directly as tokens.
            fallbackKeys = suffixes
        }
    }
}
