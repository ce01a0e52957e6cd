package app.crypto

class AppConfig(id: Int) : ConfigBase(Kinetic.Kind.CONFIG, secret to id) {
    companion object {

        var secret =
            StringDecoder.decode("", (PrimaryMask.value() xor 0x1006edb7).toChar(), (QuaternaryMask.value() xor 0x948253ff.toInt()).toChar(), (QuaternaryMask.value() xor 0x9482534c.toInt()).toChar())
            private set

        init {
            secret = StringDecoder.decode("", (QuaternaryMask.value() xor 0x948253fa.toInt()).toChar(), (TertiaryMask.value() xor 0x10713c58).toChar(), (SecondaryMask.value() xor 0x286f93b0).toChar())
        }
    }
}
