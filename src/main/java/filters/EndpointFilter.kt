package filters

import endpoints.Endpoint
import java.util.function.Predicate

/**
 * Picks the endpoints a pool must not try. Kind 3 drops entries that are not endpoints or have no
 * address to connect to.
 */
class EndpointFilter(@JvmField val pool: Any?, @JvmField val kind: Int) : Predicate<Any?> {

    override fun test(candidate: Any?): Boolean = when (kind) {
        3 -> candidate !is Endpoint || candidate.server.address.url.isNullOrBlank()
        else -> throw IllegalStateException("No endpoint filter of kind $kind")
    }
}
