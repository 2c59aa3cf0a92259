/*
 * Text binder for the linked pickup time that also shows or hides a caller-supplied view whenever
 * its own visibility changes.
 */
package app.driver.ui

import android.view.View
import app.binders.TextStyleBinder
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import express.libya.driver.R

class PickupTimeLinkedView(
    activity: DriverOnTheWayActivity,
    val view: View
) : TextStyleBinder(activity, R.id.driver_on_the_way_pickup_time_linked, 0) {
    override fun setVisible(v: Boolean) {
        super.setVisible(v)
        // GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
        view.visibility = if(v) View.VISIBLE else View.GONE
    }
}
