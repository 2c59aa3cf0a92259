package app.ui.creditcards

import android.view.View
import app.common.LazyValue
import app.ui.activity.ActivityViews
import app.binders.ButtonBinder
import app.binding.CardListState
import app.binders.IconBinder
import app.binders.TextBinder
import app.binders.PriceState
import app.binders.ToggleButtonBinder
import com.lanviren.taxi.android.presentation.view.creditcards.AddCreditCardActivity
import express.libya.driver.R

/**
 * Builds the binder for one slot, chosen by index. Slots 1, 20 and the default read from the
 * shared ActivityViews of slot 18 (cardBrandIcon). All other slots create a new object on each call.
 */
class CreditCardViewFactory(val activity: AddCreditCardActivity, val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        val index = index
        val activity = activity
        // Slots run from 0 to 20. Any other index, including a negative one, returns the code frame.
        return when (index) {
            0 -> TextBinder(activity, R.id.add_card_title)
            1 -> (activity.cardBrandIcon as ActivityViews).phoneField
            2 -> DeferredTextField(activity, R.id.add_card_number)
            3 -> ToggleButtonBinder(activity, R.id.add_card_make_default_switch)
            4 -> ButtonBinder(activity, R.id.add_card_add_button)
            5 -> ButtonBinder(activity, R.id.add_card_scan_button)
            6 -> CardListState(activity, R.id.add_card_cardholder_name)
            7 -> DeferredTextField(activity, R.id.add_card_expiry_date)
            8 -> DeferredTextField(activity, R.id.add_card_cvv)
            9 -> CardListState(activity, R.id.add_card_email)
            // Kind 0 binds the country button and its edit_flag_text.
            10 -> TextFieldBinder(activity, 0)
            11 -> DeferredTextField(activity, R.id.add_card_postal_code)
            12 -> CardListState(activity, R.id.add_card_dni)
            13 -> TextBinder(activity, R.id.add_card_billing_address)
            14 -> {
                // The flag icon is looked up inside the country button, not across the whole
                // activity.
                val button = activity.findViewById<View>(R.id.add_card_country_button)
                IconBinder(button, R.id.edit_flag_image)
            }
            15 -> CardListState(activity, R.id.add_card_city)
            16 -> CardListState(activity, R.id.add_card_street_address_1)
            17 -> CardListState(activity, R.id.add_card_payer_name)
            // Slots 18 and 19 both bind edit_phone_layout. Slot 18 creates a new ActivityViews,
            // separate from the lazily held one.
            18 -> ActivityViews(activity, R.id.edit_phone_layout)
            19 -> PriceState(activity, R.id.edit_phone_layout)
            20 -> (activity.cardBrandIcon as ActivityViews).flagImage
            else -> (activity.cardBrandIcon as ActivityViews).frame
        }
    }
}
