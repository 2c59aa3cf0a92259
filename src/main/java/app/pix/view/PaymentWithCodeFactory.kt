/*
 * Builds one view binder for the payment-with-code screen, chosen by kind, and each call to invoke
 * creates a new object tied to the given activity. Kinds 0 to 2, 4 and 5 bind the title, message,
 * payment code, action icon and timeline views by id, kind 3 builds a TextFieldBinder with
 * argument 1, and any other kind styles the timeline hint.
 */
package app.pix.view

import com.lanviren.taxi.android.presentation.view.pix.PaymentWithCodeActivity

import express.libya.driver.R


import app.ui.creditcards.TextFieldBinder

import app.binders.AddressState
import app.binders.IconBinder

class PaymentWithCodeFactory(val activity: PaymentWithCodeActivity, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {

        return when(kind){
            0 -> {
                AddressState(activity, R.id.payment_with_code_title)
            }
            1 -> {
                AddressState(activity, R.id.payment_with_code_message)
            }
            2 -> {
                // Style kind 0: ERROR shows technical_6 and other styles show a primary theme
                // colour.
                TextColorStyler(activity, R.id.payment_with_code_payment_code, 0)
            }
            3 -> {
                TextFieldBinder(
                    activity,
                    1
                )
            }
            4 -> {
                IconBinder(activity, R.id.payment_with_code_action_button_icon)
            }
            5 -> {
                TimeLineProgressBinding(activity, R.id.payment_with_code_timeline)
            }
            else -> {
                // Style kind 1: ERROR shows accent_negative and other styles show the technical
                // colour at index 3.
                TextColorStyler(activity, R.id.payment_with_code_timeline_hint, 1)
            }

        }
    }
}
