package mapkit

import com.google.android.gms.maps.GoogleMap

/**
 * The map a navigation marker is drawn on: its holder adds the marker to [map] when attached.
 */
class MapLayer(@JvmField val map: GoogleMap)
