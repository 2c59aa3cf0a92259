package app.maps

/**
 * A layer drawn over the map (the heatmap's points); it can be hidden and shown again.
 */
interface MapOverlay {
    fun setVisible(visible: Boolean)
}
