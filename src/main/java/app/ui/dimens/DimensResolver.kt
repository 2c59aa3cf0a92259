package app.ui.dimens

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import snapping.SnapAnchor

/**
 * Tells a snapping list (see snapping.SnapBehavior) the x at which a row's start edge settles for
 * the given anchor: with CENTER the row's centre lines up with the middle of the list's padded
 * area. The context is the list's, which the anchor is resolved for.
 */
class DimensResolver(val context: Context, val anchor: SnapAnchor) : (RecyclerView, View) -> Int {
    override fun invoke(list: RecyclerView, row: View): Int = when (anchor) {
        SnapAnchor.CENTER -> (list.paddingLeft + list.width - list.paddingRight - row.width) / 2
    }
}
