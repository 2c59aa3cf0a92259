package snapping

/**
 * How a snapping list spaces its rows: FREE_TO_CENTER_VIEW pads the first and the last row so that
 * every row can be scrolled to the middle of the list.
 */
enum class SnapType {
    FREE_TO_CENTER_VIEW,
}
