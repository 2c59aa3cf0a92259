package caching

/**
 * Remembers the classes already looked up while reading compiled declarations, so each is found
 * once. [storage] makes the memoizing tables the lookups are kept in; [entries] are lookups known
 * in advance.
 */
class LookupCache(@JvmField val storage: Any, @JvmField val entries: List<*>)
