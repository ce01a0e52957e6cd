package app.crypto

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

class EnvironmentFunctionRef constructor(
    receiver: ReaderSession2
) : FunctionReference(0, receiver), Function0<Unit> {

    override val name: String
        get() = StringDecoder.decodeTwo("", (CharConstants2.codeTwo() xor 0x1006ed95).toChar(),
                             (CharKeyOne.keyOne() xor 0x286f93b6).toChar())

    override fun getOwner(): KDeclarationContainer = ReaderSession2::class

    override fun getSignature(): String =
        StringDecoder.decodeTwo("", (CharKeyOne.keyOne() xor 0x286f9390).toChar(), (CharKeyOne.keyOne() xor 0x286f93b6).toChar())

    override fun invoke() {
        ReaderSession2.environmentStep(receiver as ReaderSession2?)
    }

}
