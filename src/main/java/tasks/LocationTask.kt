package tasks

import geo.Area
import model.Location
import nearby.NearbyInteractor

/**
 * Work with the driver's location in an area, run as a Completable's source (v60.g_2 kind 0): it
 * gives the Completable to follow. Kind 1 sends the location to the service when it lies within
 * the area, and completes at once when it lies outside or is unknown.
 */
class LocationTask(
    @JvmField val service: NearbyInteractor.LocationService,
    @JvmField val area: Area,
    @JvmField val location: Location,
    @JvmField val kind: Int
) : java.util.function.Supplier<Any> {

    override fun get(): Any {
        if (kind != 1) {
            throw IllegalStateException("Unknown location task kind $kind")
        }
        val latitude = location.latitude
        val longitude = location.longitude
        if (latitude == null || longitude == null || !within(latitude, longitude)) {
            return io.reactivex.rxjava3.core.Completable.complete()
        }
        return service.sendLocation(area, location)
    }

    /** Whether the point lies within the area's radius (haversine distance, in metres). */
    private fun within(latitude: Double, longitude: Double): Boolean {
        val dLat = Math.toRadians(latitude - area.latitude)
        val dLon = Math.toRadians(longitude - area.longitude)
        val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
            Math.cos(Math.toRadians(area.latitude)) * Math.cos(Math.toRadians(latitude)) *
            Math.sin(dLon / 2) * Math.sin(dLon / 2)
        val distance = 2 * 6_371_000.0 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
        return distance <= area.radiusMeters
    }
}
