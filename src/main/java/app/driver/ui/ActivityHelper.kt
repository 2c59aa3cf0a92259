package app.driver.ui

import android.view.View
import app.binders.BaseViewBinder
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import express.libya.driver.R

/**
 * Shows or hides the whole block of the linked order: the section that holds the linked
 * passenger's info.
 */
class ActivityHelper(activity: DriverOnTheWayActivity) : BaseViewBinder(
    activity.findViewById<View>(R.id.driver_on_the_way_passenger_info_container_linked).parent as View
)
