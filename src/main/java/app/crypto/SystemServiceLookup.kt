package app.crypto

import android.content.Context

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

// Reference to getSystemService bound to the given context
class SystemServiceLookup(context: Context) : FunctionReference(1, context), (String) -> Any? {
    override fun invoke(serviceName: String): Any? = (receiver as Context).getSystemService(serviceName)

    override val name: String
        get() = StringDecoder.decode(
            "",
            (CharCodesPrimary.value() xor 0x1006ed9f).toChar(),
            (CharCodesPrimary.value() xor 0x1006eded).toChar(),
            (CharCodesSecondary.value() xor 0x9482534d.toInt()).toChar()
        )

    override fun getSignature(): String = StringDecoder.decode(
        "",
        (CharCodesPrimary.value() xor 0x1006ed57).toChar(),
        (CharCodesSecondary.value() xor 0x94825349.toInt()).toChar()
    )

    override fun getOwner(): KDeclarationContainer = Context::class
}
