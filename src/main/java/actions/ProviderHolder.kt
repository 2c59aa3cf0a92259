package actions

import java.util.concurrent.ConcurrentHashMap
import java.util.function.Supplier

/**
 * Holds the supplier of the shared order streams. Screens of the same order look their stream up
 * by order id in [Streams.streams], so they share it.
 */
class ProviderHolder(@JvmField val provider: Supplier<Streams>) {

    /** Order streams by order id. */
    class Streams {
        @JvmField
        val streams = ConcurrentHashMap<Any, m60.m>()
    }
}
