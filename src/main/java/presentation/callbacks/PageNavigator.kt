package presentation.callbacks

import app.screen.ActivityNavigator
import java.util.function.Consumer

/** Opens a page, chosen by kind, for the received value. */
class PageNavigator(private val host: StatePresenter, private val kind: Int) : Consumer<Int?> {

    /**
     * The event is logged before navigating, so it is recorded even when option is null and the
     * non-null assertion then throws. Any kind other than STATUS opens the get in touch page.
     */
    override fun accept(option: Int?) {
        when(kind) {
            STATUS -> {
                host.logEvent("showSignInStatusPage", option, host.host.enterAnim)
                (host.navigator() as ActivityNavigator).openSignInStatus(option!!, host.host.enterAnim)
            }
            else -> {
                host.logEvent("showGetInTouchPage", option, host.host.enterAnim)
                (host.navigator() as ActivityNavigator).openStateScreenWithEnter(option!!, host.host.enterAnim)
            }
        }
    }

    private companion object {
        /** Kind that opens the sign in status page; any other kind opens the get in touch page. */
        private const val STATUS = 0
    }
}
