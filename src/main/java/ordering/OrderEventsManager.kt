package ordering

import velronia.push.ForegroundState

/**
 * Keeps the order events in the order they came ([orderedEvents]) and, when an order is assigned,
 * moves the app to the "I go" page, the page of the driver's way to the order, if the app is in
 * the foreground.
 */
class OrderEventsManager(
    @JvmField val foreground: ForegroundState,
    private val iGoPage: Runnable
) {
    @JvmField
    var orderedEvents: MutableList<Any?> = ArrayList()

    /** Set once the "will come" page was asked for, even if the app was in the background. */
    @JvmField
    var showWillComePageEventCalled = false

    fun isForeground(): Boolean = foreground.enabled

    fun moveToIGoPage() {
        iGoPage.run()
    }

    companion object {
        /** The event appended when an order is assigned to the driver. */
        @JvmField
        val ORDER_ASSIGNED_EVENT: Any = "ORDER_ASSIGNED"
    }
}
