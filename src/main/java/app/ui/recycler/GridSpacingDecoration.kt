/*
 * Insets the cells of a vertical grid by a spacing read from a dimension resource. Neighbouring
 * cells each get half the spacing, so the gap between columns adds up to one full spacing. Edge
 * columns get no outer inset, and each row but the last gets a full spacing below. Each cell's row
 * and column come from its adapter position and the GridLayoutManager's span count.
 */
package app.ui.recycler

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import express.libya.driver.R
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State as RecyclerViewState

/*
* Spacing decoration for vertical grids
*/
class GridSpacingDecoration(res: Resources) : ItemDecoration() {
    val spacing: Float

    init {
        this.spacing = res.getDimension(R.dimen.size_S)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerViewState) {
        val layoutManager = parent.layoutManager as GridLayoutManager
        val pos = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as ones being removed, get no offsets.
        if (pos == -1) return
        val direction = layoutManager.orientation
        val count = state.itemCount
        val layoutDir = layoutManager.layoutDirection
        // Layout direction 0 picks column 0 as the left edge. Otherwise the edge columns swap
        // sides.
        val revered = (layoutDir == 0)

        if ((direction == RecyclerView.VERTICAL)) {
            val column = layoutManager.spanCount
            // For example, span count 3 and 7 items give a last row of 2. Position 6 is row 2,
            // column 0, so it gets no bottom inset. Position 4 is row 1, column 1, so it gets half
            // the spacing on both sides and a full spacing below.
            val lastRow = (count - 1) / column
            val curRow = (Math.ceil((pos / column).toDouble())).toInt()
            val curCol = pos % column
            val lastRowItem = curRow == lastRow
            val firstColItem =
                if ((revered)) curCol == 0 else curCol == column - 1
            val lastColItem =
                if ((revered)) curCol == column - 1 else curCol == 0

            outRect.right = if (lastColItem) 0 else (spacing / 2).toInt()
            outRect.left = if (firstColItem) 0 else (spacing / 2).toInt()
            outRect.bottom = if (lastRowItem) 0 else spacing.toInt()
        } else {
            TODO("Complete when necessary")
        }
    }
}
