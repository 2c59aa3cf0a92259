package app.predicates

import androidx.lifecycle.Lifecycle
import app.geo.GeoLocation
import app.orders.Order
import java.util.Optional

/**
 * Steps on the trip screen's streams; kind picks the step. As tests of the page's lifecycle
 * states: 20 the page is shown (resumed), 21 the page is started. As functions: 16 a vehicle
 * update to its position (empty when it carries none), 17 a change of the linked order to the
 * order it carries (empty when there is none), 18 a list of orders to a stream of its orders,
 * 22 a point of the route to the point to navigate to (none when the point has no position).
 */
class StatePredicates(val kind: Int) : p60.i_2<Any?>, p60.h_2<Any?, Any?> {

    override fun test(value: Any?): Boolean = when (kind) {
        20 -> isAtLeast(value, Lifecycle.State.RESUMED)
        21 -> isAtLeast(value, Lifecycle.State.STARTED)
        else -> throw IllegalStateException("Unknown predicate kind $kind")
    }

    override fun apply(value: Any?): Any? = when (kind) {
        16 -> Optional.ofNullable(value as? GeoLocation)
        17 -> Optional.ofNullable(value as? Order)
        18 -> m60.m.o(value as Iterable<*>)
        22 -> {
            val point = value as GeoLocation
            // A point at 0,0 is one whose position is not known yet.
            m60.h_2.m(if (point.latitude == 0.0 && point.longitude == 0.0) null else point)
        }
        else -> throw IllegalStateException("Unknown function kind $kind")
    }

    private fun isAtLeast(value: Any?, state: Lifecycle.State): Boolean = when (value) {
        is Lifecycle.State -> value.isAtLeast(state)
        is Lifecycle.Event -> value.targetState.isAtLeast(state)
        else -> false
    }
}
