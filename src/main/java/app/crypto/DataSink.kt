package app.crypto

/**
 * Where received data goes.
 */
interface DataSink {
    enum class Mode { DEFAULT }
}
