package app.crypto

import android.net.Uri
import kotlin.jvm.internal.Lambda

class OpenNetworkReaderAction(
    @JvmField val reader: NetworkReader,
    @JvmField val uri: Uri
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        reader.openNetworkReaderSynchronous(uri)
    }

}
