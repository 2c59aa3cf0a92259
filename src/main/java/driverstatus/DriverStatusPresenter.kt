package driverstatus

/**
 * Tells the page shown in the driver's web view that the driver status changed; the page then
 * asks for the new status. Nothing is sent while no page listens.
 */
class DriverStatusPresenter {
    /** Takes a named event with its payload for the page. */
    fun interface EventSink {
        fun emit(name: String, payload: Any?)
    }

    @JvmField
    var eventSink: EventSink? = null
}
