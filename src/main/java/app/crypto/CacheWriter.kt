/*
 * Listens for device property events; only readiness does anything, by reading the ready payload's
 * key, and the other callbacks are empty.
 */
package app.crypto

import org.slf4j.LoggerFactory

class CacheWriter : DeviceEventListener {

    private val kotlinClass = LoggerFactory.getLogger(CacheWriter::class.java)!!

    override fun onPropertyReady(value: PropertyDefinitions) {
        value.payload()
            .key()
    }

    override fun onPropertyReset() {}

    override fun onPropertyKind(kind: PropertyDefinitions.PropertyKind) {}

    override fun onPropertyValueChanged(item: String) {}

    override fun onPropertyError(
        key: String,
        throwable: Int,
    ) {
    }

}
