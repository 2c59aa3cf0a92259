package app.order3

import app.ui.events.OrderAction as OrderDetailsCommand
import app.orders.Order

/**
 * The order details screen's stream callbacks; [kind] is the number OrderDetailsPresenter.onAttach
 * subscribes it with: 0 the shared stream of the order, 1 a failed load, 2 the loaded order,
 * 3 tests whether an offer update is about this order, 4 such an update, 5 another offer of the
 * same order.
 */
class OrderDetailsCallback(@JvmField val presenter: OrderDetailsPresenter, @JvmField val kind: Int) :
    p60.f_2<Any?>, p60.i_2<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            0, 2 -> showOrder(value)
            1 -> presenter.logger.warn("Order details failed to load", value as Throwable)
            4 -> showOrder(value)
            // guess: the order offered again can no longer be cancelled from here
            5 -> presenter.sendCommand(OrderDetailsCommand.SET_CANCELLABLE, false)
            else -> throw IllegalStateException("Order details callback kind $kind consumes nothing")
        }
    }

    override fun test(value: Any?): Boolean {
        if (kind != 3) {
            throw IllegalStateException("Order details callback kind $kind tests nothing")
        }
        return value is Order && value.info().id == presenter.order.info().id
    }

    /** The order's data as it now stands. */
    private fun showOrder(value: Any?) {
        if (value is Order) {
            presenter.sendCommand(OrderDetailsCommand.SHOW_ORDER_DATA, value)
        }
    }
}
