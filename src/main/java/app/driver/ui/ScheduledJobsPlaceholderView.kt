/*
 * Binds the scheduled jobs empty-state text and shows or hides the activity's placeHolder view in
 * step with it, using GONE when hidden.
 */
package app.driver.ui

import android.view.View
import express.libya.driver.R
import app.binders.AddressState

class ScheduledJobsPlaceholderView(val activity: com.lanviren.taxi.driver.view.DriverScheduledJobsActivity) : AddressState(activity, R.id.scheduled_jobs_no_items_text, 0) {

    override fun setVisible(v: Boolean) {
        super.setVisible(v)
        val value = activity.placeHolder
        value.setVisibility(if (v) View.VISIBLE else View.GONE)
    }
}
