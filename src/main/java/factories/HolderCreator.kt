package factories

import android.view.View
import app.driver.ui.SubscriptionItemInfoHolder
import holders.BaseViewHolder

/**
 * Builds a list row holder over an inflated row view, chosen by kind:
 * - 22: a name/value row of a ladder subscription's detail list.
 */
class HolderCreator(private val kind: Int) : (View) -> BaseViewHolder {

    override fun invoke(view: View): BaseViewHolder = when (kind) {
        22 -> SubscriptionItemInfoHolder(view)
        else -> throw IllegalArgumentException("Unknown holder kind $kind")
    }
}
