package app.common

import app.mapkit.MapPoint

/**
 * The area a map must show: the smallest one that holds all of points.
 */
class MapBounds(val points: List<MapPoint>) {
    companion object {
        @JvmStatic
        fun from(points: Collection<MapPoint>): MapBounds = MapBounds(ArrayList(points))
    }
}
