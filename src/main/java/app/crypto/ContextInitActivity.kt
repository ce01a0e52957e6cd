package app.crypto

import android.app.Activity
import android.content.Context
import android.os.Bundle
import java.lang.reflect.InvocationTargetException

class ContextInitActivity : Activity, Initializable {

    private val context: Context

    constructor(serviceContext: Context) {
        this.context = serviceContext
    }

    override fun getApplicationContext(): Context {
        var ctx: Context = context
        return ctx
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    // Looks up a static initializer method by reflection and calls it with the application context
    override fun invokeInitializer() {
        val applicationContext = getApplicationContext()
        val appContext = applicationContext.getApplicationContext()

        val initClazz = Class.forName(StringDecoder.decode("", (CharCodesPrimary.value() xor 0x1006edfc).toChar(), (CharCodesPrimary.value() xor 0x1006ed24).toChar()))
        val initMethod = initClazz.getMethod(StringDecoder.decode("", (CharCodesTertiary.value() xor 0x10713cf2).toChar(), (CharCodesTertiary.value() xor 0x10713c25).toChar(), (CharCodesSecondary.value() xor 0x94825349.toInt()).toChar()), Class.forName(StringDecoder.decode("", (CharCodesSecondary.value() xor 0x948253a3.toInt()).toChar(), (CharCodesPrimary.value() xor 0x1006ed2e).toChar())))

        try {
            val argumentList = arrayOfNulls<Any>(1); argumentList[0] = appContext
            initMethod.invoke(null, *argumentList)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

}
