package app.crypto

import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode
import com.assaabloy.mobilekeys.api.internal.util.ApiException
import java.security.InvalidKeyException
import java.io.UnsupportedEncodingException
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.bouncycastle.util.encoders.DecoderException

/**
 * Wraps the encrypt and decrypt calls with chunk encoding and reports storage failures as device
 * events before rethrowing them as ApiException.
 */
abstract class CredentialBlob : SecretStore {
    private val log: Logger = LoggerFactory.getLogger(CredentialBlob::class.java)!!

    // Forwards a storage event to the device event listener, if the Mobile Keys instance provides one.
    private fun notifyStorage(request: PropertyDefinitions) {
        val instance = MobileKeysApi.getInstance()
        // The safe cast gives null when the Mobile Keys object is not an ElfSource, and then no
        // event is sent.
        var elf: ElfSource? = instance.getMobileKeys() as? ElfSource
        var listener: DeviceEventListener? = null
        if (elf != null) {
            listener = elf.getReporter()
        }
        if (listener != null) {
            listener.onPropertyReady(request)
        }
    }

    override fun wrapChunks(chunks: Array<ByteArray>, alias: String): EncryptedMessage {
        try {
            // ChunkCodec joins the chunks into one payload before encryption; an
            // UnsupportedEncodingException becomes an ApiException with the encryption-failed
            // code, while an ApiException is rethrown unchanged, both after an ENCRYPT_FAILED
            // event.
            return encrypt(ChunkCodec.encode(chunks), alias)
        } catch (e: UnsupportedEncodingException) {
            notifyStorage(StorageFailure(StorageFailure.Kind.ENCRYPT_FAILED))
            throw ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED, e)
        } catch (e: ApiException) {
            notifyStorage(StorageFailure(StorageFailure.Kind.ENCRYPT_FAILED))
            throw e
        }
    }

    override fun exportChunks(ef: EncryptedMessage): Array<ByteArray> {
        try {
            // Decryption runs before decoding, so a DecoderException from ChunkCodec is reported
            // as DECRYPT_FAILED, just like an encoding or API failure.
            val bytes = decrypt(ef)
            return ChunkCodec.decode(bytes)
        } catch (e: UnsupportedEncodingException) {
            notifyStorage(StorageFailure(StorageFailure.Kind.DECRYPT_FAILED))
            throw ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e)
        } catch (e: DecoderException) {
            notifyStorage(StorageFailure(StorageFailure.Kind.DECRYPT_FAILED))
            throw ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e)
        } catch (e: ApiException) {
            notifyStorage(StorageFailure(StorageFailure.Kind.DECRYPT_FAILED))
            throw e
        }
    }

    override fun exportBytes(ef: EncryptedMessage): ByteArray {
        try {
            return decrypt(ef)
        } catch (e: ApiException) {
            // Only an ApiException caused by InvalidKeyException sends an event, a
            // StatusReplyHandler rather than a StorageFailure; every ApiException is rethrown, and
            // any other exception passes through with no event.
            if (e.cause is InvalidKeyException) {
                notifyStorage(StatusReplyHandler())
            }
            throw e
        }
    }

    // Stores without key aliases use the given one as it is.
    override fun resolveAlias(alias: String?): String = alias ?: KeyAliases.KeyAlias.DEFAULT.name

    /**
     * Nothing is cleared here, and disconnect does nothing, matching isConnected always reporting
     * false.
     */
    override fun clearAll() {}

    override fun isSupported(): Boolean = true

    override fun readSecureAttribute(name: String): String? = null

    override fun isConnected(): Boolean = false

    override fun disconnect() {}

}
