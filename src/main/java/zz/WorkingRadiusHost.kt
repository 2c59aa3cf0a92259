package zz

import app.consumers.ViewListener

/**
 * The working radius page: a map with the radius the driver works in; the view its presenter
 * (app.order3.RadiusSettingsFragment) is attached to.
 */
interface WorkingRadiusHost : radius.RadiusBounds {
    /** Adds a listener that is called with the page's map once the map is ready. */
    fun bindCallback(listener: ViewListener)
}
