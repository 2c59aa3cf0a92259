/*
 * Runs a held scroll request, passing its key to the consumer unless the key is NO_ID.
 */
package app.ui.recycler

import listitems.ItemKey

data class PendingScroll(
    var scrollTo: ItemKey = BaseListView.NO_ID,
    val consumer: (ItemKey) -> Unit,
) : Runnable {

    override fun run() {
        if (scrollTo != BaseListView.NO_ID) {
            consumer(scrollTo)
        }
    }

}
