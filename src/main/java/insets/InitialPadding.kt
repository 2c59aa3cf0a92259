package insets

/**
 * A view's padding as it was before window insets were added to it, so the insets can be applied
 * again on top of it each time they change.
 */
class InitialPadding(
    @JvmField val left: Int,
    @JvmField val top: Int,
    @JvmField val right: Int,
    @JvmField val bottom: Int,
)
