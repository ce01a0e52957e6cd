package app.crypto

/**
 * A reader session run in steps; EnvironmentFunctionRef and SetupAkeFunctionRef refer to them.
 */
abstract class ReaderSession2 {
    /** Sets up the server environment of the session. */
    abstract fun environment()

    /** Sets up the key for the authenticated key exchange. */
    abstract fun setupAke()

    companion object {
        @JvmStatic
        fun environmentStep(session: ReaderSession2?) = session!!.environment()

        @JvmStatic
        fun setupAkeStep(session: ReaderSession2?) = session!!.setupAke()
    }
}
