package app.cancel

import app.orders.Order
import app.ui.events.OrderScreenAction
import java.util.function.Consumer

/**
 * Starts the cancellation of one order from its screen. A request first asks the driver for a
 * reason; the screen asks for confirmation with confirmAction once a reason is chosen.
 * requestedStatus keeps the order status at the time of the request, so a late answer can be
 * checked against the order's current status.
 */
class CancelFlow(
    val controller: Any,
    val order: Order,
    private val actions: Consumer<Any?>,
    val reasonAction: OrderScreenAction,
    val confirmAction: OrderScreenAction,
) {
    var requestedStatus: Any? = null

    fun requestCancel(status: Any?) {
        requestedStatus = status
        actions.accept(reasonAction)
    }
}
