package app.driverdata

import app.api.HeatmapSnapshot
import app.drivers.HeatmapService
import app.heatmap.HeatmapState

/**
 * Steps of the heatmap load. Kind 0 keeps a received snapshot in the service cache, kind 1 ends
 * the loading state, kind 2 records how long a snapshot stays valid, and kind 3 lets through only
 * snapshots that carry points.
 */
class HeatmapMapper(@JvmField val state: HeatmapState, @JvmField val kind: Int) :
    p60.f_2<Any?>, p60.h_2<Any?, Any?>, p60.i_2<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            0 -> (state.service as HeatmapService).cache.snapshot = value
            else -> (state.loading as m70.b_2<Any>).onNext(false)
        }
    }

    override fun apply(value: Any?): Any? {
        val snapshot = value as HeatmapSnapshot
        val clock = state.clock as app.time.Clock
        state.delay = snapshot.expiresAt - clock.now()
        return snapshot
    }

    override fun test(value: Any?): Boolean = (value as HeatmapSnapshot).points != null
}
