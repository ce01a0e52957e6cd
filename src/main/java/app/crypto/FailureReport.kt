package app.crypto

class FailureReport(listener: ResponseListener, exception: Exception) : PropertyDefinitions(
    type = PropertyDefinitions.PropertyKind.EXCEPTION_TYPE,
    MESSAGE_KEY to app.crypto.ExceptionMessages.messageOf(exception),
    CAUSE_KEY to listener.result()
) {
    companion object {
        private var MESSAGE_KEY: String = StringDecoder.decode("", (CharCodesQuaternary.value() xor 0x286f932f).toChar(), (CharCodesQuaternary.value() xor 0x286f93bf).toChar())
        private var CAUSE_KEY: String = StringDecoder.decode("", (CharCodesPrimary.value() xor 0x1006ed35).toChar(), (CharCodesTertiary.value() xor 0x10713c48).toChar())

        // The keys are decoded a second time; these values are the ones in use.
        init {
            MESSAGE_KEY = StringDecoder.decode("", (CharCodesSecondary.value() xor 0x94825372.toInt()).toChar(), (CharCodesTertiary.value() xor 0x10713c44).toChar())
            CAUSE_KEY = StringDecoder.decode("", (CharCodesPrimary.value() xor 0x1006edd2).toChar(), (CharCodesQuaternary.value() xor 0x286f93b7).toChar())
        }
    }
}
