package app.crypto

import java.io.Closeable

/**
 * Closes what was bound to it, last bound first.
 */
class CloseableScope : Closeable {
    private val bound = ArrayDeque<Closeable>()

    fun <T : Closeable> bind(item: T): T = item.also { bound.addFirst(it) }

    override fun close() {
        while (bound.isNotEmpty()) bound.removeFirst().close()
    }
}
