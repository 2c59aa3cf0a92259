/*
 * Holder for the scheduled jobs list header that exposes its one header text through the binder
 * aliased as TextBinder, which is AddressState.
 */
package app.driver.ui

import android.view.View
import express.libya.driver.R
import holders.BaseViewHolder
import offers.OfferHolder
import app.binders.AddressState as TextBinder

class ScheduledJobsHeaderHolder(headerView: View) : BaseViewHolder(headerView), OfferHolder {

    @JvmField
    val header = TextBinder(headerView, R.id.scheduled_jobs_header)

}
