/*
 * Feeds a BubbleStateHolder by mode: mode 0 records the driver status, and other modes track the
 * order shown as active, refreshing after each change.
 */
package app.bubble

import app.api.DriverStatus
import app.booking.BookingStatuses
import app.orders.Order

class StatusListener(
    private val owner: BubbleStateHolder,
    private val mode: Int,
) : p60.f_2<Any> {
    override fun accept(event: Any) {
        when (mode) {
            0 -> {
                owner.driverStatus = event as DriverStatus
                owner.refresh()
            }
            else -> {
                val order = event as Order
                val current = owner.activeOffer
                // Only acts with no tracked offer or the same instance; an in-trip status sets it,
                // a status outside ACTIVE_STATES clears it, and any other active status keeps it
                // as is.
                if (current == null || order === current) {
                    val status = order.status
                    if (status in BookingStatuses.IN_TRIP_STATES) {
                        owner.activeOffer = order
                    } else if (status !in BookingStatuses.ACTIVE_STATES) {
                        owner.activeOffer = null
                    }
                    owner.refresh()
                }
            }
        }
    }
}
