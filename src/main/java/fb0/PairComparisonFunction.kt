package fb0

import androidx.recyclerview.widget.RecyclerView

/**
 * A test on a list row and the row before it (null for the first shown). Kind 17 is the divider
 * default: every row may get a line on its top edge.
 */
class PairComparisonFunction(@JvmField val kind: Int) :
    (RecyclerView.ViewHolder?, RecyclerView.ViewHolder) -> Boolean {

    override fun invoke(prev: RecyclerView.ViewHolder?, curr: RecyclerView.ViewHolder): Boolean =
        when (kind) {
            17 -> true
            else -> throw IllegalStateException("No row test of kind $kind")
        }
}
