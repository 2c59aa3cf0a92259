package app.trips

import app.api.OrderStatus
import app.tripsbase.BaseTrip

/**
 * An order of the driver as the main screen shows it: its id, status, pickup time (epoch
 * milliseconds) and pickup address. expired is set once a scheduled order's time has passed.
 */
class Trip(
    private val id: Long,
    private val status: OrderStatus,
    private val pickupTime: Long?,
    private val address: String?,
) : BaseTrip() {
    @JvmField
    var expired: Boolean = false

    fun id(): Long = id

    fun status(): OrderStatus = status

    fun pickupTime(): Long? = pickupTime

    fun address(): String? = address
}
