package decoration

/**
 * Which outer edges of a list an item divider also draws a line on.
 */
enum class EdgeLines {
    NONE, TOP, BOTTOM, TOP_AND_BOTTOM
}
