package screenstate

import app.driver.state.DriverStateScreen

/**
 * A screen whose state is one property; updating it with null asks for the state again.
 */
interface ScreenState {
    val stateProperty: DriverStateScreen.StateProperty
}
