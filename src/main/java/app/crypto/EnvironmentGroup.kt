package app.crypto

import com.assaabloy.mobilekeys.api.tsm.Environment

/**
 * The server environments the app can use, and the string resources of a custom one.
 */
open class EnvironmentGroup @JvmOverloads constructor(
    val environments: List<Environment>,
    val displayNameResource: Int = 0,
    val urlResource: Int = 0,
    val publicKeyResource: Int = 0,
    val isDefault: Boolean = true
)
