package snapping

/**
 * Where in a list a row settles after a snap: CENTER lines the row's centre up with the middle of
 * the list.
 */
enum class SnapAnchor {
    CENTER,
}
