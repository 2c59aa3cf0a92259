/*
 * Binds the address container of the on-the-way screen and replaces the plain visibility change
 * with an animated one. The animation helper is given whether the activity is started and its
 * itemCount; the base setVisible is not called.
 */
package app.driver.ui

import app.binders.ButtonBinder
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import express.libya.driver.R
import anim.VisibilityAnimations as ViewUtils

class OnTheWayAddressContainerView(private val activity: DriverOnTheWayActivity) :
    ButtonBinder(activity, R.id.driver_on_the_way_address_container, 0) {

    override fun setVisible(visible: Boolean) {
        ViewUtils.animateVisibility(
            view,
            visible,
            activity.isStarted,
            activity.itemCount
        )
    }
}
