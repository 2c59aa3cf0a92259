package app.order3

import app.api.OrderStatus
import app.stage.OrderStage
import app.status.StatusTransition
import app.ui.events.OrderScreenAction
import express.libya.driver.R

/**
 * The trip screen while the driver waits at the pickup: the swipe starts the trip, the passenger
 * can be marked as not showing up, and a call tells the passenger that the driver is waiting.
 * Once released it shows nothing more.
 */
class ArrivalStage(val screen: DriverOnTheWayController) : OrderStage(screen) {

    var released = false

    override fun refresh() {
        if (released) return
        screen.sendAction(OrderScreenAction.SET_SWIPE_STATUS, OrderStatus.TRANSFERRING)
        screen.updateSwipeValue()
    }

    override fun updateButtons() {
        if (released) return
        screen.sendAction(OrderScreenAction.SHOW_NAVIGATION, false)
        screen.sendAction(OrderScreenAction.SHOW_CANCELLATION, true)
        screen.sendAction(OrderScreenAction.SHOW_CUSTOMER_HINT, true)
        screen.sendAction(OrderScreenAction.SHOW_EMERGENCY, false)
    }

    /** Marks the passenger as not showing up. */
    override fun onPrimaryAction() {
        screen.startTransition(StatusTransition(OrderStatus.CANCELLED_NO_PASSENGER, null))
    }

    override fun call() {
        screen.sendAction(OrderScreenAction.REQUEST_CONFIRM_CALL_WITH_WAITING, screen.order)
    }

    override fun swipeText(): String = screen.context().getString(R.string.OnTheWay_Swipe_StartTrip)

    override fun release() {
        released = true
    }
}
