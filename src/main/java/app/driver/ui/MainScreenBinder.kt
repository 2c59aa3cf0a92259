package app.driver.ui

/**
 * A main-screen binder whose refresher is built on first use.
 */
interface MainScreenBinder {
    val refresher: Lazy<*>
}
