package app.mapkit

/** A point on the map, in degrees. */
class MapPoint(@JvmField val latitude: Double, @JvmField val longitude: Double)
