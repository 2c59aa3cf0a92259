package app.appstate

import app.api.OrderStatus
import app.trips.Trip
import com.lanviren.taxi.driver.DriverApp
import com.lanviren.taxi.driver.OrderScreensGraph
import java.util.Optional

/**
 * The state controller's handlers of the main screen's streams; kind picks which: 0 reads the
 * app state out of its Optional (1, no order, when empty), 3 applies a new app state, 4 a
 * connection change, 5 a profile update, 6 lets through a trip status that changes the app state
 * and 7 sets it, 8 takes a trip that needs the driver's attention.
 */
class AppStateHandler(
    @JvmField val controller: AppStateController,
    @JvmField val kind: Int
) : p60.h_2<Any?, Any?>, p60.f_2<Any?>, p60.i_2<Any?> {

    override fun apply(value: Any?): Any? = when (kind) {
        0 -> (value as Optional<*>).let { if (it.isPresent) it.get() else 1 }
        else -> throw IllegalStateException("App state handler kind $kind maps nothing")
    }

    override fun test(value: Any?): Boolean = when (kind) {
        6 -> controller.stateOf(value as OrderStatus?) != controller.currentState
        else -> throw IllegalStateException("App state handler kind $kind tests nothing")
    }

    override fun accept(value: Any?) {
        val presenter = controller.presenter
        when (kind) {
            // no order clears the running one; otherwise the back-to-trip control follows the state,
            // and going back to the trip (2) opens its page again, after which the state is the
            // trip's again (so that the page left once more can be gone back to)
            3 -> if (value == 1) presenter.resetRunningOrder() else {
                presenter.updateBackToTrip()
                if (value == 2) {
                    OrderScreensGraph.backToTrip(DriverApp.from(presenter.component.appContext))
                    controller.setState(controller.stateOf(presenter.runningOrder?.status()))
                }
            }
            // guess: a reconnect re-checks the server time, as the session may have missed changes
            4 -> if (value == true) presenter.checkServerTime()
            // guess: a profile update re-checks the balance warning (as MainConsumer kind 14)
            5 -> presenter.checkBalance()
            7 -> controller.setState(controller.stateOf(value as OrderStatus?))
            8 -> if (value is Trip) {
                presenter.runningOrders[value.id()] = value
                presenter.updateBackToTrip()
            }
            else -> throw IllegalStateException("App state handler kind $kind consumes nothing")
        }
    }
}
