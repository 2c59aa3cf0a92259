package app.arch

/** The view-side state a screen controller creates once for its page (widgets and their values). */
interface UiState : ui.ScreenView
