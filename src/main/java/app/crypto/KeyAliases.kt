package app.crypto

/**
 * Aliases of the keys kept in the Android key store.
 */
object KeyAliases {
    enum class KeyAlias {
        DEFAULT;

        /** The alias whose key serves this one. */
        fun resolved(): KeyAlias = this

        companion object {
            @JvmStatic
            fun find(name: String?, fallback: KeyAlias): KeyAlias = values().firstOrNull { it.name == name } ?: fallback
        }
    }
}
