package app.ui.actions;

/**
 * Represents contact actions with the customer (calls / messages).
 *
 */

public enum CustomerContactAction
{
    /**
     * Exit current screen.
     */
    EXIT,
    /**
     * Switch between details fragments.
     */
    SWITCH_DETAILS,

    /**
     * Call customer.
     */
    CALL_CUSTOMER,

    /**
     * Message customer.
     */
    MESSAGE_CUSTOMER,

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
