package app.driver.ui

import android.view.View
import app.binders.AddressState
import app.ui.ViewAnimations
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import express.libya.driver.R

class DriverOnTheWayStatusPresenter(
        private val activity: DriverOnTheWayActivity,
        private val statusContainer: View?
) : AddressState(activity, R.id.driver_on_the_way_status_text, 0) {

    /**
     * The text's visibility goes through super. The container is animated separately, depending on
     * the activity's animation flag and active-booking state.
     */
    override fun setVisible(visible: Boolean) {
        super.setVisible(visible)
        ViewAnimations.changeVisibility(
                statusContainer,
                visible,
                activity.isStarted,
                activity.itemCount)
    }
}
