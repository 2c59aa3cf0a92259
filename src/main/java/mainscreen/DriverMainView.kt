package mainscreen

import app.screens.AttachedView
import app.screens.BoundView
import listeners.ViewCallback

/**
 * The driver's main page: the map, the online switch and the side menu. Its presenter
 * (DriverMainPresenter) is attached to it and binds its state to it.
 */
interface DriverMainView : AttachedView, BoundView {
    /** Adds a callback that the page's map runs when the driver presses back. */
    fun addOnBackPressedCallback(callback: ViewCallback)
}
