package app.crypto

/**
 * How a GATT connection to a reader is made.
 */
class ConnectionConfig(private val autoConnect: Boolean, private val negotiateMtu: Boolean) {
    fun autoConnect(): Boolean = autoConnect

    fun shouldNegotiateMtu(): Boolean = negotiateMtu

    /** The connection priority to ask for; -1 asks for none. */
    class Options(val connectionPriority: Int)
}
