/*
 * Acts on the recent order screen according to the tag fixed at construction. Tag 0 takes a map
 * container, places one marker per host waypoint, adds a real drop-off marker when there are fewer
 * than two waypoints, draws the host's route points as a polyline, and moves the camera to fit the
 * union of those bounds. Every other tag takes the screen's view, which must be the recent order
 * activity, and hands the host's update callback to its route map.
 */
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

import geo.LocationMath as LatLngMapper

import mapview.ContainerConfig

import markers.MarkerLabel

import nb.d0_2

import app.money.GeoUtils as BoundsUtils

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.PolylineOptions

import app.map.route.OrderDetailHost as RecentOrderView
import app.map.route.OrderDetailPresenter as RecentOrderPresenter

/** Consumer shared by the recent order screen; [TAG] selects the action to run. */
@Suppress("UNCHECKED_CAST")
class MapRouteRenderer(
    val host: RecentOrderPresenter,
    val TAG: Int
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        when (TAG) {
            0 -> {
                val it = t as ContainerConfig
                val size = host.waypoints.size
                for (index in 0 until size) {
                    var vertexLabel: MarkerLabel? = null
                    // Index 0 is tested first, so a single waypoint is a pickup even though it is
                    // also the last; two waypoints give pickup then final drop-off.
                    val image = when (index) {
                        0 -> "PICKUP_LOCATION"
                        size - 1 -> "FINAL_DROPOFF_LOCATION"
                        else -> "STOP_WAYPOINT"
                    }
                    // Intermediate stops are numbered only when there is more than one of them.
                    if (size > 3 && index > 0 && index != size - 1) {
                        // The label is the waypoint's own index: with 4 waypoints the two stops
                        // read 1 and 2, while with 3 the single stop stays unlabeled.
                        vertexLabel = MarkerLabel(index.toString())
                    }
                    it.addMarker(image, host.waypoints[index], vertexLabel)
                }
                // May be null; the camera step checks it before building map bounds.
                var coerceActualWaypoints = BoundsUtils.boundsOf(host.waypoints)
                val currentLocation = host.currentLocation
                if (currentLocation != null) {
                    // The host's location is where the trip really ended already (the route's real
                    // drop-off, else the drop-off asked for).
                    val realDropoff = currentLocation
                    // Only with zero or one waypoint, so the real drop-off never sits beside a
                    // final drop-off marker.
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
                        // A missing map fails here with the exception Kotlin raises for an unset
                        // lateinit property.
                        val googleMap = it.googleMap
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property googleMap has not been initialized"
                            )
                        // Geodesic line sized and colored from resources; a z-index of 100 draws
                        // it above overlays with a lower z-index.
                        val polylineOptions = PolylineOptions()
                            .geodesic(true)
                            .width(context.resources.getDimension(R.dimen.contour_size_S))
                            .color(context.getColor(R.color.technical_1))
                            .zIndex(100.0f)
                        val polyline = googleMap.addPolyline(polylineOptions)
                        // Each route item must be a location point and is converted one by one
                        // into map coordinates.
                        polyline.points = list.map { point -> LatLngMapper.toLatLng(point as app.geo.LocationPoint) }
                    }
                    // Bounds grow to include the route points, so the camera fits waypoints, real
                    // drop-off and route together.
                    coerceActualWaypoints = BoundsUtils.union(
                        coerceActualWaypoints,
                        BoundsUtils.boundsOf(host.items)
                    )
                }
                // Without a map the camera is left as it is.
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
                    val cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds!!, 0)
                    // Applies the camera update to the map.
                    googleMap.moveCamera(cameraUpdate)
                }
            }
            // Tags 1, 2 and any other value run the same update; t must be the recent order
            // activity or the casts fail.
            1, 2 -> {
                ((t as RecentOrderView) as DriverRecentOrderActivity).routeMap.update(host.updateCallback)
            }
            else -> {
                ((t as RecentOrderView) as DriverRecentOrderActivity).routeMap.update(host.updateCallback)
            }
        }
    }
}
