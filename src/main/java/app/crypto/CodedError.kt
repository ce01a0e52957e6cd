package app.crypto

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode

class CodedError : Bundle2 {
    constructor(code: Int) : super(
        PropertyDefinitions.Types.CODED_TYPE,
        CODE_KEY to code,
        NAME_KEY to 0
    )

    constructor(code: Int, name: InternalErrorCode) : super(
        PropertyDefinitions.Types.CODED_TYPE,
        CODE_KEY to code,
        NAME_KEY to name.name
    )

    companion object {
        private var CODE_KEY: String = StringDecoder.decodeTwo("", (CharCodesTertiary.code() xor 0x10713cde).toChar(), (CharCodesPrimary.code() xor 0x1006ed22).toChar())
        private var NAME_KEY: String = StringDecoder.decodeThree("", (CharCodesQuaternary.code() xor 0x286f9317).toChar(), (CharCodesPrimary.code() xor 0x1006ed46).toChar(), (CharCodesPrimary.code() xor 0x1006ed20).toChar())

        // The keys are decoded a second time; these values are the ones in use.
        init {
            CODE_KEY = StringDecoder.decodeThree("", (CharCodesTertiary.code() xor 0x10713c68).toChar(), (CharCodesTertiary.code() xor 0x10713c4e).toChar(), (CharCodesQuaternary.code() xor 0x286f93b4).toChar())
            NAME_KEY = StringDecoder.decodeTwo("", (CharCodesTertiary.code() xor 0x10713c0e).toChar(), (CharCodesPrimary.code() xor 0x1006ed2e).toChar())
        }
    }
}
