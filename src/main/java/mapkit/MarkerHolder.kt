package mapkit

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * One marker of the navigation map: the options it is drawn from, its z-index ([zoom]) and, once
 * attached to a layer with a known position, the library [marker] itself.
 */
class MarkerHolder(@JvmField val options: MarkerOptions) {
    var zoom: Int = 0
    var marker: Marker? = null

    /** Adds the marker to the layer's map, once it has a position; an attached holder stays as it is. */
    fun attach(layer: MapLayer) {
        if (marker != null || options.position == null) {
            return
        }
        marker = layer.map.addMarker(options.zIndex(zoom.toFloat()))
    }

    /** Brings the drawn marker to the holder's position and z-index. */
    fun refresh(layer: MapLayer) {
        val current = marker
        if (current == null) {
            attach(layer)
            return
        }
        options.position?.let { current.position = it }
        current.zIndex = zoom.toFloat()
    }

    /** The marker goes to the point; a holder without a marker yet is drawn there. */
    fun moveTo(layer: MapLayer, position: LatLng) {
        options.position(position)
        refresh(layer)
    }

    /** Takes the marker off the map. */
    fun detach() {
        marker?.remove()
        marker = null
    }
}
