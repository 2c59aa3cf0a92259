package app.driver.state

/**
 * A screen that shows the driver's state through one property; updating it with null asks the
 * screen to read the state again.
 */
interface DriverStateScreen {
    val stateProperty: StateProperty

    fun interface StateProperty {
        fun update(value: Any?)
    }
}
