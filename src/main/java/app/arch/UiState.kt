package app.arch

/**
 * The view-side state a screen controller creates once for its page (widgets and their values).
 * Its listeners hear the lifecycle states of the page it is shown on.
 */
interface UiState : ui.ScreenView, LifecycleListeners
