package mapmodel

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions

/**
 * What a new polyline looks like: its points, whether it follows great circles, its width in
 * pixels, its ARGB color, its end caps and its drawing order.
 */
class MapPolylineOptions {
    var points: List<*>? = null
    var geodesic: Boolean = false
    var width: Float = 10.0f
    var color: Int = -0x1000000
    var startCap: LineCap = LineCap(0)
    var endCap: LineCap = LineCap(0)
    var zIndex: Float = 0.0f

    /** The same options in the form the map service reads. */
    fun toOptions(): PolylineOptions {
        val options = PolylineOptions()
            .geodesic(geodesic)
            .width(width)
            .color(color)
            .startCap(startCap.toCap())
            .endCap(endCap.toCap())
            .zIndex(zIndex)
        points?.forEach { options.add(it as LatLng) }
        return options
    }

    override fun toString(): String =
        "MapPolylineOptions(points=${points?.size ?: 0}, geodesic=$geodesic, width=$width, " +
            "color=#${Integer.toHexString(color)}, startCap=$startCap, endCap=$endCap, zIndex=$zIndex)"
}
