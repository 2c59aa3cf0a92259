package app.tripsbase

/** An order the main screen keeps track of; the driver dismisses it once its end has been shown. */
open class BaseTrip {
    var dismissed: Boolean = false
        private set

    fun dismiss() {
        dismissed = true
    }
}
