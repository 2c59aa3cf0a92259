package screens

/**
 * Ties a screen to the view that shows it; the screen is whatever object the view renders.
 */
class ScreenBinding(@JvmField val screen: Any?)
