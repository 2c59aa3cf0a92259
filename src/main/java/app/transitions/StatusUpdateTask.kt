package app.transitions

import app.api.OrderStatus
import app.api.StatusChange
import app.geo.GeoLocation
import app.model.Destination
import app.service.OrderService
import app.status.StatusTransition
import app.time.Clock
import java.util.function.Supplier

/**
 * Makes the request that moves the order orderId from status to the transition's status, on
 * scheduler: the slider's change when the transition came from the slider, else a new change for
 * the order. An order already in that status is not sent again, unless the slider asks for it (the
 * trip leaving a further stop for the next one). location and clock are where and
 * when the driver asked, as the screen knew them.
 */
class StatusUpdateTask(
    val service: OrderService,
    val orderId: Destination,
    val status: OrderStatus,
    val transition: StatusTransition,
    val location: GeoLocation?,
    val clock: Clock,
    val scheduler: m60.s_2
) : Supplier<m60.t_2<*>> {

    override fun get(): m60.t_2<*> {
        if (status == transition.status && transition.change == null) {
            return m60.t_2.f(status)
        }
        val change = transition.change ?: StatusChange().also {
            it.order = orderId
            it.status = transition.status
        }
        return service.changeStatus(change).n(scheduler)
    }
}
