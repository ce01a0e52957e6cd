/*
 * Lets one resolve function act as an IterableMapper by resolving each element in source order
 * into a new list.
 */
package app.crypto

import java.util.ArrayList

fun interface ItemResolver : IterableMapper {
    fun resolve(item: PropertyDefinitions): PropertyDefinitions?

    override fun transformAll(source: Iterable<PropertyDefinitions>): List<PropertyDefinitions> {
        return ArrayList<PropertyDefinitions>()
            .also { target ->
                for (element in source) {
                    // Null results are dropped: for [a, b, c] where b resolves to null, the list
                    // is [resolve(a), resolve(c)].
                    resolve(element)
                        ?.let(target::add)
                }
            }
    }
}
