package app.driver.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list binder that can scroll its list to the selected row.
 */
interface ScrollingListBinder {
    val view: View
    val recyclerView: RecyclerView

    fun selectedPosition(): Int
}
