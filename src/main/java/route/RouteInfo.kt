package route

/**
 * The time span an offer's timeline shows, as wall-clock millis: from [start] (the offer came) to
 * [end] (it runs out).
 */
class RouteInfo(@JvmField val start: Long, @JvmField val end: Long)
