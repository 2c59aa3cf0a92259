package snapping

/**
 * Which row a list settles on once the driver stops scrolling: NEAREST_CENTER is the row whose
 * centre is nearest to the middle of the list.
 */
enum class SnapTarget {
    NEAREST_CENTER,
}
