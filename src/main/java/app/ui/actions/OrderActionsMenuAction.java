package app.ui.actions;

/**
 * Represents order actions menu user events.
 *
 */

public enum OrderActionsMenuAction {

    /**
     * The user has pressed the exit button.
     */
    EXIT,

    /**
     * The user has pressed the action to switch between details fragments.
     */
    SWITCH_DETAILS_VIEW_MODE,

    /**
     * The user has interacted with traffic switch view.
     */
    SWITCH_TRAFFIC,

    /**
     * The user has pressed a navigation button.
     */
    NAVIGATE,

    /**
     * The user has pressed the cancel order button.
     */
    CANCEL_ORDER,

    /**
     * The user has pressed the cancel linked order button.
     */
    CANCEL_LINKED_ORDER,

    /**
     * The user has opened the integration of the main order.
     */
    OPEN_INTEGRATION,

    /**
     * The user has opened the integration of the linked order.
     */
    OPEN_LINKED_INTEGRATION,

    /**
     * The user has confirmed the swipe action.
     */
    CONFIRM_SWIPE_ACTION,

    /**
     * The user has pressed the button to make customer's call.
     */
    CALL,

    /**
     * The user has pressed the button to make customer's call with linked order.
     */
    CALL_LINKED,

    /**
     * The user has pressed the button to call the emergency number directly.
     */
    CALL_EMERGENCY,

    /**
     * The user has pressed the button to message customer.
     */
    MESSAGE,

    /**
     * The user has pressed the button to message customer with linked order.
     */
    MESSAGE_LINKED,

    /**
     * The user has acknowledged that the transfer will be short.
     */
    CONFIRM_SHORT_TRANSFER,

    /**
     * The user has acknowledged that the trip will be short.
     */
    CONFIRM_SHORT_TRIP,

    /**
     * The user has confirmed that the order will be canceled with a fee.
     */
    CONFIRM_CANCELLATION_WITH_FEE,

    /**
     * The user has confirmed that the linked order will be canceled with a fee.
     */
    CONFIRM_LINKED_CANCELLATION_WITH_FEE,

    /**
     * The user has acknowledged that the linked order has been canceled.
     */
    ACKNOWLEDGE_LINKED_ORDER_CANCELED,

    /**
     * The user has acknowledged that the linked order has been disposed.
     */
    ACKNOWLEDGE_LINKED_ORDER_DISPOSED,

    /**
     * The user has acknowledged the linked order's customer passenger notice.
     */
    ACKNOWLEDGE_LINKED_CUSTOMER_PASSENGER,

    /**
     * The user has decided to start the trip.
     */
    START_TRIP,

    /**
     * The user has decided to call the customer.
     */
    MAKE_CALL,

    /**
     * The user has decided to call the linked order customer.
     */
    MAKE_LINKED_CALL,

    /**
     * The user has decided to cancel an order with a reason.
     */
    CANCEL_ORDER_WITH_REASON,

    /**
     * The user has decided to cancel a linked order with a reason.
     */
    CANCEL_LINKED_ORDER_WITH_REASON,

    /**
     * The driver has confirmed the order cancellation.
     */
    CONFIRM_CANCEL_ORDER,

    /**
     * The driver has confirmed the linked order cancellation.
     */
    CONFIRM_CANCEL_LINKED_ORDER,

    /**
     * The user has swiped the slider; the payload is the status change it asks for.
     */
    SLIDER_SWIPED,

    /**
     * The user has swiped the slider of the linked order; the payload is the status change it asks
     * for.
     */
    SLIDER_SWIPED_DELAYED,

    /**
     * The user has confirmed the status change of the last swipe.
     */
    ARRIVED_AT_PICKUP_CONFIRM,

    /**
     * The user has confirmed the status change of the last swipe of the linked order.
     */
    ARRIVED_AT_DROP_OFF,

    /**
     * The user has asked to change the order.
     */
    EDIT_ORDER,

    /**
     * The user has reported being late.
     */
    REPORT_LATE,

    /**
     * The user has reported being late for the linked order.
     */
    REPORT_LATE_LINKED
}
