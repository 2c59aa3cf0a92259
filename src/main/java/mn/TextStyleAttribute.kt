package mn

/**
 * Shows a run in one of the app's text appearances.
 */
data class TextStyleAttribute(val style: Style) {

    /** The text appearances, from the largest heading to the smallest caption. */
    enum class Style { H1, H2, H3, B1, P1, C1, C2, T2 }
}
