package app.crypto

import org.bouncycastle.util.encoders.Base64
import org.bouncycastle.util.encoders.Hex

/**
 * Encrypted data: ciphertext, initial vector and the alias of its key. As text, each part is
 * written in Base64 (PRIMARY) or hex (LEGACY).
 */
class EncryptedMessage(private val ciphertext: ByteArray, private val iv: ByteArray, private val keyAlias: String?) {

    enum class Kind { PRIMARY, LEGACY }

    /** From text: the ciphertext and the initial vector each in its own form, and the key alias. */
    constructor(
        legacyKeyId: String?,
        legacySlotPart: Kind,
        legacySecretId: String?,
        legacySecretPart: Kind,
        legacyState: String?
    ) : this(decode(legacyKeyId, legacySlotPart), decode(legacySecretId, legacySecretPart), legacyState)

    fun getCiphertext(): ByteArray = ciphertext.clone()

    fun getIv(): ByteArray = iv.clone()

    fun getKeyAlias(): String = keyAlias ?: KeyAliases.KeyAlias.DEFAULT.name

    fun toKeyString(kind: Kind): String = encode(ciphertext, kind)

    fun encodeKey(kind: Kind): String = encode(iv, kind)

    private companion object {
        fun encode(bytes: ByteArray, kind: Kind): String =
            if (kind == Kind.PRIMARY) Base64.toBase64String(bytes) else Hex.toHexString(bytes)

        fun decode(text: String?, kind: Kind): ByteArray = when {
            text == null -> ByteArray(0)
            kind == Kind.PRIMARY -> Base64.decode(text)
            else -> Hex.decode(text)
        }
    }
}
