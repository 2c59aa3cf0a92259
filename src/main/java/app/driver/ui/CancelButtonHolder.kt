/*
 * Binds the cancel button on the on-the-way screen and sends its visibility changes through an
 * animation that also uses the activity's started flag and item count.
 */
package app.driver.ui

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import anim.VisibilityAnimations as VisibilityAnimator
import express.libya.driver.R
import app.binders.ButtonBinder

class CancelButtonHolder(val activity: DriverOnTheWayActivity) : ButtonBinder(activity, R.id.driver_on_the_way_cancel_button, 0) {

    override fun setVisible(visible: Boolean) {
        VisibilityAnimator.animateVisibility(view, visible, activity.isStarted, activity.itemCount)
    }
}
