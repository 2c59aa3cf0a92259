package transfer

import app.binders.AddressState
import app.binders.ButtonBinder
import app.binders.ContainerViewBinder
import app.binding.CardListState
import com.lanviren.taxi.driver.view.account.transfer.DriverSendCreditActivity
import express.libya.driver.R

/**
 * Builds the views of the send-credit page for its lazy fields, in field order: 0 the title,
 * 1 the recipient's name, 2 the recipient's phone, 3 the driver's balance, 4 the recipient card
 * (shown or hidden as one block), 5 the amount the driver types, 6 the hint under the amount and
 * any other kind the send button.
 */
class CreditSendInitializer(val activity: DriverSendCreditActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> AddressState(activity, R.id.credit_transfer_send_credit_title)
        1 -> AddressState(activity, R.id.credit_transfer_send_credit_recipient_name)
        2 -> AddressState(activity, R.id.credit_transfer_send_credit_recipient_phone)
        3 -> AddressState(activity, R.id.credit_transfer_send_credit_balance)
        4 -> ContainerViewBinder(activity, R.id.credit_transfer_send_credit_recipient_card)
        5 -> CardListState(activity, R.id.credit_transfer_send_credit_amount)
        6 -> AddressState(activity, R.id.credit_transfer_send_credit_amount_hint)
        else -> ButtonBinder(activity, R.id.credit_transfer_send_credit_button)
    }
}
