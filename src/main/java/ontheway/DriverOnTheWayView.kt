package ontheway

import maps.MapReadyCallback

/**
 * The on-the-way page of the current order. The controller reaches the page's waypoint list and
 * intents through a cast to the page itself; through the contract it only waits for the map.
 */
interface DriverOnTheWayView : app.screens.AttachedView {
    /** Calls the callback once the page's map is ready (at once when it already is). */
    fun addMapCallback(callback: MapReadyCallback)
}
