/*
 * Builds a CONFIG-kind PropertyDefinitions whose pair maps the companion's decoded secret text to
 * the given id.
 */
package app.crypto

class AppConfig(id: Int) : PropertyDefinitions(PropertyDefinitions.PropertyKind.CONFIG, secret to id) {
    companion object {

        /**
         * Companion initializers run in order, so the init block below replaces this value before
         * any AppConfig uses it.
         */
        var secret =
            StringDecoder.decode("", (CharCodesPrimary.value() xor 0x1006edb7).toChar(), (CharCodesSecondary.value() xor 0x948253ff.toInt()).toChar(), (CharCodesSecondary.value() xor 0x9482534c.toInt()).toChar())
            private set

        init {
            secret = StringDecoder.decode("", (CharCodesSecondary.value() xor 0x948253fa.toInt()).toChar(), (CharCodesTertiary.value() xor 0x10713c58).toChar(), (CharCodesQuaternary.value() xor 0x286f93b0).toChar())
        }
    }
}
