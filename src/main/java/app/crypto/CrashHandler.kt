package app.crypto

object CrashHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = reportError(throwable)
    fun reportError(e: Throwable) {
        ProcessKiller.killProcess()
    }
}
