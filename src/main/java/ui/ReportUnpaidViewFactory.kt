package ui

import app.binders.AddressState
import app.binders.ButtonBinder
import app.binding.CardListState
import com.lanviren.taxi.driver.view.DriverReportUnpaidActivity
import express.libya.driver.R

/**
 * Builds the views of the report-unpaid page for its lazy fields: 0 the title, 1 the message,
 * 2 the comment the driver types and any other kind the send button.
 */
class ReportUnpaidViewFactory(
    val activity: DriverReportUnpaidActivity,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> AddressState(activity, R.id.report_unpaid_title)
        1 -> AddressState(activity, R.id.report_unpaid_message)
        2 -> CardListState(activity, R.id.report_unpaid_comment)
        else -> ButtonBinder(activity, R.id.report_unpaid_send_button)
    }
}
