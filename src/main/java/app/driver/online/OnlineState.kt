package app.driver.online

/**
 * The views the activity bar shows, one per screen set up on it.
 */
class OnlineState {
    @JvmField
    val views = m70.h_2<Any?>()
}
