package app.driver.ui

import app.cancel.CancelFlow
import app.order3.DriverOnTheWayController
import app.ui.events.OrderScreenAction
import java.util.function.Consumer

/**
 * Callbacks of the on-the-way controller. Kind 1 passes a cancel-flow action on to the screen,
 * kind 3 asks the chosen order's cancel flow for its reasons, and kinds 4 and 5 redraw the order
 * state once the dialog of the order or of the linked order is done.
 */
class OnTheWayActions(private val controller: DriverOnTheWayController, private val kind: Int) :
    Consumer<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            1 -> controller.sendAction(value as OrderScreenAction, null)
            3 -> {
                val flow = value as CancelFlow
                flow.requestCancel(flow.order.status())
            }
            else -> controller.refreshOrderState()
        }
    }
}
