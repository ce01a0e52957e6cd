/*
 * Encrypts and decrypts byte arrays with symmetric keys held in a KeyStore, and returns each
 * ciphertext as an EncryptedMessage that also carries its IV and key alias. All instances share
 * one KeyStore from the companion object, which is created and loaded on first use. encrypt and
 * decrypt each look up a key with getOrCreateKey and then feed a fresh Cipher from createCipher
 * through runCipher. resolveAlias and clearAll delete keys, so anything encrypted under those
 * aliases can no longer be decrypted. Most failures are rethrown as ApiException with a storage or
 * internal error code.
 */
package app.crypto

import android.annotation.TargetApi
import android.content.SharedPreferences
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.crypto.KeyAliases.KeyAlias
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode
import com.assaabloy.mobilekeys.api.internal.util.ApiException
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec

/**
 * KeyStoreStorage - Utility for credential storage
 *
 * This class stores credentials encrypted with keys held in a lazily
 * loaded KeyStore.
 */
@TargetApi(Build.VERSION_CODES.M)
open class KeyStoreStorage(
    private val preferences: SharedPreferences
) : CredentialBlob() {

    private val logger: Logger = LoggerFactory.getLogger(KeyStoreStorage::class.java)!!

    companion object {
        /**
         * Passed to setKeySize in generateKey, so every generated key is 128 bits.
         */
        private const val KEY_SIZE_BITS = 128
        private val bit = StringDecoder.decode("",
            (CharCodesPrimary.value() xor 0x1006ed5d).toChar(),
            (CharCodesTertiary.value() xor 0x10713cbf).toChar(),
            (CharCodesPrimary.value() xor 0x1006ed23).toChar())
        private val spec = StringDecoder.decode("",
            (CharCodesPrimary.value() xor 0x1006eded).toChar(),
            (CharCodesQuaternary.value() xor 0x286f93b4).toChar())

        /**
         * Lazy KeyStore instance (single instance, loaded on first access)
         */
        val keyStore: KeyStore by lazy {
            // Kotlin's lazy runs this once and caches the result. If buildKeyStore throws, lazy
            // tries again on the next access to keyStore.
            buildKeyStore()
        }

        /**
         * The KeyStore type name comes from StringDecoder. Any failure, including one from
         * getInstance or load, becomes an ApiException with DATA_STORAGE_DECRYPTION_FAILED, even
         * when the caller is encrypting.
         */
        private fun buildKeyStore(): KeyStore {
            try {
                val keyStore = KeyStore.getInstance(StringDecoder.decode("",
                    (CharCodesTertiary.value() xor 0x10713c24).toChar(),
                    (CharCodesQuaternary.value() xor 0x286f93b6).toChar()))
                // Calling load(null) gives no input stream, which initialises the store so that
                // later calls such as containsAlias and getKey do not throw for an unloaded store.
                keyStore.load(null)
                return keyStore
            } catch (e: Exception) {
                throw ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e)
            }
        }
    }

    /**
     * A predicate and the cipher buffer size to use when it holds
     */
    data class KeyStoreCandidate(
        val predicate: () -> Boolean,
        val bufferSize: Int
    )

    // Buffer size candidates; the first one whose predicate holds is used
    private val candidates = listOf(
        KeyStoreCandidate(
            predicate = { true },
            bufferSize = 2048
        )
    )

    /**
     * The single candidate's predicate always returns true, so this is 2048. The 16384 fallback
     * applies only when no candidate's predicate holds. runCipher uses the value as its copy
     * buffer size.
     */
    private val keyTimeout = candidates
        .firstOrNull { it.predicate.invoke() }
        ?.bufferSize ?: 16384

    /**
     * Resolve alias and create a fresh key for it
     */
    override fun resolveAlias(alias: String?): String {
        // The name comes from KeyAlias.find, with KeyAlias.DEFAULT passed as the second argument,
        // followed by resolved(). A lookup failure is wrapped as INTERNAL_ERROR.
        val name = try {
            KeyAlias.find(alias, KeyAlias.DEFAULT).resolved().name
        } catch (e: Exception) {
            throw ApiException(InternalErrorCode.INTERNAL_ERROR, e)
        }

        // Replace any existing key with a newly generated one
        try {
            // The existing key is deleted before getOrCreateKey runs, so getOrCreateKey always
            // finds nothing and generates a new key. Anything encrypted under the old key for this
            // name can no longer be decrypted.
            deleteKey(name)
            getOrCreateKey(name)
        } catch (e: Exception) {
            throw ApiException(InternalErrorCode.INTERNAL_ERROR, e)
        }

        return name
    }

    /**
     * This storage never reports itself as supported
     */
    override fun isSupported(): Boolean {
        return false
    }

    /**
     * Delete a key from KeyStore
     */
    open fun deleteKey(alias: String) {
        // A missing alias is a no-op because containsKey returns false. containsKey also returns
        // false when the store throws KeyStoreException, so both the check and the delete fail
        // silently.
        try {
            if (containsKey(alias)) {
                keyStore.deleteEntry(alias)
            }
        } catch (e: KeyStoreException) {
            // Ignore keystore failures
        }
    }

    /**
     * Create the cipher used for stored data
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    open fun createCipher(): Cipher {
        // The transformation string comes from StringDecoder. encryptWithKey and decryptWithKey
        // each call this method, so no Cipher instance is reused between operations.
        val cipherTransformation = StringDecoder.decode("",
            (CharCodesQuaternary.value() xor 0x286f93f6).toChar(),
            (CharCodesSecondary.value() xor 0x9482534f.toInt()).toChar())
        return Cipher.getInstance(cipherTransformation)
    }

    /**
     * Retrieve or generate a key
     */
    open fun getOrCreateKey(alias: String): Key {
        // getKey is called with a null password. When it returns null, or the alias is absent, a
        // new key is generated under the same alias; otherwise the stored key is returned
        // unchanged.
        var key = keyStore.getKey(alias, null)
        if (key == null || !keyStore.containsAlias(alias)) {
            key = generateKey(alias)
        }
        return key
    }

    /**
     * Generate a key with specified alias
     */
    @TargetApi(Build.VERSION_CODES.M)
    open fun generateKey(alias: String): Key {
        // The algorithm and provider names passed to KeyGenerator.getInstance both come from
        // StringDecoder.
        val generator = KeyGenerator.getInstance(
            StringDecoder.decode("",
                (CharCodesTertiary.value() xor 0x10713c7a).toChar(),
                (CharCodesTertiary.value() xor 0x10713c45).toChar()),
            StringDecoder.decode("",
                (CharCodesTertiary.value() xor 0x10713c59).toChar(),
                (CharCodesPrimary.value() xor 0x1006ed20).toChar())
        )

        // The key may be used for both encryption and decryption. It needs no user authentication.
        // Because randomized encryption is not required, a caller-supplied IV is accepted at
        // encryption time.
        val keyBuilder = KeyGenParameterSpec.Builder(
            alias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(
                StringDecoder.decode("",
                    (CharCodesSecondary.value() xor 0x9482536c.toInt()).toChar(),
                    (CharCodesSecondary.value() xor 0x948253d5.toInt()).toChar(),
                    (CharCodesPrimary.value() xor 0x1006ed23).toChar())
            )
            .setEncryptionPaddings(
                StringDecoder.decode("",
                    (CharCodesSecondary.value() xor 0x948253de.toInt()).toChar(),
                    (CharCodesSecondary.value() xor 0x9482534f.toInt()).toChar())
            )
            .setUserAuthenticationRequired(false)
            .setRandomizedEncryptionRequired(false)
            .setKeySize(KEY_SIZE_BITS)
            .build()

        // generateKey both creates the key and stores it under the alias given in the spec, which
        // is why getOrCreateKey can find it on later calls.
        generator.init(keyBuilder)
        val key = generator.generateKey()
        return key
    }

    /**
     * Clear all stored credentials
     */
    override fun clearAll() {
        try {
            // Every KeyAlias constant is deleted by its name. deleteKey ignores names that have no
            // key, so the loop does not fail when some keys are already gone.
            val aliases = KeyAlias.values()
            for (alias in aliases) {
                deleteKey(alias.name)
            }
            // Removes a single preferences entry. commit() writes synchronously, and its boolean
            // result is not checked.
            preferences.edit().remove(
                StringDecoder.decode("",
                    (CharCodesSecondary.value() xor 0x94825313.toInt()).toChar(),
                    (CharCodesPrimary.value() xor 0x1006ed66).toChar(),
                    (CharCodesPrimary.value() xor 0x1006ed24).toChar())
            ).commit()
        } catch (e: Exception) {
            throw ApiException(InternalErrorCode.INTERNAL_ERROR, e)
        }
    }

    /**
     * Encrypt message with the key stored under the resolved alias
     */
    override fun encrypt(message: ByteArray, keyAlias: String?): EncryptedMessage {
        try {
            // The alias name is taken straight from find, without the resolved() step that
            // resolveAlias uses.
            val alias = KeyAlias.find(keyAlias, KeyAlias.DEFAULT).name
            val key = getOrCreateKey(alias)
            // A RuntimeException from encryptWithKey lands in the catch below and is rethrown as
            // DATA_STORAGE_ENCRYPTION_FAILED.
            return encryptWithKey(message, key, alias)
        } catch (e: Exception) {
            throw ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED, e)
        }
    }

    /**
     * Check if key exists in KeyStore
     */
    open fun containsKey(alias: String): Boolean {
        return try {
            keyStore.containsAlias(alias)
        } catch (e: KeyStoreException) {
            false
        }
    }

    /**
     * Decrypt an encrypted message using its stored key
     */
    override fun decrypt(blob: EncryptedMessage): ByteArray {
        try {
            // The alias stored in the blob picks the key. getOrCreateKey generates a new key if
            // that alias has none.
            val keyAlias = blob.getKeyAlias()
            val key = getOrCreateKey(keyAlias)
            val ciphertext = blob.getCiphertext()
            val iv = blob.getIv()
            return decryptWithKey(ciphertext, key, iv)
        } catch (e: Exception) {
            throw ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e)
        }
    }

    /**
     * Encrypt message using specified key
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun encryptWithKey(
        message: ByteArray,
        key: Key,
        keyAlias: String
    ): EncryptedMessage {
        try {
            val cipher = createCipher()
            // No IV is passed here, so the cipher supplies its own. That IV is read back after
            // encryption so it can be stored alongside the ciphertext.
            cipher.init(Cipher.ENCRYPT_MODE, key)

            val encryptedBytes = runCipher(cipher, message)
            // This IV is kept in the EncryptedMessage, and decryptWithKey later rebuilds an
            // IvParameterSpec from it.
            val iv = cipher.getIV()

            return EncryptedMessage(encryptedBytes, iv, keyAlias)
        } catch (e: InvalidKeyException) {
            // The message is built from the alias, key.algorithm, key.format and the length of
            // key.encoded. When encoded is null, a fixed text is used in place of the length.
            throw RuntimeException(
                StringDecoder.decode("",
                    (CharCodesTertiary.value() xor 0x10713c05).toChar(),
                    (CharCodesQuaternary.value() xor 0x286f934e).toChar(),
                    (CharCodesQuaternary.value() xor 0x286f93b6).toChar()) + keyAlias +
                        StringDecoder.decode("",
                            (CharCodesPrimary.value() xor 0x1006edf5).toChar(),
                            (CharCodesQuaternary.value() xor 0x286f93be).toChar()) + key.algorithm +
                        StringDecoder.decode("",
                            (CharCodesQuaternary.value() xor 0x286f937f).toChar(),
                            (CharCodesPrimary.value() xor 0x1006ed2e).toChar()) +
                        key.format +
                        StringDecoder.decode("",
                            (CharCodesQuaternary.value() xor 0x286f934f).toChar(),
                            (CharCodesPrimary.value() xor 0x1006ed26).toChar()) +
                        StringDecoder.decode("",
                            (CharCodesTertiary.value() xor 0x10713c6d).toChar(),
                            (CharCodesTertiary.value() xor 0x10713c9f).toChar(),
                            (CharCodesPrimary.value() xor 0x1006ed25).toChar()) +
                        (key.encoded?.size?.toString() ?: StringDecoder.decode("",
                            (CharCodesPrimary.value() xor 0x1006ed1c).toChar(),
                            (CharCodesQuaternary.value() xor 0x286f93be).toChar())),
                e
            )
        } catch (e: GeneralSecurityException) {
            // Other security failures and stream failures are wrapped unchanged. encrypt then
            // converts them to ApiException.
            throw RuntimeException(e)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Decrypt message using specified key
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun decryptWithKey(
        encryptedMessage: ByteArray,
        key: Key,
        iv: ByteArray
    ): ByteArray {
        return try {
            val cipher = createCipher()
            // The IV must be the one recorded at encryption time, or initialisation or decryption
            // will fail or produce wrong output.
            val spec = IvParameterSpec(iv)
            cipher.init(Cipher.DECRYPT_MODE, key, spec)
            runCipher(cipher, encryptedMessage)
        } catch (e: GeneralSecurityException) {
            throw ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e)
        } catch (e: IOException) {
            throw ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e)
        }
    }

    /**
     * Run cipher on input data
     */
    @Throws(IOException::class)
    private fun runCipher(cipher: Cipher, input: ByteArray): ByteArray {
        val inputStream = ByteArrayInputStream(input)
        val outputStream = ByteArrayOutputStream()

        // The input is copied through the cipher stream in chunks of keyTimeout bytes, which is
        // 2048 as resolved above. When use closes the stream, the cipher finishes, and the last
        // block is written to outputStream only at that point.
        CipherOutputStream(
            outputStream,
            cipher
        ).use { cipherOutputStream ->
            inputStream.copyTo(
                out = cipherOutputStream,
                bufferSize = keyTimeout
            )
            // A ByteArrayInputStream holds no resources, so closing it releases nothing.
            inputStream.close()
        }

        // This runs after the use block has closed the cipher stream, so the returned bytes
        // include the final block written on close.
        return outputStream.toByteArray()
    }
}
