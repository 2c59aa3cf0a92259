package creditinfo

import app.adapter2.LayoutViewHolderFactory
import app.binders.AddressState
import app.binders.TextBinder
import app.binders.BaseViewBinder
import app.binders.TextViewBinder
import holders.PaymentOptionHolder
import app.ui.recycler.AndroidListView
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity
import credit.CreditView
import express.libya.driver.R

/**
 * Builds the parts of the credit page, one per kind: 0 the page title, 1 the wallet card, 2 and 3
 * the primary and secondary texts, 4 the wallet menu (a row of icon, title and indicator each). The layout
 * must already be inflated.
 */
class CreditInfoInitializer(
    private val activity: DriverCreditInfoActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> AddressState(activity, R.id.page_title)
        1 -> CreditView(activity, R.id.credit_info_wallet_card)
        2 -> TextBinder(activity, R.id.credit_info_primary_text)
        3 -> TextBinder(activity, R.id.credit_info_secondary_text)
        4 -> AndroidListView(activity, R.id.credit_info_list, LayoutViewHolderFactory(R.layout.credit_info_item) {
            PaymentOptionHolder(it, it.findViewById(R.id.credit_info_item_icon), TextViewBinder(it, R.id.credit_info_item_title), BaseViewBinder(it, R.id.credit_info_item_indicator))
        })
        else -> throw IllegalArgumentException("Unknown credit page part $kind")
    }
}
