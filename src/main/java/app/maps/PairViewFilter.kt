/*
 * Tests whether the View in a pair's first slot passes ViewFilters.isIncluded against the given
 * view set and ignored-view set; every operation value runs this same check.
 */
package app.maps

import android.view.View

class PairViewFilter(val views: LinkedHashSet<View>, val ignoredViews: LinkedHashSet<View>, val operation: Int) : Function1<Pair<*, *>, Boolean> {
    override operator fun invoke(it: Pair<*, *>): Boolean = when (operation) {
        0 -> ViewFilters.isIncluded(views, ignoredViews, it.first as View)
        1 -> ViewFilters.isIncluded(views, ignoredViews, it.first as View)
        2 -> ViewFilters.isIncluded(views, ignoredViews, it.first as View)
        3 -> ViewFilters.isIncluded(views, ignoredViews, it.first as View)
        else -> ViewFilters.isIncluded(views, ignoredViews, it.first as View)
    }
}
