package app.driver.ui

import android.view.View
import express.libya.driver.R

/**
 * The icon column of a recent job's waypoint row.
 */
class WaypointAddressSection(itemView: View) :
    WaypointImageView(itemView, R.id.driver_recent_job_waypoint_item_icon)
