package engine

import cache.CacheKey

/**
 * A loaded resource the engine hands out under its cache key. isCacheable tells whether it may go
 * back to the memory cache when released; the listener is told when it is released.
 */
class Resource<Z>(
    @JvmField val value: Z,
    @JvmField val isCacheable: Boolean,
    @JvmField val isRecyclable: Boolean,
    @JvmField val key: CacheKey,
    @JvmField val listener: ResourceListener?,
)
