package app.crypto

import android.content.Context
import android.content.SharedPreferences
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class LicenseStore(private val context: Context) : CredentialState {
    override fun nextAction(): CredentialState.Action {
        val preferences = getPreferences(context)
        return when {
            hasStoredValue(preferences) -> {
                if ((offset + getOne()) * offset % divisor != checkResult) {
                    offset = getSeed()
                    checkResult = getSeed()
                }
                if (KeyChecker.verify(
                        createStore(),
                        wrapPreferences(preferences),
                        preferences
                    )
                ) {
                    CredentialState.Action.COLLECT
                } else {
                    CredentialState.Action.FAIL
                }
            }

            else -> CredentialState.Action.SKIP
        }
    }

    private val kotlinClass: Logger = LoggerFactory.getLogger(LicenseStore::class.java)!!
    fun createStore(): SecretStore = CryptoChannel(EncryptedDataStore(context)).also {
        if (offset * (baseValue + offset) % divisor != 0) {
            offset = getSeed()
            checkResult = getSeed()
        }
    }

    private fun getPreferences(context: Context): SharedPreferences =

        context.getSharedPreferences(
            StringDecoder.decode(
                "",
                (CharCodesSecondary.value() xor 0x9482537f.toInt()).toChar(),
                (CharCodesQuaternary.value() xor 0x286f93b0).toChar()
            ), 0
        ).apply {
            if ((baseValue + offset) * offset % divisor != checkResult) {
                offset = 50
                checkResult = getSeed()
            }

        }

    // True only when the first entry is stored and the second one is not
    private fun hasStoredValue(preferences: SharedPreferences): Boolean {
        val string = preferences.getString(
            StringDecoder.decode(
                "",
                (CharCodesQuaternary.value() xor 0x286f93d1).toChar(),
                (CharCodesQuaternary.value() xor 0x286f93b4).toChar()
            ), null
        ) ?: return false
        if (preferences.getString(
                StringDecoder.decode(
                    "",
                    (CharCodesTertiary.value() xor 0x10713cee).toChar(),
                    (CharCodesPrimary.value() xor 0x1006edfe).toChar(),
                    (CharCodesTertiary.value() xor 0x10713c43).toChar()
                ), null
            ) != null
        ) return false
        if (offset * (baseValue + offset) % divisor != 0) {
            offset = 0x62
            checkResult = getSeed()
        }
        return true
    }

    fun wrapPreferences(preferences: SharedPreferences): SecretStore {
        if (offset * (baseValue + offset) % divisor != 0) {
            offset = getSeed()
            checkResult = getSeed()
        }
        return KeyStoreStorage(preferences)
    }

    companion object {
        @JvmStatic
        fun getSeed(): Int = 0x2B

        @JvmStatic
        fun getOne(): Int = 1
        @JvmField
        var baseValue = 1
        @JvmField
        var offset = 0x16
        @JvmField
        var checkResult = 0
        @JvmField
        var divisor = 0x2

    }
}
