package app.driver.ui

import androidx.recyclerview.widget.RecyclerView
import y6.j0_2

class RelayoutOnIdleScrollListener : j0_2() {

    override fun a(state: Int, recyclerView: RecyclerView) {
        // Only reaching idle triggers a relayout. Dragging and settling states are ignored.
        when (state) {
            RecyclerView.SCROLL_STATE_IDLE -> recyclerView.requestLayout()
        }
    }
}
