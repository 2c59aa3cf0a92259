package paddings

import android.view.View

/**
 * Collects the views whose space a map keeps clear. Each entry is a view and an extra margin in
 * pixels added around it.
 */
class DynamicPaddingsScope {
    val paddedViews: MutableList<Pair<View, Int>> = ArrayList()
}
