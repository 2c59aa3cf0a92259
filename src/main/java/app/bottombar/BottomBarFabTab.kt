package app.bottombar

import java.util.function.BiConsumer

/**
 * The floating button area above the bottom bars of a modal activity: the screen sets [callback]
 * to move its floating buttons when a bar shows (true) or hides (false).
 */
class BottomBarFabTab(@JvmField val manager: BottomBarManager) {
    @JvmField
    var callback: BiConsumer<Any?, Boolean>? = null
}
