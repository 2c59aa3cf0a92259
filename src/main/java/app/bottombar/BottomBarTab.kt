package app.bottombar

import java.util.function.BiConsumer

/**
 * The bottom bar area of a modal activity as its screen sees it: the screen sets [callback] to
 * learn when a bar covers the bottom (true) or leaves it (false), with the argument it registered.
 */
class BottomBarTab(@JvmField val manager: BottomBarManager) {
    @JvmField
    var callback: BiConsumer<Any?, Boolean>? = null
}
