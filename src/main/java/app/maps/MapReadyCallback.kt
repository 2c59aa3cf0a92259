/*
 * Takes the ready map, stores it on the fragment and, in night mode, applies a dark style with a
 * compat style as fallback. It then applies the fragment's pending layout at once if the view
 * already has a size. Otherwise it registers a conditional layout listener on the view to continue
 * later.
 */
package app.maps

import android.content.res.Configuration
import android.view.View
import express.libya.driver.R
import app.dispatch2.FilterPredicate
import mapsdk.MapReadyListener as OnMapReady
import mapmodel.MapStyle
import app.logging.Settings2 as MapController
import app.driver.state.TaskDispatcher
import viewtree.ConditionalLayoutListener

class MapReadyCallback(val host: MapFragmentBase,
                       val fragmentView: View) : OnMapReady {

    override fun onMapReady(map: MapController) {
        val fragment = this.host
        val log = fragment.logger

        fragment.map = map

        val context = fragment.requireContext()
        val opts: Configuration = context.resources.configuration

        if ((opts.uiMode and Configuration.UI_MODE_NIGHT_MASK) == 0x20 &&
            !map.setMapStyle(MapStyle.fromRawResource(context, R.raw.dark_map_style))) {
            log.warn("Failed to parse dark map style.")
            // Tried only when the first dark style returns false; a false result from either style
            // is just logged.
            if (!map.setMapStyle(MapStyle.fromRawResource(context, R.raw.dark_map_style_compat))) {
                log.error("Failed to parse compat dark map style.")
            }
        }

        val observableView = this.fragmentView
        // A zero width or height means the view has not been laid out yet.
        if (observableView.height != 0 && observableView.width != 0) {
            fragment.applyPendingLayout()
            return
        }

        val continuation = TaskDispatcher(fragment, 26)
        val one = FilterPredicate(12)
        observableView.viewTreeObserver.addOnGlobalLayoutListener(ConditionalLayoutListener(one, observableView, continuation))
    }
}
