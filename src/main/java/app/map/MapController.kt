package app.map

import app.common.MapBounds
import app.exec.MainExecutor
import app.geo.GeoLocation
import app.mapkit.MapPoint
import app.orders.Order
import com.google.android.gms.internal.mlkit_vision_face_bundled.td_2
import com.google.android.gms.maps.model.LatLng
import mapmodel.MapPolyline
import mapmodel.MapPolylineOptions
import maps.BaseMapFragment
import maps.MapReadyCallback
import ontheway.DriverOnTheWayView

/**
 * The map of the trip screen: it draws the route from the driver to the order's remaining points
 * (and the linked order's) once the page's map is ready, and moves the camera to the points asked
 * for. The route is [driver position, next point, ..., last point]; activePoint is the index of
 * the route point the camera follows. Each status the server reports for the order redraws it.
 * listener is told of the traffic switch. eventHandler (the map's events) and onPointTapped (a
 * route point the driver picks) are kept for the page's map to call.
 */
class MapController(
    var order: Order,
    val executor: MainExecutor,
    statusFeed: m60.m,
    val driverId: Any?,
    val settings: Settings,
    val eventHandler: p60.f_2<Any?>,
    val onPointTapped: p60.f_2<Any?>
) {
    /** The map settings the trip screens share: whether traffic is shown. */
    class Settings {
        @JvmField
        var trafficEnabled: Boolean = false
    }

    var listener: p60.f_2<Any?>? = null
    var linkedOrder: Order? = null
        private set
    var driverLocation: GeoLocation? = null
        private set
    var vehicleLocation: GeoLocation? = null
        private set
    var activePoint: Int = 0
        private set
    /** False once the driver moved the map; redraws then leave the camera where it is. */
    var following: Boolean = true
    var view: DriverOnTheWayView? = null
    var map: BaseMapFragment? = null
    var routeLine: MapPolyline? = null
    val route = ArrayList<GeoLocation>()
    private val statusSubscription = statusFeed.subscribe(p60.f_2<Any?> {
        executor.execute { refresh(true, false) }
    })

    /** Draws on the page's map once it is ready; null detaches it (the map is kept no longer). */
    fun attach(view: DriverOnTheWayView?) {
        this.view = view
        map = null
        routeLine = null
        view?.addMapCallback(object : MapReadyCallback {
            override fun onMapReady(map: Any?) {
                // A map that gets ready after another page was attached is not drawn on.
                if (this@MapController.view === view) {
                    this@MapController.map = map as BaseMapFragment
                    refresh(true, true)
                }
            }
        })
    }

    fun destroy() {
        statusSubscription.dispose()
        routeLine?.setPoints(ArrayList())
        attach(null)
    }

    fun setDriverLocation(location: GeoLocation?) {
        driverLocation = location
        updateRoute()
        refresh(true, false)
    }

    fun setVehicleLocation(location: GeoLocation?) {
        vehicleLocation = location
        refresh(true, false)
    }

    fun setLinkedOrder(linked: Order?) {
        linkedOrder = linked
        updateRoute()
        refresh(true, false)
    }

    fun setTrafficEnabled(enabled: Boolean) {
        settings.trafficEnabled = enabled
        listener?.accept(enabled)
    }

    fun setActivePoint(index: Int) {
        activePoint = index.coerceIn(0, lastPointIndex().coerceAtLeast(0))
    }

    fun lastPointIndex(): Int = route.size - 1

    /** Builds the route from the driver (or the vehicle) through the order's remaining points. */
    fun updateRoute() {
        route.clear()
        (vehicleLocation ?: driverLocation)?.let { route.add(it) }
        for (target in listOfNotNull(order, linkedOrder)) {
            for (index in target.nextPointIndex.coerceAtLeast(0) until target.pointCount()) {
                target.point(index)?.let { route.add(it) }
            }
        }
    }

    /** Adds the route points up to the active one: what the camera must show. */
    fun collectPoints(points: MutableList<MapPoint>) {
        for (index in 0..minOf(activePoint, lastPointIndex())) {
            val point = route[index]
            points.add(MapPoint(point.latitude, point.longitude))
        }
    }

    /**
     * Centres the camera on the bounds (with the driver's position too when withDriver); animate
     * moves it smoothly; keepZoom leaves the zoom level as it is, else the camera zooms in one
     * level on the centre. Nothing moves while the map is not ready.
     */
    fun zoomTo(bounds: MapBounds, animate: Boolean, withDriver: Boolean, keepZoom: Boolean) {
        val target = map ?: return
        val points = ArrayList(bounds.points)
        val driver = driverLocation
        if (withDriver && driver != null) points.add(MapPoint(driver.latitude, driver.longitude))
        if (points.isEmpty()) return
        val centre = LatLng(
            (points.minOf { it.latitude } + points.maxOf { it.latitude }) / 2,
            (points.minOf { it.longitude } + points.maxOf { it.longitude }) / 2
        )
        val update = td_2.c(centre)
        target.ignoreCameraIdle = false
        if (animate) target.map.animateCamera(update) else target.map.moveCamera(update)
        if (!keepZoom) target.map.animateCamera(td_2.d())
    }

    /** Redraws the route (route) and moves the camera to the active point (zoom). */
    fun refresh(route: Boolean, zoom: Boolean) {
        val target = map ?: return
        if (route) {
            updateRoute()
            val points = this.route.map { LatLng(it.latitude, it.longitude) }
            val line = routeLine
            if (line == null) {
                val options = MapPolylineOptions()
                options.points = points
                routeLine = target.map.addPolyline(options)
            } else {
                line.setPoints(points)
            }
        }
        if (zoom && following) {
            val points = ArrayList<MapPoint>()
            collectPoints(points)
            zoomTo(MapBounds.from(points), true, true, true)
        }
    }
}
