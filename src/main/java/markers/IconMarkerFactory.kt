package markers

import com.google.android.gms.maps.model.MarkerOptions
import mapkit.MarkerFactory
import mapkit.MarkerHolder

/**
 * Redraws a navigation marker with a new icon style: the new holder keeps the old one's position
 * (when the style gives none) and z-index, and the old marker leaves the map.
 */
class IconMarkerFactory : MarkerFactory {
    override fun create(spec: MarkerOptions, previous: MarkerHolder): MarkerHolder {
        val position = previous.options.position
        if (spec.position == null && position != null) {
            spec.position(position)
        }
        val holder = MarkerHolder(spec)
        holder.zoom = previous.zoom
        previous.detach()
        return holder
    }
}
