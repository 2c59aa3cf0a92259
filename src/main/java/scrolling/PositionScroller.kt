package scrolling

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller that brings its target position into view. Kind 2 snaps the target row to the
 * top of the list, 1 to the bottom; any other kind scrolls only as far as needed.
 */
class PositionScroller(context: Context, @JvmField val kind: Int) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = when (kind) {
        2 -> SNAP_TO_START
        1 -> SNAP_TO_END
        else -> SNAP_TO_ANY
    }
}
