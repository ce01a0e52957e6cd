package app.crypto

interface Initializable {
    fun invokeInitializer()
}
