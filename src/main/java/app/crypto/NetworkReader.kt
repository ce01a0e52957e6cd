package app.crypto

import android.net.Uri

fun interface NetworkReader {
    fun openNetworkReaderSynchronous(uri: Uri)
}
