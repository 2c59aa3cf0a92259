package app.mapcontrol

import android.app.Activity
import app.provider.MapProvider
import app.ui.CircleShape
import java.util.function.Consumer

/**
 * Picks a picture for a screen and cuts it to width x height pixels in the given shape, with the
 * service the screen's presenter hands over. The listener hears true while the controller is busy
 * and false once it is done.
 */
class MapController(
    val activity: Activity,
    val width: Int,
    val height: Int,
    val shape: CircleShape,
) {
    var listener: Consumer<Any?>? = null

    /** The service set by the presenter; null until then. */
    var mapProvider: MapProvider? = null

    fun setProvider(provider: MapProvider) {
        mapProvider = provider
    }
}
