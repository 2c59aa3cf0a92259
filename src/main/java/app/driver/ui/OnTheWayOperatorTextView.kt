/*
 * Binds the assigned-by-operator text of the on-the-way screen and ties a second view to it. The
 * text's visibility changes through the base binder, while the target view follows the same flag
 * through the animation helper, which is given the activity's started state and itemCount.
 */
package app.driver.ui

import android.view.View
import app.binders.AddressState
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import express.libya.driver.R
import anim.VisibilityAnimations as ViewUtils

class OnTheWayOperatorTextView(
    private val activity: DriverOnTheWayActivity,
    private val target: View
) : AddressState(activity, R.id.driver_on_the_way_assigned_by_operator_text, 0) {

    override fun setVisible(visible: Boolean) {

        super.setVisible(visible)

        ViewUtils.animateVisibility(
            target,
            visible,
            activity.isStarted,
            activity.itemCount
        )
    }
}
