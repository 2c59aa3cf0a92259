package app.driver.ui

import android.view.View
import app.binders.AddressState
import anim.VisibilityAnimations
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import express.libya.driver.R

class DriverOnTheWayStatusPresenter(
        private val activity: DriverOnTheWayActivity,
        private val statusContainer: View?
) : AddressState(activity, R.id.driver_on_the_way_status_text, 0) {

    /**
     * The text's visibility goes through super. The container is animated separately, depending on
     * whether the activity is started and its item count.
     */
    override fun setVisible(visible: Boolean) {
        super.setVisible(visible)
        VisibilityAnimations.animateVisibility(
                statusContainer ?: return,
                visible,
                activity.isStarted,
                activity.itemCount)
    }
}
