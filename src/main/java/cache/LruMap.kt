package cache

/**
 * A map that keeps at most as many entries as fit its initial capacity at its load factor (134 at
 * 0.75 keeps 100): beyond that the least recently used entry is dropped. Not thread safe.
 */
class LruMap(initialCapacity: Int, loadFactor: Float, accessOrder: Boolean) :
    LinkedHashMap<Any?, Any?>(initialCapacity, loadFactor, accessOrder) {

    private val maxSize = (initialCapacity * loadFactor).toInt()

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > maxSize
}
