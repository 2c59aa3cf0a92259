package app.driver.ui

import android.view.View
import app.ui.recycler.HeaderListView
import com.lanviren.taxi.driver.view.DriverScheduledJobsActivity

/**
 * The scheduled jobs list together with its placeholder: when the list is shown the placeholder
 * is hidden, and the other way round.
 */
class ScheduledJobsContainerView(
    private val activity: DriverScheduledJobsActivity,
    @JvmField val list: HeaderListView
) {
    fun setVisible(visible: Boolean) {
        list.view.visibility = if (visible) View.VISIBLE else View.GONE
        activity.placeHolder.visibility = if (visible) View.GONE else View.VISIBLE
    }
}
