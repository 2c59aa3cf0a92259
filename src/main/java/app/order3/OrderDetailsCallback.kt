package app.order3

import app.ui.events.OrderAction as OrderDetailsCommand
import app.orders.Order
import app.api.OrderOffer
import app.api.StopPoint
import app.geo.GeoLocation
import app.geo.RouteStop
import app.geo.Waypoint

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
            0 -> showOrder(value)
            2 -> showOrder(if (value is OrderOffer) loaded(value) else value)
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

    /**
     * The order as the server answered loadOrder, with its data as the server offers orders (an
     * OrderOffer): the order shown takes its stops with their addresses (the pickup's and the
     * drop-off's) and its distance.
     */
    private fun loaded(data: OrderOffer): Order {
        val order = presenter.order
        val points = ArrayList<StopPoint>()
        points.add(data.pickup)
        data.stops?.let { points.addAll(it) }
        data.dropoff?.let { points.add(it) }
        order.stops.clear()
        order.waypoints.clear()
        points.forEachIndexed { index, stop ->
            val location = GeoLocation(stop.location.latitude, stop.location.longitude, 0f, 0f)
            val address = if (index == 0) data.pickupAddress else if (index == points.size - 1) data.dropoffAddress else null
            order.stops.add(location)
            order.waypoints[index] = Waypoint(location, RouteStop(address, null, null))
        }
        order.estimatedDistance = data.distance
        return order
    }

    /** The order's data as it now stands. */
    private fun showOrder(value: Any?) {
        if (value is Order) {
            presenter.sendCommand(OrderDetailsCommand.SHOW_ORDER_DATA, value)
        }
    }
}
