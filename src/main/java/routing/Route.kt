package routing

import model.GeoPoint

/** A route to draw on the map: its points in driving order. */
class Route(val points: List<GeoPoint>)
