package app.crypto

import com.assaabloy.seos.access.apdu.ApduResult

/**
 * Hears every answer sent to a reader.
 */
interface ResponseListener {
    fun onResponse(result: ApduResult)

    /** The outcome so far, reported with failures. */
    fun result(): Any?
}
