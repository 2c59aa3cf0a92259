/*
 * Shows or hides the payment wait status text and copies that state into the activity's status
 * banner by setting its waiting flag and refreshing it.
 */
package app.driver.ui

import com.lanviren.taxi.driver.view.DriverPaymentActivity
import express.libya.driver.R
import app.binders.TextBinder

class PaymentStatusWaitHolder(val activity: DriverPaymentActivity) :
    TextBinder(activity, R.id.driver_payment_status_wait, 0) {

    override fun setVisible(visible: Boolean) {
        // The parent sets the text's own visibility before the banner is updated.
        super.setVisible(visible)

        if (visible) {
            activity.statusBanner.apply {
                waiting = true
                update()
            }
        } else {
            activity.statusBanner.apply {
                waiting = false
                update()
            }
        }
    }
}
