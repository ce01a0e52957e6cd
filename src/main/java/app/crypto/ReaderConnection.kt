package app.crypto

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType
import com.assaabloy.mobilekeys.api.network.NetworkConnectionEvent
import com.assaabloy.seos.access.apdu.StatusWord
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ReaderConnection(
    override val readerId: String,
    override val listener: ConnectionListener
) : SeosSession {

    override val logger: Logger = LoggerFactory.getLogger(ReaderConnection::class.java)!!

    override val connectionOpenedEvent: NetworkConnectionEvent
        get() = NetworkConnectionEvent.connectionOpened(readerId)

    override val connectionClosedEvent: NetworkConnectionEvent
        get() = NetworkConnectionEvent.connectionClosed(readerId)

    override fun connect(request: ConnectRequest) {
        request.open()
    }

    override fun getConnectionInfo(status: StatusWord): NetworkConnectionEvent {
        val readerInfo = ReaderConnectionInfoType.fromStatusWord(status)
        return NetworkConnectionEvent.connectionInfo(readerId, readerInfo)
    }

}
