package app.driverdata

/**
 * Traffic layer data for the map: the latest traffic model first, then every update.
 */
class TrafficSource {
    @JvmField
    val traffic: m70.b_2<Any> = m70.b_2.E()

    fun observe(): m60.m = traffic
}
