package app.crypto

import java.util.ArrayList

fun interface ItemResolver : IterableMapper {
    fun resolve(item: Kinetic): Kinetic?

    override fun transformAll(source: Iterable<Kinetic>): List<Kinetic> {
        return ArrayList<Kinetic>()
            .also { target ->
                for (element in source) {
                    resolve(element)
                        ?.let(target::add)
                }
            }
    }
}
