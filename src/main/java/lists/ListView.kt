package lists

import items.ItemRange
import listitems.ItemKey
import java.util.function.BiConsumer
import java.util.function.Consumer

/**
 * A list on screen as its model drives it: told which row ranges changed, came or went, whether
 * the footer row shows, and where to scroll; it reports the visible row, selections and the
 * reach-end scroll back through the listeners set on it.
 */
interface ListView {
    fun onRangesChanged(ranges: List<ItemRange>, skipRanges: Boolean)

    fun onRangesInserted(ranges: List<ItemRange>, skipRanges: Boolean)

    fun onRangesRemoved(ranges: List<ItemRange>, skipRanges: Boolean)

    fun setFooterShown(shown: Boolean)

    /** Null stops the visible-row reports. */
    fun setItemConsumer(listener: Consumer<ItemKey>?)

    fun refresh()

    fun scrollTo(itemId: ItemKey)

    /** Null turns row selection (swipe) off. */
    fun setSelectionListener(listener: BiConsumer<*, *>?)

    /** Runs when the list is scrolled to its end; null stops it. */
    fun setScrollCallback(callback: Runnable?)
}
