package app.mapevents

import app.order3.DriverOnTheWayController

/**
 * Takes the events of a screen's map; kind picks the screen. 5, the trip screen: the event tells
 * whether the driver moved the map by hand; then the camera stops following the route, and it
 * follows again once the map is moved by the app.
 */
class MapEventHandler(val controller: Any, val kind: Int) : p60.f_2<Any?> {

    override fun accept(event: Any?) {
        when (kind) {
            5 -> (controller as DriverOnTheWayController).mapController.following = event != true
            else -> throw IllegalStateException("Unknown map event kind $kind")
        }
    }
}
