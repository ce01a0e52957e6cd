package app.crypto

/**
 * A reported event: its kind and its key/value pairs.
 */
open class PropertyDefinitions(val type: PropertyKind, vararg values: Pair<String, Any?>) {

    enum class PropertyKind {
        CATEGORY, PAIRED_INT, DEFAULT_FAILURE, READER_FAILURE, UPDATE, KEY, KEY_ALT, CODED_TYPE,
        EXCEPTION_TYPE, LIST_TYPE, CONFIG, STORAGE_FAILURE;

        fun key(): String = name
    }

    private val entries: Map<String, Any?> = linkedMapOf(*values)

    fun attributes(): Map<String, Any?> = entries

    fun payload(): PropertyKind = type
}
