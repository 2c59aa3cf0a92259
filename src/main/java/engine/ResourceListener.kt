package engine

import cache.CacheKey

/**
 * Told when a resource in use is released, so it can move to the memory cache.
 */
interface ResourceListener {
    fun onResourceReleased(key: CacheKey, resource: Resource<*>)
}
