package app.crypto

import org.slf4j.LoggerFactory

class CacheWriter : Callback {

    private val kotlinClass = LoggerFactory.getLogger(CacheWriter::class.java)!!

    override fun onPropertyReady(value: Kinetic) {
        value.payload()
            .key()
    }

    override fun onPropertyReset() {}

    override fun onPropertyKind(kind: Kinetic.Kind) {}

    override fun onPropertyValueChanged(item: String) {}

    override fun onPropertyError(
        key: String,
        throwable: Int,
    ) {
    }

}
