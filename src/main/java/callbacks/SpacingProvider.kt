package callbacks

import androidx.recyclerview.widget.RecyclerView

/**
 * Tells a list divider whether to draw on the top edge of a row, given the row above. Kind 13
 * (transactions): only between two rows of the same type, so a header row gets no line.
 */
class SpacingProvider(@JvmField val kind: Int) : (RecyclerView.ViewHolder?, RecyclerView.ViewHolder) -> Boolean {
    override fun invoke(previous: RecyclerView.ViewHolder?, current: RecyclerView.ViewHolder): Boolean =
        when (kind) {
            13 -> previous != null && previous.itemViewType == current.itemViewType
            else -> throw IllegalStateException("Unknown spacing kind $kind")
        }
}
