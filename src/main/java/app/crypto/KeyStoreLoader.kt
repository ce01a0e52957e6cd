package app.crypto

import java.security.KeyStore

object KeyStoreLoader : () -> KeyStore {

    init {
        val check = (getNinetySeven() + getOneValue()) * getNinetySeven() % getTwo()
        getZero()
    }

    override fun invoke(): KeyStore {
        val check = (getNinetySeven() + getOneValue()) * getNinetySeven() % getTwo()
        getZero()
        return KeyStoreStorage.keyStore
    }

    @JvmStatic
    fun getOneValue(): Int = 0x1

    @JvmStatic
    fun getNinetySeven(): Int = 0x61

    @JvmStatic
    fun getZero(): Int = 0x0

    @JvmStatic
    fun getTwo(): Int = 0x2
}
