package app.driver.ui

import android.view.View
import app.binders.AddressState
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
}
