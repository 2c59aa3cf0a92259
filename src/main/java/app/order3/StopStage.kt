package app.order3

import app.api.OrderStatus
import app.stage.OrderStage
import app.status.StatusTransition
import app.ui.events.OrderScreenAction
import express.libya.driver.R

/**
 * The trip screen during the trip, heading to the stop at stopIndex: the swipe reports the stop,
 * or finishes the trip at the last one. The SOS button is shown. Once released it shows nothing
 * more.
 */
class StopStage(val screen: DriverOnTheWayController, val stopIndex: Int) : OrderStage(screen) {

    var released = false

    /** True when the stop is the trip's last one. */
    fun isLastStop(): Boolean = stopIndex >= screen.order.stopCount() - 1

    override fun refresh() {
        if (released) return
        screen.sendAction(
            OrderScreenAction.SET_SWIPE_STATUS,
            if (isLastStop()) OrderStatus.REVIEW_SUMMARY else OrderStatus.TRANSFERRING
        )
        screen.updateSwipeValue()
    }

    override fun updateButtons() {
        if (released) return
        screen.sendAction(OrderScreenAction.SHOW_NAVIGATION, true)
        screen.sendAction(OrderScreenAction.SHOW_CANCELLATION, false)
        screen.sendAction(OrderScreenAction.SHOW_EMERGENCY, true)
    }

    /** Finishes the trip. */
    override fun onPrimaryAction() {
        screen.startTransition(StatusTransition(OrderStatus.REVIEW_SUMMARY, null))
    }

    override fun call() {
        screen.sendAction(OrderScreenAction.REQUEST_CONFIRM_CALL, screen.order)
    }

    override fun swipeText(): String = screen.context().getString(
        if (isLastStop()) R.string.OnTheWay_Swipe_Finish else R.string.OnTheWay_Swipe_NextStop
    )

    override fun release() {
        released = true
    }
}
