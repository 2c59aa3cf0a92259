package app.order3

import app.ui.events.CustomerFeeEvent
import app.ui.events.OrderAction as OrderDetailsCommand
import java.util.function.BiFunction

/**
 * Makes the event a screen's presenter sends its view from a command and its payload; kind 0
 * makes the order details screen's (an OrderAction with its payload, as OrderDetailPresenter
 * reads it).
 */
class StateHandler(@JvmField val kind: Int) : BiFunction<Any?, Any?, Any?> {
    override fun apply(type: Any?, payload: Any?): Any? = when (kind) {
        0 -> CustomerFeeEvent(type as OrderDetailsCommand, payload)
        else -> throw IllegalStateException("Unknown state handler kind $kind")
    }
}
