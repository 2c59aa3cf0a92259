/*
 * Singleton function that wraps a View in a new CardViewHolder, for code that expects a factory
 * taking a View and returning a holder.
 */
package app.presentation.view

import android.view.View

object CardViewHolderFactory : Function1<View, CardViewHolder> {
    override fun invoke(view: View): CardViewHolder =
        CardViewHolder(view)

}
