package pw

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Inflaters handed to list view holder creators, chosen by kind; kind 11 inflates the layout with
 * the list's inflater into the list (parent), without attaching it.
 */
class i_2(private val kind: Int, private val inflater: LayoutInflater, private val parent: ViewGroup) : (Int) -> View {
    override fun invoke(layout: Int): View = when (kind) {
        11 -> inflater.inflate(layout, parent, false)
        else -> throw IllegalStateException("Unknown inflater kind $kind")
    }
}
