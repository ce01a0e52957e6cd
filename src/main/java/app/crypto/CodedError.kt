package app.crypto

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode

class CodedError : PropertyDefinitions {
    constructor(code: Int) : super(
        PropertyDefinitions.PropertyKind.CODED_TYPE,
        CODE_KEY to code,
        NAME_KEY to 0
    )

    constructor(code: Int, name: InternalErrorCode) : super(
        PropertyDefinitions.PropertyKind.CODED_TYPE,
        CODE_KEY to code,
        NAME_KEY to name.name
    )

    companion object {
        private var CODE_KEY: String = StringDecoder.decode("", (CharCodesTertiary.value() xor 0x10713cde).toChar(), (CharCodesPrimary.value() xor 0x1006ed22).toChar())
        private var NAME_KEY: String = StringDecoder.decode("", (CharCodesQuaternary.value() xor 0x286f9317).toChar(), (CharCodesPrimary.value() xor 0x1006ed46).toChar(), (CharCodesPrimary.value() xor 0x1006ed20).toChar())

        // The keys are decoded a second time; these values are the ones in use.
        init {
            CODE_KEY = StringDecoder.decode("", (CharCodesTertiary.value() xor 0x10713c68).toChar(), (CharCodesTertiary.value() xor 0x10713c4e).toChar(), (CharCodesQuaternary.value() xor 0x286f93b4).toChar())
            NAME_KEY = StringDecoder.decode("", (CharCodesTertiary.value() xor 0x10713c0e).toChar(), (CharCodesPrimary.value() xor 0x1006ed2e).toChar())
        }
    }
}
