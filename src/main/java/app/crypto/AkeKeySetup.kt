package app.crypto

import com.assaabloy.mobilekeys.api.tsm.SetupAkeKey

object AkeKeySetup {

    @JvmStatic
    fun setupAke(setupAkeKey: SetupAkeKey) {
        setupAkeKey.ѥ0465ѥѥѥ0465ѥ()
        val sink = DataSink.Mode.DEFAULT
        BlockCipher.encrypt(setupAkeKey)
    }

}
