/*
 * Row holder for a section header in the recent jobs list, exposing one text binder for its
 * heading.
 */
package app.driver.ui

import android.view.View
import app.binders.TextStyleBinder
import app.driver.history.HeaderHolder
import holders.BaseViewHolder
import express.libya.driver.R

class RecentJobsHeaderHolder(view: View) : BaseViewHolder(view), HeaderHolder {
    @JvmField val headerText = TextStyleBinder(view, R.id.recent_jobs_header)
}
