/*
 * Recycler view holder for a two-line chip that wraps the main and secondary text views in
 * separate text binders, so each can be set on its own.
 */
package app.driver.ui

import androidx.recyclerview.widget.RecyclerView
import com.lanviren.taxi.design.customviews.chip.DoubleTextChip
import holders.BaseViewHolder
import offers.ItemHolder
import app.binders.TextBinder

class DoubleTextChipHolder(
    itemView: DoubleTextChip,
    val recyclerView: RecyclerView
) : BaseViewHolder(itemView), ItemHolder {

    val mainText = TextBinder(itemView.mainTextView)
    val secondaryText = TextBinder(itemView.secondaryTextView)

}
