package app.ui.actions;

/**
 * Represents order cancellation actions, to be used by various flows like job interactions.
 *
 */

public enum OrderCancellationAction {
    /**
     * Exit current screen.
     */
    EXIT,

    /**
     * Show cancellation warning message.
     */
    INFO,

    /**
     * Start order cancelling process.
     */
    START_ORDER,

    /**
     * Launch order cancellation screen.
     */
    LAUNCH_ORDER_CANCELLATION,

    /**
     * Handle when the driver decides not to cancel the order.
     */
    DECIDED_NOT_TO_CANCEL_ORDER,

    /**
     * Handle when the driver decides to cancel the order from the warning screen.
     */
    CANCEL_ORDER_FROM_WARNING,

    /**
     * Start the order cancellation with a specific reason.
     */
    CANCEL_ORDER_WITH_REASON,

    /**
     * Start the order cancellation with a custom reason
     * - so here the user has typed a reason.
     */
    CANCEL_ORDER_WITH_CUSTOM_REASON,


    /**
     * Driver has elected to cancel the order with a fee.
     */
    CANCEL_ORDER_CONFIRM_FEE

}
