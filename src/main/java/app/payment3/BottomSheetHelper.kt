package app.payment3

import android.view.View
import maps.BaseMapFragment
import paddings.DynamicPaddingsScope

/**
 * Keeps a page's map clear of the views laid over it: the map's top padding reaches below the
 * views the top scope collects, and its bottom padding reaches above the views of the bottom
 * scope (the page's bottom sheet). The padding follows every layout change of those views.
 */
object BottomSheetHelper {

    fun setupBottomSheet(
        fragment: BaseMapFragment,
        topPadding: Int,
        topViews: (DynamicPaddingsScope) -> Unit,
        bottomViews: (DynamicPaddingsScope) -> Unit
    ) {
        val top = DynamicPaddingsScope().also(topViews).paddedViews
        val bottom = DynamicPaddingsScope().also(bottomViews).paddedViews
        val update = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updatePadding(fragment, topPadding, top, bottom)
        }
        fragment.view?.addOnLayoutChangeListener(update)
        (top + bottom).forEach { it.first.addOnLayoutChangeListener(update) }
        updatePadding(fragment, topPadding, top, bottom)
    }

    private fun updatePadding(
        fragment: BaseMapFragment,
        topPadding: Int,
        top: List<Pair<View, Int>>,
        bottom: List<Pair<View, Int>>
    ) {
        val mapView = fragment.view ?: return
        val mapTop = IntArray(2).also { mapView.getLocationInWindow(it) }[1]
        var paddingTop = topPadding
        for ((view, margin) in top) {
            if (view.visibility == View.GONE) continue
            val viewTop = IntArray(2).also { view.getLocationInWindow(it) }[1] - mapTop
            paddingTop = maxOf(paddingTop, viewTop + view.height + margin + topPadding)
        }
        var paddingBottom = 0
        for ((view, margin) in bottom) {
            if (view.visibility == View.GONE) continue
            val viewTop = IntArray(2).also { view.getLocationInWindow(it) }[1] - mapTop
            paddingBottom = maxOf(paddingBottom, mapView.height - viewTop + margin)
        }
        fragment.setPadding(fragment.paddingLeft, paddingTop, fragment.paddingRight, paddingBottom)
    }
}
