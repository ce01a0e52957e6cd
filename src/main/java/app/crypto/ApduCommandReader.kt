package app.crypto

import com.assaabloy.mobilekeys.api.SeosResource
import com.assaabloy.seos.access.apdu.ApduCommand

/**
 * Reads the next reader command from a resource; null when there is none.
 */
class ApduCommandReader(private val resource: SeosResource) : () -> ApduCommand? {
    override fun invoke(): ApduCommand? = resource.read()?.let { ApduCommand(it) }
}
