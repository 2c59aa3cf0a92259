package mn

/**
 * Shows a run in a fixed colour (ARGB).
 */
data class ColorAttribute(val color: Int)
