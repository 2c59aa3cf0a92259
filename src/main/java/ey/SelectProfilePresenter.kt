package ey

import animation.EnterAnimation
import app.format.CardFormatter
import app.logging.LogLevel
import app.screen.ActivityNavigator

/**
 * The flow step that lets the driver pick a profile. profileSelected is set once the picker page
 * has been opened.
 */
class SelectProfilePresenter(
    @JvmField val host: Host,
    private val navigator: ActivityNavigator,
    private val logger: CardFormatter,
) {
    /** How the step's pages enter. */
    class Host(@JvmField val enterAnim: EnterAnimation)

    @JvmField
    var profileSelected = false

    fun navigator(): Any = navigator

    /** Logs the opening of a page, with the controller id and the enter animation. */
    fun logEvent(event: String, pageId: Int?, enterAnim: EnterAnimation) {
        logger.log(LogLevel.TRACE, null, "$event($pageId, $enterAnim)")
    }
}
