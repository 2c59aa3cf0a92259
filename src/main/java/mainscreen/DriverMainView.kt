package mainscreen

import listeners.ViewCallback

/**
 * The driver's main page: the map, the online switch and the side menu.
 */
interface DriverMainView {
    /** Adds a callback that the page's map runs when the driver presses back. */
    fun addOnBackPressedCallback(callback: ViewCallback)
}
