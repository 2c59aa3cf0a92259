/*
 * View holder for one waypoint row of a recent job. It binds the name, time and address text views
 * by id from the row view, and builds an address section from that same view.
 */
package app.driver.ui

import android.view.View
import app.binders.AddressState
import app.map.route.RouteBinding
import holders.BaseViewHolder
import express.libya.driver.R

class DriverRecentJobWaypointViewHolder(itemView: View) : BaseViewHolder(itemView), RouteBinding {
    val nameField = AddressState(itemView, R.id.driver_recent_job_waypoint_item_name, 0)
    val timeField = AddressState(itemView, R.id.driver_recent_job_waypoint_item_time, 0)
    val addressSection = WaypointAddressSection(itemView)
    val addressField = AddressState(itemView, R.id.driver_recent_job_waypoint_item_address, 0)
}
