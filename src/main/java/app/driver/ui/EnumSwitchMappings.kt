package app.driver.ui

import android.view.View
import app.binders.BaseViewBinder
import app.binders.TextViewBinder
import express.libya.driver.R

/**
 * The time indicator of a waypoint row: the time text and its container, which is hidden when
 * the waypoint has no time.
 */
class EnumSwitchMappings(view: View) : BaseViewBinder(view, R.id.driver_waypoint_time_container) {
    val time = TextViewBinder(view, R.id.driver_waypoint_time)

    override fun setValue(value: Any?) {
        time.setValue(value)
        setVisible(value != null)
    }
}
