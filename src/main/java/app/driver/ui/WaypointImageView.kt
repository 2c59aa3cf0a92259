/*
 * Sets the pin drawable in the bound ImageView for a waypoint type; null clears the image and
 * leaves the view's visibility as it is. WaypointAddressSection reuses it with its own view id.
 */
package app.driver.ui

import android.view.View
import android.widget.ImageView
import app.binders.BaseViewBinder
import app.driver.flow.WaypointType
import express.libya.driver.R

/**
 * The pin of a waypoint row: pickup, stop or drop-off.
 */
open class WaypointImageView(view: View, id: Int) : BaseViewBinder(view, id) {

    /**
     * The value must be a WaypointType or null; any other type fails the cast with a
     * ClassCastException.
     */
    override fun setValue(value: Any?) {
        val icon = view as ImageView
        when (value as WaypointType?) {
            WaypointType.START -> icon.setImageResource(R.drawable.ic_pin_pickup)
            WaypointType.STOP -> icon.setImageResource(R.drawable.ic_pin_middle_dropoff)
            WaypointType.FINISH -> icon.setImageResource(R.drawable.ic_pin_dropoff)
            null -> icon.setImageDrawable(null)
        }
    }
}
