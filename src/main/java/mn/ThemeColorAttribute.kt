package mn

/**
 * Shows a run in one of the theme's accent colours.
 */
data class ThemeColorAttribute(val kind: Kind) {

    /** The theme accents a run may take. */
    enum class Kind { POSITIVE, NEGATIVE, NEUTRAL }
}
