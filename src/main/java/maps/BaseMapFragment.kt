package maps

import app.consumers.ViewListener
import app.logging.Settings2
import app.maps.AbstractMapFragment
import app.maps.ValueInterceptor

/**
 * The map fragment of the app's pages. Once the map is set up it runs [D0] and then tells every
 * map callback; callbacks added later are told at once, until the view and its map go. The
 * callbacks get this fragment, which the presenters drive. Its my-location button's click
 * (`ActionConsumer` 10) asks it for a top bar, which a map page has none of, so the click is dropped.
 */
abstract class BaseMapFragment : AbstractMapFragment(), drawer.TopLayoutFragment {
    override val topLayoutWithDrawable: drawer.TopLayoutFragment.TopBarController? get() = null

    private val mapCallbacks = ArrayList<ViewListener>()
    /** The map that [D0] and the callbacks last ran for; a new view brings a new map. */
    private var setUpMap: Settings2? = null

    /** Gives the marker styles by name; made once, on first use. */
    val markerStyles: ValueInterceptor by lazy { createMarkerStyleProvider() }

    abstract fun createMarkerStyleProvider(): ValueInterceptor

    /** Runs once the map is set up; subclasses adjust the map's UI settings here. */
    open fun D0() {}

    fun addMapCallback(callback: ViewListener) {
        if (setUpMap != null && setUpMap === map) {
            callback.onMapReady(this)
        } else {
            mapCallbacks.add(callback)
        }
    }

    override fun applyPendingLayout() {
        super.applyPendingLayout()
        if (setUpMap !== map) {
            setUpMap = map
            D0()
            val waiting = ArrayList(mapCallbacks)
            mapCallbacks.clear()
            waiting.forEach { it.onMapReady(this) }
        }
    }
}
