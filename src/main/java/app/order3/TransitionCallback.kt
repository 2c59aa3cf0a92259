package app.order3

import app.ui.events.OrderScreenAction

/**
 * Runs when a request of the trip screen has ended; kind picks which. 0: the cancel request ended
 * (with or without success): the progress goes and the swipe, off while it ran, comes back. 1:
 * the cancel request succeeded: the screen closes. 2 and 3: the status change of the order (2) or
 * of the linked order (3) ended; the success handler has cleared the pending status by then, so a
 * status still pending means the change failed: the driver is told and may swipe again.
 */
class TransitionCallback(val controller: DriverOnTheWayController, val kind: Int) : p60.a_2 {

    override fun run() {
        when (kind) {
            0 -> {
                controller.setProgressShown(false)
                controller.setSwipeEnabled(true)
            }
            1 -> controller.close()
            2 -> {
                val failed = controller.pendingStatus
                controller.setProgressShown(false)
                if (failed != null) {
                    controller.pendingStatus = null
                    controller.sendAction(OrderScreenAction.NOTIFY_ORDER_STATUS_UPDATE_FAILED, failed)
                    controller.setSwipeEnabled(true)
                }
            }
            else -> {
                val failed = controller.pendingStatusNext
                controller.setProgressShown(false)
                if (failed != null) {
                    controller.pendingStatusNext = null
                    controller.sendAction(OrderScreenAction.NOTIFY_ORDER_STATUS_UPDATE_FAILED, failed)
                    controller.setSwipeEnabled(true)
                }
            }
        }
    }
}
