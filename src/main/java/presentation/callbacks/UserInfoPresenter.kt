package presentation.callbacks

import animation.EnterAnimation
import app.format.CardFormatter
import app.logging.LogLevel
import app.prefs.Preferences
import app.screen.ActivityNavigator

/**
 * The flow step that opens the driver's user info page. Outside demo mode, opening it marks the
 * demo step as not shown in the flow's preferences.
 */
class UserInfoPresenter(
    @JvmField val host: Host,
    private val navigator: ActivityNavigator,
    private val logger: CardFormatter,
) {
    /** Whether the flow runs in demo mode, where it keeps its preferences, and how its pages enter. */
    class Host(
        @JvmField val isDemoMode: Boolean,
        @JvmField val navigation: Navigation,
        @JvmField val enterAnim: EnterAnimation,
    )

    /** Where the flow keeps its preferences. */
    class Navigation(@JvmField val preferences: Preferences)

    fun navigator(): Any = navigator

    /** Logs the opening of a page, with the controller id and the enter animation. */
    fun logEvent(event: String, pageId: Int?, enterAnim: EnterAnimation) {
        logger.log(LogLevel.TRACE, null, "$event($pageId, $enterAnim)")
    }
}
