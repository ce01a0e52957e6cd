package app.crypto

import org.bouncycastle.util.encoders.Base64

/**
 * Chunks of bytes as one text (Base64 chunks separated by commas) or as the UTF-8 bytes of it.
 */
object ChunkCodec {
    fun encodeChunks(chunks: Array<ByteArray>): String = chunks.joinToString(",") { Base64.toBase64String(it) }

    fun decodeChunks(text: String): Array<ByteArray> =
        if (text.isEmpty()) emptyArray() else text.split(",").map { Base64.decode(it) }.toTypedArray()

    fun encode(chunks: Array<ByteArray>): ByteArray = encodeChunks(chunks).toByteArray(Charsets.UTF_8)

    fun decode(bytes: ByteArray): Array<ByteArray> = decodeChunks(String(bytes, Charsets.UTF_8))
}
