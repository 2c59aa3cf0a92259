/*
 * Builds one view object for the credit cards screen, chosen by kind: 0 gives the page title text,
 * 1 gives the card list, and any other value gives a CreditCardsView. A new object is built on
 * each call.
 */
package app.presentation.view

import com.lanviren.taxi.android.presentation.view.CreditCardsActivity
import express.libya.driver.R
import app.adapter2.TypedLayoutViewHolderFactory
import app.binders.AddressState
import app.ui.recycler.SimpleListView

class CreditCardsSupplier(val activity: CreditCardsActivity, val kind: Int)
    : () -> Any? {

    override fun invoke(): Any? =
        when (kind) {
            0 -> AddressState(activity, R.id.cards_title)
            1 -> {
                val layoutId = R.layout.card_item
                val backgroundId = R.drawable.item_swipe_remove_background
                // Rows inflate card_item over the swipe-remove background, holders come from
                // CardViewHolderFactory, and rows can be swiped away.
                SimpleListView(
                    activity,
                    R.id.cards_recycler,
                    TypedLayoutViewHolderFactory(layoutId, backgroundId, CardViewHolderFactory),
                    swipeToRemove = true
                )
            }
            else -> CreditCardsView(activity)
        }
}
