package app.crypto

class StringListRecord(list: List<String>, s: String) : PropertyDefinitions(
    type = PropertyDefinitions.PropertyKind.LIST_TYPE,
    StringDecoder.decode("", (CharCodesSecondary.value() xor 0x948253fc.toInt()).toChar(), (CharCodesQuaternary.value() xor 0x286f9308).toChar(), (CharCodesTertiary.value() xor 0x10713c43).toChar()) to list,
    StringDecoder.decode("", (CharCodesPrimary.value() xor 0x1006ed4c).toChar(), (CharCodesQuaternary.value() xor 0x286f93d9).toChar(), (CharCodesSecondary.value() xor 0x9482534a.toInt()).toChar()) to s
) {
    companion object {
        @JvmField
        val EMPTY_STRING: String = StringDecoder.decode("", (CharCodesQuaternary.value() xor 0x286f9309).toChar(), (CharCodesSecondary.value() xor 0x9482534d.toInt()).toChar())
    }
}
