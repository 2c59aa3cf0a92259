package app.order3

import app.mainevents.MainEvent

/**
 * Callbacks of the main screen's drivers control while it is active, and of an online-state
 * change: [kind] 0 is the loading flag, 1 the control's value, 2 the change's start (its end,
 * DeferredAction 4, turns the switch back on and hides the progress).
 */
class MainHandler(@JvmField val presenter: DriverMainPresenter, @JvmField val kind: Int) : p60.f_2<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            0 -> presenter.sendValue(MainEvent.SHOW_DRIVERS_PROGRESS, value)
            1 -> presenter.sendValue(MainEvent.SET_DRIVERS_CONTROL_VALUE, value)
            2 -> {
                presenter.sendValue(MainEvent.SET_DRIVER_ONLINE_STATE_ENABLED, false)
                presenter.sendValue(MainEvent.SHOW_PROGRESS, true)
            }
            else -> throw IllegalStateException("Unknown main handler kind $kind")
        }
    }
}
