package app.crypto

import com.assaabloy.mobilekeys.api.tsm.Environment
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class EnvironmentConfig : EnvironmentGroup {

    private val logger: Logger = LoggerFactory.getLogger(EnvironmentConfig::class.java)!!

    constructor() : super(Environments.EMPTY_GROUP)

    constructor(
        displayNameResource: Int, urlResource: Int,
        publicKeyResource: Int
    ) : super(
        Environments.EMPTY_GROUP, displayNameResource, urlResource, publicKeyResource,
        false
    )

    constructor(environment: Environment) : super(
        listOf(
            environment
        )
    ) {
        environment.displayName()
        environment.url()
        environment.publicKey()
    }

    companion object {
        @JvmField
        val DEFAULT_NAME: String =
            StringDecoder.decode("", (CharCodesTertiary.value() xor 0x10713cc0).toChar(), (CharCodesPrimary.value() xor 0x1006eda8).toChar(),
                                    (CharCodesSecondary.value() xor 0x94825349.toInt()).toChar())
    }

}
