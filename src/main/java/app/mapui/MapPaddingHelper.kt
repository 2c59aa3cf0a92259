package app.mapui

import android.view.View
import app.maps.MapFragmentBase

/**
 * Keeps a map's padding in step with the views drawn over it: the top edge clears the height the
 * top function gives plus the offset, the bottom edge what the bottom function gives, and the
 * sides the offset alone.
 */
object MapPaddingHelper {

    /** Applies the padding now and again after every layout of the map's view. */
    @JvmStatic
    fun applyPadding(map: MapFragmentBase, offset: Int, top: () -> Any?, bottom: () -> Int) {
        val apply = {
            map.setPadding(offset, (top() as Int) + offset, offset, bottom())
        }
        apply()
        map.view?.addOnLayoutChangeListener { _: View, _, _, _, _, _, _, _, _ -> apply() }
    }
}
