package app.statusmap

import app.appstate.AppStateController
import app.statuses.OrderStatuses
import app.trips.Trip
import java.util.Optional

/**
 * Functions over the state controller's status source (the running trips); kind picks which:
 * 2 gives a trip's status as a one-item stream of an Optional, 0 the trip itself if it needs
 * the driver's attention (no item otherwise: kind 16 unwraps what comes); 1 gives the trip as a Single.
 */
class StatusFunction(
    @JvmField val source: AppStateController.StatusSource,
    @JvmField val kind: Int
) : p60.h_2<Any?, Any?> {

    override fun apply(value: Any?): Any? {
        val trip = value as Trip
        return when (kind) {
            2 -> m60.m.q(Optional.ofNullable(trip.status()))
            0 -> if (OrderStatuses.needsAttention.contains(trip.status())) m60.m.q(Optional.of(trip)) else m60.m.n()
            // guess: the trip is kept as it came (the trip repository holds no other copy to fetch)
            1 -> m60.t_2.f(source.trips.store.state.trips.byId[trip.id()] ?: trip)
            else -> throw IllegalStateException("Status function kind $kind maps nothing")
        }
    }
}
