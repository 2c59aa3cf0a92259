package cache

/** A map whose entries expire: each is kept until its expiry time has passed and then evicted. */
class ExpiringMap {
    @JvmField
    val items = HashMap<Any?, Any?>()
    private val expiries = HashMap<Any?, Long>()

    /** Puts the entry, replacing one with the same key; it expires at [expiresAt] (epoch ms). */
    fun put(key: Any?, expiresAt: Long, value: Any?) {
        items[key] = value
        expiries[key] = expiresAt
    }

    /** Drops every entry whose expiry is at or before [now]. */
    fun evictExpired(now: Long) {
        val expired = expiries.filterValues { it <= now }.keys
        for (key in expired) remove(key)
    }

    fun remove(key: Any?): Any? {
        expiries.remove(key)
        return items.remove(key)
    }
}
