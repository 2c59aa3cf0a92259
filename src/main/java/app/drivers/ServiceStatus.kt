package app.drivers

/**
 * The service's availability as the server last reported it. Observers get the current value
 * first, then every change.
 */
class ServiceStatus {
    @JvmField
    val state: m70.b_2<Any> = m70.b_2.E()

    fun observe(): m60.m = state
}
