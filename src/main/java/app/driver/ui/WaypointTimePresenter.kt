/*
 * Text binder that also toggles a related container. The constructor picks one of two modes: a
 * waypoint time with its container, or a side menu rating with its holder.
 */
package app.driver.ui

import android.view.View
import app.binders.AddressState
import app.enums.SideMenuItemViewHolder
import express.libya.driver.R

class WaypointTimePresenter : AddressState {
    // 0: waypoint time with its container view, 1: side menu rating with its holder
    val mode: Int
    val target: Any?

    constructor(view: View, holder: SideMenuItemViewHolder) : super(view, R.id.side_menu_item_rating_text) {
        mode = 1
        target = holder
    }

    constructor(view: View) : super(view, R.id.driver_waypoint_time) {
        mode = 0
        target = view.findViewById<View>(R.id.driver_waypoint_time_container)
    }

    override fun setVisible(visible: Boolean) {
        when (mode) {
            0 -> {
                super.setVisible(visible)
                (target as View).visibility = if (visible) View.VISIBLE else View.GONE
            }
            else -> {
                // Mode 1 never calls super.setVisible. Only the rating container changes, and it
                // is looked up in the holder's item view on every call.
                val ratingContainer = (target as SideMenuItemViewHolder).itemView.findViewById<View>(R.id.side_menu_item_rating_container)
                ratingContainer.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }
}
