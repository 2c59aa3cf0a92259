package app.maps

/**
 * The circle of a location the driver owns (their own position, their working radius): styled like
 * any circle point, but kept apart so its style is restyled in place rather than replaced.
 */
class CircleStyledMarker(style: MarkerIcon, fillColor: Int, strokeColor: Int) :
    PolylineItem(style, fillColor, strokeColor)
