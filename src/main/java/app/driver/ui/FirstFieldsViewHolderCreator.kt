package app.driver.ui

import android.view.View

/**
 * Builds the field rows of the subscription's first section. Stateless, so one instance serves
 * every row.
 */
object FirstFieldsViewHolderCreator : Function1<View, SubscriptionFieldViewHolder> {
    override fun invoke(itemView: View): SubscriptionFieldViewHolder = SubscriptionFieldViewHolder(itemView)
}
