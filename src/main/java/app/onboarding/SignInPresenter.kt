package app.onboarding

import animation.EnterAnimation
import app.format.CardFormatter
import app.logging.LogLevel
import app.screen.ActivityNavigator

/** The sign-in step of the flow: it opens the sign-in status page and logs the opening. */
class SignInPresenter(
    @JvmField val holder: Holder,
    @JvmField val navigator: ActivityNavigator,
    private val logger: CardFormatter,
) {
    /** How the step's pages enter. */
    class Holder(@JvmField val enterAnim: EnterAnimation)

    /** Logs the opening of a page, with the controller id and the enter animation. */
    fun logEvent(event: String, pageId: Int?, enterAnim: EnterAnimation) {
        logger.log(LogLevel.TRACE, null, "$event($pageId, $enterAnim)")
    }
}
