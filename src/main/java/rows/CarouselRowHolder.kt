package rows

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row that holds a horizontal carousel. DispatchRunnable's last branch scrolls
 * [recyclerView] smoothly to [scrollTarget].
 */
abstract class CarouselRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract val recyclerView: RecyclerView

    /** The adapter position the carousel scrolls to. */
    abstract fun scrollTarget(): Int
}
