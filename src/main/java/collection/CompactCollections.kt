package collection

/** A set kept in arrays, for small sets that change often. */
typealias CompactSet = androidx.collection.ArraySet<Any?>

/** A map kept in arrays, for small maps that change often. */
typealias CompactMap = androidx.collection.ArrayMap<Any?, Any?>

/** A map from each node of a graph to the list of nodes it depends on. */
typealias NodeMap = androidx.collection.SimpleArrayMap<Any?, Any?>
