package app.crypto

import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.session.ReaderSession
import com.assaabloy.seos.access.apdu.ApduCommand
import java.io.Closeable

/**
 * Answers the commands of a reader through a reader session of the mobile keys, opened on the
 * first command.
 */
class ApduProcessor(
    private val mobileKeys: MobileKeys,
    val channel: SeosSession,
    private val listener: ResponseListener
) : Closeable {
    private val statusHandler = StatusWordHandler(this)
    private var session: ReaderSession? = null

    fun process(command: ApduCommand): ByteArray {
        val open = session ?: mobileKeys.openReaderSession().also {
            session = it
            channel.listener.emit(channel.connectionOpenedEvent)
        }
        val result = open.process(command)
        statusHandler(result.statusWord)
        listener.onResponse(result)
        return result.toBytes()
    }

    override fun close() {
        session?.close()
        session = null
    }
}
