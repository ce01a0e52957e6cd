package app.crypto

import android.os.Handler
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Owns the handler that reset work runs on; the flag tells that a reset is pending.
 */
class ResetOwner(val handler: Handler?) {
    companion object {
        private val pending = AtomicBoolean(false)

        @JvmStatic
        fun activeHandler(owner: ResetOwner): Handler? = owner.handler

        @JvmStatic
        fun resetFlag(): AtomicBoolean = pending
    }
}

/**
 * Drops the work still queued on the handler.
 */
class ResetCallback(private val handler: Handler) : Runnable {
    override fun run() = handler.removeCallbacksAndMessages(null)
}
