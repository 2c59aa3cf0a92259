package app.drivers

/**
 * Drivers-control layer: whether the driver shows other drivers on the map and the statuses
 * received for it. [activate] sends the on/off request to the server.
 */
class DriversControlService(
    @JvmField val appContext: ServiceContext,
    private val activate: (Boolean) -> m60.a_2
) {
    /** Requests that must outlive the screen that started them. */
    @JvmField
    val requests = n60.b_2(0)

    @JvmField
    val statusSource = StatusSource()

    fun setActive(active: Boolean): m60.a_2 = activate(active)

    /**
     * Known statuses by key, with the stream of keys that changed and the stream of resets.
     */
    class StatusSource {
        @JvmField
        val entries = HashMap<Any, Any>()

        @JvmField
        val updates = m70.h_2<Any>()

        @JvmField
        val resets = m70.h_2<Any>()
    }
}
