package app.traffic

import app.maplayers.TrafficController

/**
 * The main screen's traffic layer with its switch kept in the session's [storage], so it stays as
 * the driver left it while the session lasts. [onRefresh] runs when new traffic data arrived,
 * [onState] gets the switch state when something other than the driver changed it.
 */
class TrafficStateController(
    @JvmField val locationSettings: Any?,
    @JvmField val storage: MutableMap<String, Any?>,
    @JvmField val preferences: Any?,
    @JvmField val mapSettings: Any?,
    @JvmField val onRefresh: Runnable,
    @JvmField val onState: p60.f_2<Any?>
) : TrafficController() {

    init {
        state.enabled = storage[KEY] as Boolean? ?: false
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        storage[KEY] = enabled
    }

    /** New traffic data: kept, and the screen refreshed while the layer is on. */
    fun update(traffic: Any?) {
        state.traffic = traffic
        if (state.enabled) {
            onRefresh.run()
        }
    }

    /** Turns the layer off from outside and tells the screen. */
    fun reset() {
        if (state.enabled) {
            setEnabled(false)
            onState.accept(false)
        }
    }

    /** Lets go of the view and the data. */
    fun release() {
        attach(null)
        state.traffic = null
    }

    companion object {
        const val KEY = "trafficEnabled"
    }
}
