package zz

import app.consumers.ViewListener

/**
 * The working radius page: a map with the radius the driver works in.
 */
interface WorkingRadiusHost {
    /** Adds a listener that is called with the page's map once the map is ready. */
    fun bindCallback(listener: ViewListener)
}
