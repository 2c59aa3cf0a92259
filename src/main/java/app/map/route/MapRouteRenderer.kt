package app.map.route

import app.exceptions.VariantException

import android.os.RemoteException

import com.google.android.gms.internal.mlkit_vision_face_bundled.td_2
import com.google.android.gms.maps.model.LatLngBounds
import com.lanviren.taxi.driver.view.DriverRecentOrderActivity

import express.libya.driver.R

import ic.l

import java.util.Arrays
import java.util.function.Consumer

import mapping.LatLngMapper

import mapview.ContainerConfig

import marker.MarkerLabel

import nb.d0_2

import util.BoundsUtils

import app.tiles.n_2

/** Consumer shared by the recent order screen; [TAG] selects the action to run. */
@Suppress("UNCHECKED_CAST")
class MapRouteRenderer(
    val host: RecentOrderPresenter,
    val TAG: Int
) : Consumer<Any?> {

    /**
     * TAG 0 expects a ContainerConfig; every other value expects a view that is a
     * DriverRecentOrderActivity.
     */
    override fun accept(t: Any?) {
        when (TAG) {
            0 -> {
                val it = t as ContainerConfig
                val size = host.waypoints.size
                for (index in 0 until size) {
                    var vertexLabel: MarkerLabel? = null
                    // With one waypoint, index 0 is matched first, so it shows only as the pickup.
                    val image = when (index) {
                        0 -> "PICKUP_LOCATION"
                        size - 1 -> "FINAL_DROPOFF_LOCATION"
                        else -> "STOP_WAYPOINT"
                    }
                    // Intermediate stops are numbered only when there is more than one of them.
                    if (size > 3 && index > 0 && index != size - 1) {
                        // The label is the waypoint index, so five waypoints label their three
                        // stops 1, 2 and 3.
                        vertexLabel = MarkerLabel(index.toString())
                    }
                    it.addMarker(image, host.waypoints[index], vertexLabel)
                }
                var coerceActualWaypoints = BoundsUtils.boundsOf(host.waypoints)
                val currentLocation = host.currentLocation
                if (currentLocation != null) {
                    val realDropoff = currentLocation.realDropoff
                    // The real dropoff is drawn only with fewer than two waypoints, when no final
                    // dropoff is shown, and its point widens the bounds.
                    if (realDropoff != null && size < 2) {
                        val dropoffPoint = BoundsUtils.toGeoPoint(realDropoff)
                        it.addMarker("REAL_DROPOFF_LOCATION", dropoffPoint, null)
                        coerceActualWaypoints = BoundsUtils.union(
                            coerceActualWaypoints,
                            BoundsUtils.boundsOf(Arrays.asList(dropoffPoint))
                        )
                    }
                }
                if (!host.items.isEmpty()) {
                    val list = host.items
                    val context = it.context
                    if (!list.isEmpty()) {
                        // Drawing the route needs the map; a null map here throws instead of
                        // skipping the line.
                        val googleMap = it.googleMap
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property googleMap has not been initialized"
                            )
                        val polylineOptions = n_2()
                        polylineOptions.f = true
                        polylineOptions.b = context.resources.getDimension(R.dimen.contour_size_S)
                        polylineOptions.c = context.getColor(R.color.technical_1)
                        polylineOptions.d = 100.0f
                        val polyline = googleMap.k(polylineOptions)
                        polyline.b(list.map { point -> LatLngMapper.toLatLng(point) })
                    }
                    // Route points widen the camera bounds whether or not the polyline was drawn.
                    coerceActualWaypoints = BoundsUtils.union(
                        coerceActualWaypoints,
                        BoundsUtils.boundsOf(host.items)
                    )
                }
                // The camera is moved only once the map exists; otherwise markers are added but
                // the view is left as it is.
                if (it.googleMap != null) {
                    val latLngBounds =
                        if (coerceActualWaypoints != null)
                            LatLngBounds(
                                LatLngMapper.toLatLng(BoundsUtils.southWest(coerceActualWaypoints)),
                                LatLngMapper.toLatLng(BoundsUtils.northEast(coerceActualWaypoints))
                            )
                        else
                            null
                    val googleMap = it.googleMap
                        ?: throw UninitializedPropertyAccessException(
                            "lateinit property googleMap has not been initialized"
                        )
                    d0_2.j(latLngBounds, "bounds must not be null")
                    // Builds a camera update for the bounds with no padding.
                    val cameraUpdate = try {
                        val factory = td_2.a
                        d0_2.j(factory, "CameraUpdateFactory is not initialized")
                        val parcel = factory.e0()
                        l.c(parcel, latLngBounds)
                        parcel.writeInt(0)
                        val reply = factory.c0(parcel, 10)
                        val update = xb.d_2.f0(reply.readStrongBinder())
                        // The binder is read before the reply parcel is recycled; reading after
                        // recycling would use a released parcel.
                        reply.recycle()
                        d0_2.i(update)
                        update
                    } catch (e: RemoteException) {
                        throw VariantException(27, e)
                    }
                    // Applies the camera update to the map.
                    try {
                        val delegate = googleMap.b as xc.g_2
                        val parcel = delegate.e0()
                        l.d(parcel, cameraUpdate)
                        delegate.g0(parcel, 4)
                    } catch (e: RemoteException) {
                        throw VariantException(27, e)
                    }
                }
            }
            // TAG 1, 2 and any other value run the same step: the route map is updated with the
            // host's callback.
            1, 2 -> {
                ((t as RecentOrderView) as DriverRecentOrderActivity).routeMap.update(host.updateCallback)
            }
            else -> {
                ((t as RecentOrderView) as DriverRecentOrderActivity).routeMap.update(host.updateCallback)
            }
        }
    }
}
