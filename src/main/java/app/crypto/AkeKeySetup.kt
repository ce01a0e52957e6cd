package app.crypto

import com.assaabloy.mobilekeys.api.tsm.SetupAkeKey

object AkeKeySetup {

    @JvmStatic
    fun setupAke(setupAkeKey: SetupAkeKey) {
        setupAkeKey.key()
        val sink = DataSink.Mode.DEFAULT
        BlockCipher.encrypt(setupAkeKey)
    }

}
