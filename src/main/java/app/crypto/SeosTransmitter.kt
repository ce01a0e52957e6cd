package app.crypto

import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.SeosResource
import com.assaabloy.mobilekeys.api.SeosResourceException
import com.assaabloy.seos.access.apdu.ApduCommand
import com.assaabloy.seos.access.apdu.StatusWord

fun createApduProcessor(
    mobileKeys: MobileKeys,
    channel: SeosSession,
    listener: ResponseListener
): ApduProcessor {
    return ApduProcessor(mobileKeys, channel, listener)
}

fun transmit(
    mobileKeys: MobileKeys,
    channel: SeosSession,
    resource: SeosResource,
    listener: ResponseListener
): Boolean {
    return CloseableScope().use { scope ->
        scope.bind(resource)
        val apduProcessor = scope.bind(createApduProcessor(mobileKeys, channel, listener))

        try {
            resource.open()
            // Reads commands from the resource until none is left and answers each one
            generateSequence(ApduCommandReader(resource)).forEach { command: ApduCommand ->
                resource.write(apduProcessor.process(command))
            }
            true
        } catch (e: SeosResourceException) {
            channel.reset()
            channel.getConnectionInfo(StatusWord.UNKNOWN).let { event ->
                channel.listener.emit(event)
            }
            false
        }
    }
}
