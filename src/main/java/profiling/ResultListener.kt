package profiling

import java.util.HashSet

/**
 * Watches a set of items: onAttach when watching starts, onItemsChanged with the items that
 * changed, onException when getting them failed.
 */
interface ResultListener {
    fun onAttach()
    fun onItemsChanged(items: HashSet<*>)
    fun onException(exception: Exception)
}
