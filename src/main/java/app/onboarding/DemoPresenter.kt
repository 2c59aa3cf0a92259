package app.onboarding

import animation.EnterAnimation
import app.format.CardFormatter
import app.logging.LogLevel
import app.screen.ActivityNavigator
import app.storage.PreferenceStore

/**
 * The demo-mode step of the sign-in flow: it opens the pages that follow the demo (sign-in
 * status, documents, registration completed, vehicle info) and logs each opening.
 */
class DemoPresenter(
    @JvmField val holder: Holder,
    @JvmField val navigator: ActivityNavigator,
    private val logger: CardFormatter,
) {
    /** The flow's settings (where the demo step is marked as shown) and how its pages enter. */
    class Holder(@JvmField val settings: PreferenceStore, @JvmField val enterAnim: EnterAnimation)

    /** Logs the opening of a page, with the controller id and the enter animation. */
    fun logEvent(event: String, pageId: Int?, enterAnim: EnterAnimation) {
        logger.log(LogLevel.TRACE, null, "$event($pageId, $enterAnim)")
    }
}
