package app.maplayers

/**
 * The heatmap of the main screen's map: active while the driver has it on, and layer, the overlay
 * that draws its points (null until points are drawn).
 */
class HeatmapHolder {
    @JvmField
    var active = false

    @JvmField
    var layer: Layer? = null

    /** An overlay on the map (an app.maps.MapOverlay) and whether it is shown. */
    class Layer(@JvmField val overlay: Any?) {
        @JvmField
        var shown = false
    }
}
