package app.driver.ui

import android.view.View
import app.binders.AddressState
import anim.VisibilityAnimations
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import express.libya.driver.R

/**
 * The "assigned by operator" note of the on-the-way screen. The text goes through super; its
 * container is animated in and out with it.
 */
class AssignedByOperatorPresenter(
    private val activity: DriverOnTheWayActivity,
    private val container: View?
) : AddressState(activity, R.id.driver_on_the_way_assigned_by_operator_text, 0) {

    override fun setVisible(visible: Boolean) {
        super.setVisible(visible)
        VisibilityAnimations.animateVisibility(
            container ?: return,
            visible,
            activity.isStarted,
            activity.itemCount
        )
    }
}
