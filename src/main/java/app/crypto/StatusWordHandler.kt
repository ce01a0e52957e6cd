package app.crypto

import com.assaabloy.seos.access.apdu.StatusWord

class StatusWordHandler(private val processor: ApduProcessor) : (StatusWord) -> Unit? {
    override fun invoke(statusWord: StatusWord): Unit? {
        return processor.channel.getConnectionInfo(statusWord).let { event ->
            processor.channel.listener.emit(event)
        }
    }
}
