package ey

import app.format.CardFormatter
import app.screen.ActivityNavigator

/**
 * The flow step that opens the driver's main page. useSystemLocale picks the system's own enter
 * animation over the right-to-left one.
 */
class MainScreen(
    @JvmField val navigation: Navigation,
    @JvmField val logger: CardFormatter,
    @JvmField val useSystemLocale: Boolean,
) {
    /** Where the step opens its page. */
    class Navigation(@JvmField val navigator: ActivityNavigator)
}
