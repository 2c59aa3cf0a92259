package driverflow

import animation.EnterAnimation
import child.ChildManager

/**
 * Picks the driver's main page for the sign-in state the flow requires (the dashboard, the trip
 * on the way, payment or the rating page) and opens it through its owner's pages.
 */
class DriverChildFlow(@JvmField val owner: ChildManager) {
    /** The state whose page is shown next; its ordinal picks the page. */
    @JvmField
    var requiredSignInState: Enum<*>? = null

    /** The animation of the dashboard page, fixed the first time the dashboard opens. */
    @JvmField
    var dashEnterAnim: EnterAnimation? = null
}
