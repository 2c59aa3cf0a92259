package engine

import cache.CacheKey
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * A weak reference to a resource in use. A cacheable resource's value is also held strongly in
 * resource, so it can still be cached once the resource object itself is collected.
 */
class ResourceReference<T>(
    @JvmField val key: CacheKey,
    referent: Resource<out T>?,
    queue: ReferenceQueue<Any?>,
) : WeakReference<Any?>(referent, queue) {
    @JvmField
    val isCacheable: Boolean = referent?.isCacheable ?: false

    @JvmField
    var resource: Any? = if (referent != null && referent.isCacheable) referent.value else null
}
