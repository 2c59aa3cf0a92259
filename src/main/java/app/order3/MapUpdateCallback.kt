package app.order3

import app.geo.GeoLocation
import app.map.MapController

/**
 * Brings updates to the trip screen's map; kind picks which. 0: a new position of the order's
 * vehicle, drawn as the route's start. 1: a new status of the linked order; its points may have
 * changed, so the route is drawn again.
 */
class MapUpdateCallback(val map: MapController, val kind: Int) : p60.f_2<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            0 -> map.setVehicleLocation(value as GeoLocation)
            else -> map.refresh(true, false)
        }
    }
}
