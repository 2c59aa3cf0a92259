package nearby

import geo.Area
import model.Location

/**
 * What is near the driver: the service the driver's location is sent to for an area
 * (DispatchingListener's last kind runs it through tasks.LocationTask).
 */
class NearbyInteractor(@JvmField val locationService: LocationService) {

    /** Takes the driver's location within an area; completes once the server has it. */
    fun interface LocationService {
        fun sendLocation(area: Area, location: Location): m60.a_2
    }
}
