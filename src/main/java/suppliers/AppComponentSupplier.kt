package suppliers

import app.cancel.DriverNavigation
import com.lanviren.taxi.driver.DriverApp
import java.util.function.Supplier

/**
 * Supplies, on first use, a part of the app graph the push navigation (the DriverNavigation the
 * app builds) works with, chosen by kind: 0 the app component, 1 the activity navigator.
 */
class AppComponentSupplier(
    @JvmField val navigation: DriverNavigation,
    @JvmField val kind: Int
) : Supplier<Any?> {
    override fun get(): Any? {
        val app = navigation.owner as DriverApp
        return when (kind) {
            0 -> app.appComponent()
            // guess: the push navigation opens its screens through the app's activity navigator
            else -> app.activityNavigator
        }
    }
}
