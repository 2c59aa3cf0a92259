/*
 * Holder for one subscription item info row that binds its name and value text views for a
 * SubscriptionInfoItemView.
 */
package app.driver.ui

import android.view.View
import express.libya.driver.R
import holders.BaseViewHolder
import ladder.SubscriptionInfoItemView
import app.binders.TextBinder

class SubscriptionItemInfoHolder(itemView: View) : BaseViewHolder(itemView), SubscriptionInfoItemView {
    val itemName = TextBinder(itemView, R.id.driver_ladder_subscription_item_info_item_name)
    val itemValue = TextBinder(itemView, R.id.driver_ladder_subscription_item_info_item_value)
}
