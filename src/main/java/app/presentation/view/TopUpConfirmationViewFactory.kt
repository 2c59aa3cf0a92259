package app.presentation.view

import app.adapter2.LayoutViewHolderFactory
import app.binders.AddressState
import app.binders.ButtonBinder
import app.ui.recycler.AndroidListView
import com.lanviren.taxi.android.presentation.view.TopUpConfirmationActivity
import express.libya.driver.R

/**
 * Views of the card top-up confirmation: 0 the amount to pay, 1 the name and value rows (card,
 * fee, total ...), 2 the confirm button; any other kind the cancel button.
 */
class TopUpConfirmationViewFactory(val activity: TopUpConfirmationActivity, val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> AddressState(activity, R.id.wallet_top_up_by_card_confirmation_amount)
        1 -> AndroidListView(
            activity,
            R.id.wallet_top_up_by_card_confirmation_list,
            LayoutViewHolderFactory(R.layout.wallet_top_up_by_card_confirmation_item, 0, WalletTopUpConfirmationViewHolderCreator)
        )
        2 -> ButtonBinder(activity, R.id.wallet_top_up_by_card_confirmation_confirm_button)
        else -> ButtonBinder(activity, R.id.wallet_top_up_by_card_confirmation_cancel_button)
    }
}
