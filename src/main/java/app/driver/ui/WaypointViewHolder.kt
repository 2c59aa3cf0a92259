package app.driver.ui

import android.view.View
import app.binders.AddressState
import app.driver.flow.WaypointType
import app.orders.Order
import velronia.api.OfferEventListener
import express.libya.driver.R
import y6.v0_2

/**
 * Each bind helper is created once per inflated row and reused whenever the adapter rebinds that
 * row.
 */
class WaypointViewHolder(view: View) : v0_2(view), OfferEventListener {

    val indicator = EnumSwitchMappings(view)

    val image = WaypointImageView(view, R.id.driver_waypoint_image)

    val addressLine1 = AddressState(view, R.id.driver_waypoint_address_line1, 0)
    val addressLine2 = AddressState(view, R.id.driver_waypoint_address_line2, 0)

    /**
     * Shows point [index] of [order]: its pin (pickup first, drop-off last, stops between) and its
     * address, the part before the first ", " on the first line and the rest on the second. The
     * order's points carry no time, so the time indicator stays hidden.
     */
    fun bind(order: Order, index: Int) {
        val last = order.pointCount() - 1
        image.setValue(
            when (index) {
                0 -> WaypointType.START
                last -> WaypointType.FINISH
                else -> WaypointType.STOP
            }
        )
        val address = order.waypoints[index]?.stop?.address ?: ""
        val split = address.indexOf(", ")
        val first = if (split < 0) address else address.substring(0, split)
        val second = if (split < 0) "" else address.substring(split + 2)
        addressLine1.setText(first)
        addressLine2.setText(second)
        addressLine2.setVisible(second.isNotEmpty())
        indicator.setValue(null)
    }
}
