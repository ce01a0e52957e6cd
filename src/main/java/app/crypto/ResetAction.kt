package app.crypto

class ResetAction(val owner: ResetOwner) : () -> Unit {

    override fun invoke() = reset()

    fun reset() {
        ResetOwner.activeHandler(owner)?.let { it.post(ResetCallback(it)) }
        ResetOwner.resetFlag().set(false)
    }
}
