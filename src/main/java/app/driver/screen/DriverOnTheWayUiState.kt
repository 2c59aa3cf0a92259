package app.driver.screen

import app.arch.UiState
import java.util.function.Consumer

/**
 * UI state of the on-the-way screen, built for the screen's context and component. It holds the
 * screen's widgets and passes the lifecycle states of its page to its listeners.
 */
class DriverOnTheWayUiState(
    @JvmField val screenContext: Any?,
    @JvmField val component: Any?
) : UiState {
    @JvmField
    val widgets = DriverOnTheWayWidgets()

    private val listeners = ArrayList<Consumer<Any?>>()

    override fun addListener(listener: Consumer<Any?>) {
        listeners.add(listener)
    }

    override fun onLifecycleState(state: Any?) {
        for (listener in listeners.toList()) {
            listener.accept(state)
        }
    }
}
