package keys

import java.security.MessageDigest

/**
 * Adds an option's value to a cache key: the key's bytes and the value are written into [digest].
 */
interface CacheKeyUpdater {
    fun update(bytes: ByteArray, value: Any?, digest: MessageDigest)
}
