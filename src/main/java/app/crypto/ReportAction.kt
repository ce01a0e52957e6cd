/*
 * Stores a property action through the clock: copies its attributes, adds elapsed hours and
 * enabled state under decoded keys, calls touch, then writes the map under the payload's key.
 */
package app.crypto

import java.util.Objects
import java.util.concurrent.TimeUnit

internal class ReportAction(
    val clock: Clock,
) : (PropertyDefinitions) -> Unit {

    override fun invoke(action: PropertyDefinitions) {
        // A fresh mutable copy, so the added entries never change the action's own attributes.
        val data = action.attributes().toMutableMap()

        // Truncates to whole hours: 5,400,000 ms elapsed gives 1.
        data[StringDecoder.decode("", (CharCodesPrimary.value() xor 0x1006ed0f).toChar(), (CharCodesTertiary.value() xor 0x10713c6f).toChar(), (CharCodesSecondary.value() xor 0x94825349.toInt()).toChar())] =
            TimeUnit.MILLISECONDS.toHours(clock.snapshot().elapsedMillis())

        data[StringDecoder.decode("", (CharCodesQuaternary.value() xor 0x286f93c2).toChar(), (CharCodesTertiary.value() xor 0x10713c77).toChar(), (CharCodesSecondary.value() xor 0x9482534f.toInt()).toChar())] =
            clock.state().isEnabled()

        clock.touch()

        // These texts and the payload's string form are computed but not used.
        StringDecoder.decode("", (CharCodesTertiary.value() xor 0x10713c82).toChar(), (CharCodesQuaternary.value() xor 0x286f93bf).toChar())
        Objects.toString(action.payload())
        StringDecoder.decode("", (CharCodesTertiary.value() xor 0x10713cf8).toChar(), (CharCodesSecondary.value() xor 0x94825345.toInt()).toChar())

        // The written map holds the original attributes plus the two added entries.
        clock.store().write(action.payload().key(), data)
    }

}
