package app.presentation.view

import android.view.View
import android.widget.TextView
import app.pix.view.TextRecyclerHolder
import com.lanviren.taxi.android.presentation.view.TransactionsActivity
import holders.BaseViewHolder

/**
 * Row holder creators of the transactions page, chosen by index. Index 1 makes a chip of the
 * filter strip: the row view is the chip's TextView and the strip is the page's filter list.
 */
class IndexedViewHolderCreator(val activity: TransactionsActivity, val index: Int) : (View) -> BaseViewHolder {
    override fun invoke(view: View): BaseViewHolder = when (index) {
        1 -> TextRecyclerHolder(view as TextView, activity.transactionsFilterList)
        else -> throw IllegalArgumentException("Unknown row holder index $index")
    }
}
