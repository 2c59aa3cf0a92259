package app.trips

/** A job the driver can be offered; an unavailable one has no channel open for it now. */
class Job(private val available: Boolean) {
    fun isAvailable(): Boolean = available
}
