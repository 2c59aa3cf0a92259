/*
 * Binds the pickup-time text and makes its container follow the text's visibility, collapsing it
 * with GONE when the text is hidden.
 */
package app.driver.ui

import android.view.View
import app.binders.AddressState
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import express.libya.driver.R

class PickupTimeHolder(
    activity: DriverOnTheWayActivity, private val container: View) : AddressState(activity, R.id.driver_on_the_way_pickup_time, 0
) {

    override fun setVisible(visible: Boolean) {
        super.setVisible(visible)
        container.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
