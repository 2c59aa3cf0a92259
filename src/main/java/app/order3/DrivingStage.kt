package app.order3

import app.api.OrderStatus
import app.stage.OrderStage
import app.status.StatusTransition
import app.ui.events.OrderScreenAction
import express.libya.driver.R

/**
 * The trip screen while the driver drives to the pickup: the swipe reports the arrival, the route
 * can be navigated and the order cancelled. Once released it shows nothing more.
 */
class DrivingStage(val screen: DriverOnTheWayController) : OrderStage(screen) {

    var released = false

    override fun refresh() {
        if (released) return
        screen.sendAction(OrderScreenAction.SET_SWIPE_STATUS, OrderStatus.ARRIVED)
        screen.updateSwipeValue()
    }

    override fun updateButtons() {
        if (released) return
        screen.sendAction(OrderScreenAction.SHOW_NAVIGATION, true)
        screen.sendAction(OrderScreenAction.SHOW_CANCELLATION, true)
        screen.sendAction(OrderScreenAction.SHOW_EMERGENCY, false)
    }

    /** Reports the arrival at the pickup. */
    override fun onPrimaryAction() {
        screen.startTransition(StatusTransition(OrderStatus.ARRIVED, null))
    }

    /** The driver confirms the call first. */
    override fun call() {
        screen.sendAction(OrderScreenAction.REQUEST_CONFIRM_CALL, screen.order)
    }

    override fun swipeText(): String = screen.context().getString(R.string.OnTheWay_Swipe_Arrived)

    override fun release() {
        released = true
    }
}
