package app.driver.ui

import android.view.View
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity

/**
 * Actions run on the on-the-way screen. Kind 4 ends the navigate button's grow animation by
 * making its container fully visible.
 */
class DriverOnTheWayActions(private val activity: DriverOnTheWayActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.containerView.visibility = View.VISIBLE
    }
}
