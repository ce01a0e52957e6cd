package app.crypto

import com.assaabloy.mobilekeys.api.tsm.Environment

object Environments {
    @JvmField
    val EMPTY_GROUP: List<Environment> = emptyList()
}
