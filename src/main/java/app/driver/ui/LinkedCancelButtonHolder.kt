/*
 * Binds the linked cancel button on the on-the-way screen and animates its visibility the same way
 * as CancelButtonHolder, from the activity's started flag and item count.
 */
package app.driver.ui

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import anim.VisibilityAnimations as VisibilityAnimator
import express.libya.driver.R
import app.binders.ButtonBinder

class LinkedCancelButtonHolder(val activity: DriverOnTheWayActivity) :
    ButtonBinder(activity, R.id.driver_on_the_way_cancel_button_linked, 0) {

    override fun setVisible(visible: Boolean) {
        VisibilityAnimator.animateVisibility(view, visible, activity.isStarted, activity.itemCount)
    }
}
