/*
 * Gives the list a function that turns an inflated row view into an address row holder.
 */
package app.presentation.view

import android.view.View

object AddressViewHolderCreator : (View) -> AddressViewHolder {
    override fun invoke(itemView: View) = AddressViewHolder(
        itemView = itemView,
    )
}
