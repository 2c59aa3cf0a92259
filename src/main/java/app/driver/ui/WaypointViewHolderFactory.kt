/*
 * Singleton function that wraps the given row view in a new waypoint view holder on each call.
 */
package app.driver.ui

import android.view.View

object WaypointViewHolderFactory : Function1<View, DriverRecentJobWaypointViewHolder> {
    override fun invoke(itemView: View): DriverRecentJobWaypointViewHolder {
        return DriverRecentJobWaypointViewHolder(itemView)
    }
}
