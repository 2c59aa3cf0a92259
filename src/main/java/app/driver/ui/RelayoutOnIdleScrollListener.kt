/*
 * Asks the recycler for a new layout each time its scrolling comes to rest; the dragging and
 * settling states are ignored.
 */
package app.driver.ui

import androidx.recyclerview.widget.RecyclerView

class RelayoutOnIdleScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_IDLE -> recyclerView.requestLayout()
        }
    }
}
