package app.driver.screen

import app.arch.UiState

/**
 * UI state of the on-the-way screen, built for the screen's context and component. It holds the
 * screen's widgets.
 */
class DriverOnTheWayUiState(
    @JvmField val screenContext: Any?,
    @JvmField val component: Any?
) : UiState {
    @JvmField
    val widgets = DriverOnTheWayWidgets()
}
