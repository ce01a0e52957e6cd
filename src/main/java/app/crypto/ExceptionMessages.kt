package app.crypto

object ExceptionMessages {
    /** The message of the exception, or its class name when it has none. */
    fun messageOf(e: Throwable): String = e.message ?: e.javaClass.name
}
