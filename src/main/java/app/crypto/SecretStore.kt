package app.crypto

/**
 * A store that encrypts and decrypts credentials.
 */
interface SecretStore {
    fun encrypt(message: ByteArray, alias: String?): EncryptedMessage

    fun decrypt(message: EncryptedMessage): ByteArray

    /** The key alias to use for the given one. */
    fun resolveAlias(alias: String?): String

    fun wrapChunks(chunks: Array<ByteArray>, alias: String): EncryptedMessage

    fun exportChunks(message: EncryptedMessage): Array<ByteArray>

    fun exportBytes(message: EncryptedMessage): ByteArray

    fun clearAll()

    fun isSupported(): Boolean

    fun readSecureAttribute(name: String): String?

    fun isConnected(): Boolean

    fun disconnect()
}
