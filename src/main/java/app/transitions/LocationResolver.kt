package app.transitions

import app.geo.GeoLocation
import app.time.Clock
import io.reactivex.rxjava3.core.Maybe

/**
 * Where the driver is for a request made now (the trip screen's cancel flow): the last known
 * position paired with the time it is used at.
 */
object LocationResolver {
    /** The position and the clock's now, read on [scheduler]; an error while there is no position yet. */
    @JvmStatic
    fun resolve(location: GeoLocation?, clock: Clock, scheduler: m60.s_2): m60.h_2<*> =
        m60.h_2.from(
            Maybe.fromCallable<Pair<GeoLocation, Long>> { Pair(location ?: throw IllegalStateException("No position yet"), clock.now()) }
                .subscribeOn(scheduler.rx())
        )
}
