package app.driver.ui

import android.view.View
import app.binders.AddressState
import express.libya.driver.R
import y6.v0_2

/**
 * One waypoint row of the linked order's address list: its icon and two address lines.
 */
class AddressFieldViewHolder(view: View) : v0_2(view) {
    val image = WaypointImageView(view, R.id.driver_waypoint_image)
    val addressLine1 = AddressState(view, R.id.driver_waypoint_address_line1, 0)
    val addressLine2 = AddressState(view, R.id.driver_waypoint_address_line2, 0)
}
