/*
 * Binds the traffic toggle of the on-the-way screen. Clicks pass through a debounce wrapper to an
 * action consumer built on this binder, and the view's activated state mirrors the binder's
 * activated flag whenever updateActivated runs.
 */
package app.driver.ui

import android.view.View
import app.click.DebouncedClickListener
import app.consumers.ActionConsumer
import bindings.ToggleBinder
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import express.libya.driver.R
import java.util.function.Consumer

class TrafficToggleView(private val activity: DriverOnTheWayActivity) :
    ToggleBinder(activity, R.id.driver_on_the_way_traffic) {

    override fun setClickListener(listener: Consumer<Any>) {

        // The given listener is only stored in the clickListener field. The view's own click goes
        // to ActionConsumer(this, 22) inside the debounce wrapper, and the local name shadows that
        // field from here on.
        clickListener = listener

        val clickListener = ActionConsumer(this, 22)
        val debouncedClickListener = DebouncedClickListener(clickListener)
        activity.findViewById<View>(R.id.driver_on_the_way_traffic)
            .setOnClickListener(debouncedClickListener)
    }

    override fun updateActivated() {
        view.isActivated = activated
    }
}
