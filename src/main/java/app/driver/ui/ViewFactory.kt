/*
 * Exposes the SubscriptionFieldViewHolder constructor as a function from a row View to its holder.
 */
package app.driver.ui

import android.view.View

object ViewFactory {
    val factory: (View) -> SubscriptionFieldViewHolder = ::SubscriptionFieldViewHolder
}
