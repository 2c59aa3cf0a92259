package payment

import app.binders.AddressState
import app.binders.ButtonBinder
import com.lanviren.taxi.android.presentation.view.flocash.FlocashPaymentActivity
import express.libya.driver.R

/**
 * Views of the Flocash payment page: 0 the button that goes on to the payment; any other kind the
 * text that tells what is paid and how.
 */
class FlocashPaymentViewFactory(val activity: FlocashPaymentActivity, val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> ButtonBinder(activity, R.id.flocash_payment_button)
        else -> AddressState(activity, R.id.flocash_payment_text)
    }
}
