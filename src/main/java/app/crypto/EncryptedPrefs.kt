package app.crypto

import android.content.Context
import android.content.SharedPreferences
import org.slf4j.LoggerFactory
import java.util.Arrays

class EncryptedPrefs(private val context: Context) : CredentialState {

    private val logger = LoggerFactory.getLogger(EncryptedPrefs::class.java)!!

    private val prefs: SharedPreferences = context.getSharedPreferences(
        StringDecoder.decode(
            "",
            (CharCodesPrimary.value() xor 0x1006ede3).toChar(),
            (CharCodesQuaternary.value() xor 0x286f93b4).toChar()
        ),
        Context.MODE_PRIVATE
    )

    fun openStore(): SecretStore = CryptoChannel(EncryptedDataStore(context))

    override fun nextAction(): CredentialState.Action {
        if (prefs.getString(
                StringDecoder.decode(
                    "",
                    (CharCodesPrimary.value() xor 0x1006ed63).toChar(),
                    (CharCodesQuaternary.value() xor 0x286f93b6).toChar()
                ),
                null
            ) == null ||
            prefs.getString(
                StringDecoder.decode(
                    "",
                    (CharCodesQuaternary.value() xor 0x286f93cb).toChar(),
                    (CharCodesTertiary.value() xor 0x10713c87).toChar(),
                    (CharCodesQuaternary.value() xor 0x286f93b1).toChar()
                ),
                null
            ) != null
        ) return CredentialState.Action.SKIP

        val store = openStore()
        val blob = store.decrypt(
            EncryptedMessage(
                prefs.getString(
                    StringDecoder.decode(
                        "",
                        (CharCodesQuaternary.value() xor 0x286f93e8).toChar(),
                        (CharCodesPrimary.value() xor 0x1006ed2e).toChar()
                    ),
                    null
                ),
                EncryptedMessage.Kind.PRIMARY,
                prefs.getString(
                    StringDecoder.decode(
                        "",
                        (CharCodesQuaternary.value() xor 0x286f9365).toChar(),
                        (CharCodesQuaternary.value() xor 0x286f9344).toChar(),
                        (CharCodesPrimary.value() xor 0x1006ed22).toChar()
                    ),
                    null
                ),
                EncryptedMessage.Kind.PRIMARY,
                null
            )
        )
        val padded = if (blob.size < maxLength) {
            Arrays.copyOf(blob, maxLength)
        } else return CredentialState.Action.SKIP
        val keyBlob = store.encrypt(padded, null)
        return if (prefs.edit()
                .putString(
                    StringDecoder.decode(
                        "",
                        (CharCodesPrimary.value() xor 0x1006edab).toChar(),
                        (CharCodesPrimary.value() xor 0x1006ed27).toChar()
                    ),
                    keyBlob.toKeyString(EncryptedMessage.Kind.PRIMARY)
                )
                .putString(
                    StringDecoder.decode(
                        "",
                        (CharCodesQuaternary.value() xor 0x286f9329).toChar(),
                        (CharCodesSecondary.value() xor 0x9482534f.toInt()).toChar()
                    ),
                    keyBlob.encodeKey(EncryptedMessage.Kind.PRIMARY)
                )
                .commit()
        ) {
            CredentialState.Action.COLLECT
        } else {
            CredentialState.Action.FAIL
        }
    }

    companion object {
        @JvmField
        val keyAlias = StringDecoder.decode(
            "",
            (CharCodesSecondary.value() xor 0x948253dd.toInt()).toChar(),
            (CharCodesTertiary.value() xor 0x10713c3e).toChar(),
            (CharCodesQuaternary.value() xor 0x286f93b2).toChar()
        )

        @JvmField
        val ivAlias = StringDecoder.decode(
            "",
            (CharCodesSecondary.value() xor 0x948253aa.toInt()).toChar(),
            (CharCodesTertiary.value() xor 0x10713c0f).toChar(),
            (CharCodesSecondary.value() xor 0x9482534f.toInt()).toChar()
        )

        @JvmField
        val tagAlias = StringDecoder.decode(
            "",
            (CharCodesTertiary.value() xor 0x10713c8a).toChar(),
            (CharCodesSecondary.value() xor 0x9482534d.toInt()).toChar()
        )

        val maxLength = 32767
    }
}
