package app.crypto

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

class SetupAkeFunctionRef(
    receiver: ReaderSession2?
) : FunctionReference(0, receiver), Function0<Any?> {

    override val name: String
        get() = StringDecoder.decode("", (CharCodesSecondary.value() xor 0x948253bb.toInt()).toChar(),
                             (CharCodesQuaternary.value() xor 0x286f93b4).toChar())

    override fun getOwner(): KDeclarationContainer = ReaderSession2::class

    override fun getSignature(): String =
        StringDecoder.decode("", (CharCodesSecondary.value() xor 0x9482532e.toInt()).toChar(), (CharCodesTertiary.value() xor 0x10713cdf).toChar(),
                                            (CharCodesTertiary.value() xor 0x10713c42).toChar())

    override fun invoke() {
        ReaderSession2.setupAkeStep(receiver as ReaderSession2?)
    }

}
