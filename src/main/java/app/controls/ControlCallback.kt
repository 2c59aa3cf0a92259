package app.controls

import app.order3.DriverMainPresenter

/**
 * Runs when a control request ends. Kind 4: an online-state change has finished, so the main
 * presenter may start the next one. Kind 5: a drivers-control update has ended, and the
 * subscriptions made for it are released.
 */
class ControlCallback(private val owner: Any, private val kind: Int) : p60.a_2 {
    override fun run() {
        if (kind == 4) {
            (owner as DriverMainPresenter).stateSubscription = null
        } else {
            (owner as n60.b_2).e()
        }
    }
}
