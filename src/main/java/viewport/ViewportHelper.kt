package viewport

/**
 * Zoom curves of snapping lists, chosen by kind: they map a row's distance from where it settles,
 * as a share of the list's width, to the row's scale. Kind 22 shrinks a row linearly to 90 % at
 * a whole list width away and keeps it there beyond.
 */
class ViewportHelper(val kind: Int) : (Float) -> Float {
    override fun invoke(distance: Float): Float = when (kind) {
        22 -> 1f - 0.1f * minOf(1f, distance)
        else -> throw IllegalArgumentException("Unknown zoom kind $kind")
    }
}
