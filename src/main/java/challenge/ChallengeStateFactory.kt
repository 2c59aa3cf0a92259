package challenge

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Something that holds a view whose child views are looked up: a list row holder holds its row
 * view. Null when no view is held.
 */
interface ChallengeStateFactory {
    val contractView: View?
        get() = (this as? RecyclerView.ViewHolder)?.itemView
}
