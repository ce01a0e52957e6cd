package app.crypto

import ge.c_2

class CacheWriter : Callback {

    private val kotlinClass = c_2.i(CacheWriter::class.java)!!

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
