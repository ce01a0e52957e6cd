package app.crypto

import com.assaabloy.mobilekeys.api.network.NetworkConnectionEvent
import com.assaabloy.seos.access.apdu.StatusWord
import org.slf4j.Logger

/**
 * A connection to one network reader, reporting its events to a listener.
 */
interface SeosSession {
    val readerId: String
    val listener: ConnectionListener
    val logger: Logger
    val connectionOpenedEvent: NetworkConnectionEvent
    val connectionClosedEvent: NetworkConnectionEvent

    fun connect(request: ConnectRequest)

    fun getConnectionInfo(status: StatusWord): NetworkConnectionEvent

    /** Ends the connection: the listener hears that it closed. */
    fun reset() = listener.emit(connectionClosedEvent)
}

fun interface ConnectionListener {
    fun emit(event: NetworkConnectionEvent)
}

fun interface ConnectRequest {
    fun open()
}
