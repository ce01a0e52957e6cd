/*
 * Keeps an array of byte chunks in SharedPreferences as one encoded string, next to a SHA-256 hex
 * digest of those chunks, and reads them back with an optional hex-encoded byte value.
 * loadStoredPages decodes the stored chunks and caches the stored digest in lastValue. storePages
 * hashes the incoming chunks and writes only when that digest differs from lastValue. Both the
 * load and the write report the difference of two Long results from reflectively invoked static
 * methods to the DeviceEventListener.
 */
package app.crypto

import android.annotation.SuppressLint
import android.content.SharedPreferences

import org.bouncycastle.crypto.digests.SHA256Digest

import com.assaabloy.seos.access.internal.util.HexUtils

import org.slf4j.LoggerFactory
import org.slf4j.Logger

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import org.bouncycastle.util.encoders.Hex

class PrefsCredentialStore(
    private val preferences: SharedPreferences,
    private val tracker: DeviceEventListener,
) : ReadbackSessionProvider {

    /**
     * Digest last read by loadStoredPages or last written by storePages; storePages compares
     * against it to skip rewriting unchanged chunks.
     */
    private var lastValue: String = ""
    private val holder: Logger = LoggerFactory.getLogger(PrefsCredentialStore::class.java)!!

    override fun loadStoredPages(): ScriptPayload {
        Class.forName(StringDecoder.decode("", (CharCodesQuaternary.value() xor 0x286F93EE).toChar(), (CharCodesTertiary.value() xor 0x10713C43).toChar())).getMethod(StringDecoder.decode("", (CharCodesPrimary.value() xor 0x1006ED8C).toChar(), (CharCodesQuaternary.value() xor 0x286F93BE).toChar())).invokeStatic()
        val chunks = preferences.readStored()
        // With no chunk string stored, this returns early, so lastValue and the tracker are left
        // untouched.
        if (chunks == null) return ScriptPayload(null, null)
        val t2 = Class.forName(StringDecoder.decode("", (CharCodesSecondary.value() xor 0x948253E1.toInt()).toChar(), (CharCodesTertiary.value() xor 0x10713C45).toChar())).getMethod(StringDecoder.decode("", (CharCodesTertiary.value() xor 0x10713CC0).toChar(), (CharCodesTertiary.value() xor 0x10713C45).toChar())).invokeStatic() as Long
        lastValue = preferences.getString(StringDecoder.decode("", (CharCodesSecondary.value() xor 0x94825389.toInt()).toChar(), (CharCodesSecondary.value() xor 0x94825305.toInt()).toChar(), (CharCodesPrimary.value() xor 0x1006ED21).toChar()), "") ?: ""
        val parsedChunks = ChunkCodec.decodeChunks(chunks)
        val t4 = Class.forName(StringDecoder.decode("", (CharCodesQuaternary.value() xor 0x286F93B0).toChar(), (CharCodesSecondary.value() xor 0x94825303.toInt()).toChar(), (CharCodesQuaternary.value() xor 0x286F93B3).toChar())).getMethod(StringDecoder.decode("", (CharCodesPrimary.value() xor 0x1006ED85).toChar(), (CharCodesPrimary.value() xor 0x1006ED40).toChar(), (CharCodesTertiary.value() xor 0x10713C47).toChar())).invokeStatic() as Long
        // The Long difference is narrowed with toInt, which keeps only the low 32 bits; for
        // example, 5 - 2 gives TrackerUpdate(3).
        val threshold = t4 - t2
        tracker.onPropertyReady(TrackerUpdate(threshold.toInt()))
        // The optional value is stored as hex text and becomes null when its key is absent.
        val providerData = (preferences.getString(StringDecoder.decode("", (CharCodesPrimary.value() xor 0x1006EDD1).toChar(), (CharCodesPrimary.value() xor 0x1006ED6C).toChar(), (CharCodesPrimary.value() xor 0x1006ED20).toChar()), null))?.let { HexUtils.toBytes(it) }
        return ScriptPayload(parsedChunks, providerData)
    }

    override fun storePages(chunks: Array<ByteArray>): Boolean {
        Class.forName(StringDecoder.decode("", (CharCodesSecondary.value() xor 0x94825301.toInt()).toChar(), (CharCodesSecondary.value() xor 0x94825344.toInt()).toChar())).getMethod(StringDecoder.decode("", (CharCodesPrimary.value() xor 0x1006ED81).toChar(), (CharCodesPrimary.value() xor 0x1006ED27).toChar())).invokeStatic()
        val digest = SHA256Digest()
        // Chunks feed one digest in array order with no separators, so [ab][c] and [a][bc] produce
        // the same digest.
        for (chunk in chunks.asList()) {
            digest.update(chunk, 0, chunk.size)
        }
        // SHA-256 gives 32 bytes, which become 64 lowercase hex characters.
        val h2 = ByteArray(digest.digestSize).apply { digest.doFinal(this, 0) }
        val t8 = Hex.toHexString(h2)
        // The method returns true only when the digest changed and a write was made; the commit
        // result from persistPair is not used here.
        if (lastValue != t8) {
            persistPair(chunks, t8, preferences, tracker)
            lastValue = t8
            return true
        }
        return false
    }

    @SuppressLint("ApplySharedPref")
    override fun clearStoredPages() {
        // commit writes synchronously and removes every key in this preferences file.
        preferences.edit().clear().commit()
    }

    /**
     * Returns the encoded chunk string, or null if it was never stored.
     */
    private fun SharedPreferences.readStored(): String? = getString(StringDecoder.decode("", (CharCodesTertiary.value() xor 0x10713C62).toChar(), (CharCodesPrimary.value() xor 0x1006EDB6).toChar(), (CharCodesTertiary.value() xor 0x10713C47).toChar()), null)

    /**
     * Writes the encoded chunks and the digest through a single editor and commit, then reports
     * the difference t3 - t1 as both fields of PairedIntValues and returns whether the commit
     * succeeded.
     */
    private fun persistPair(chunks: Array<ByteArray>, value: String, prefs: SharedPreferences, events: DeviceEventListener): Boolean {
        val t1 = Class.forName(StringDecoder.decode("", (CharCodesQuaternary.value() xor 0x286F930D).toChar(), (CharCodesQuaternary.value() xor 0x286F93B7).toChar())).getMethod(StringDecoder.decode("", (CharCodesTertiary.value() xor 0x10713CD6).toChar(), (CharCodesTertiary.value() xor 0x10713C44).toChar())).invokeStatic() as Long
        val encoded = ChunkCodec.encodeChunks(chunks)
        val committed = prefs.edit()
            .putString(StringDecoder.decode("", (CharCodesTertiary.value() xor 0x10713CF8).toChar(), (CharCodesSecondary.value() xor 0x9482535A.toInt()).toChar(), (CharCodesQuaternary.value() xor 0x286F93B7).toChar()), encoded)
            .putString(StringDecoder.decode("", (CharCodesPrimary.value() xor 0x1006ED67).toChar(), (CharCodesTertiary.value() xor 0x10713C88).toChar(), (CharCodesTertiary.value() xor 0x10713C46).toChar()), value)
            .commit()
        val t3 = Class.forName(StringDecoder.decode("", (CharCodesSecondary.value() xor 0x948253E3.toInt()).toChar(), (CharCodesTertiary.value() xor 0x10713C43).toChar())).getMethod(StringDecoder.decode("", (CharCodesPrimary.value() xor 0x1006EDE7).toChar(), (CharCodesQuaternary.value() xor 0x286F93D3).toChar(), (CharCodesTertiary.value() xor 0x10713C45).toChar())).invokeStatic() as Long
        val d = (t3 - t1).toInt()
        events.onPropertyReady(PairedIntValues(d, d))
        return committed
    }

    // Invokes a static no-arg method and rethrows the exception the method itself threw.
    private fun Method.invokeStatic(): Any? = try {
        // A null receiver works only because the method is static.
        invoke(null)
    } catch (e: InvocationTargetException) {
        throw e.cause!!
    }
}
