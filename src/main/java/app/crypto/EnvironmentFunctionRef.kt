package app.crypto

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

class EnvironmentFunctionRef constructor(
    receiver: ReaderSession2
) : FunctionReference(0, receiver), Function0<Any?> {

    override val name: String
        get() = StringDecoder.decode("", (CharCodesPrimary.value() xor 0x1006ed95).toChar(),
                             (CharCodesQuaternary.value() xor 0x286f93b6).toChar())

    override fun getOwner(): KDeclarationContainer = ReaderSession2::class

    override fun getSignature(): String =
        StringDecoder.decode("", (CharCodesQuaternary.value() xor 0x286f9390).toChar(), (CharCodesQuaternary.value() xor 0x286f93b6).toChar())

    override fun invoke() {
        ReaderSession2.environmentStep(receiver as ReaderSession2?)
    }

}
