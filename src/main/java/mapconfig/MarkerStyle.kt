package mapconfig

import com.google.android.gms.maps.model.MarkerOptions

/** How a navigation marker looks: the options ([spec]) its marker is drawn from. */
class MarkerStyle(@JvmField val spec: MarkerOptions)
