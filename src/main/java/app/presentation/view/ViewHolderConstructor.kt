/*
 * Singleton function that builds a new TransactionDetailsFieldViewHolder around each View it is
 * given, usable wherever a factory from View to holder is expected.
 */
package app.presentation.view

import android.view.View

object TransactionDetailsFieldViewHolderFactory : Function1<View, TransactionDetailsFieldViewHolder> {

    override fun invoke(view: View): TransactionDetailsFieldViewHolder =
        TransactionDetailsFieldViewHolder(view)

}
