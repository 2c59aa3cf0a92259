package app.cancel

import app.orders.Order

/**
 * Decides whether a cancellation the server refused must go back to the driver for confirmation:
 * that is so when the refusal says the cancellation costs a fee.
 */
class CancellationPolicy {
    // guess: every fee needs the driver's confirmation, whatever the order.
    fun requiresConfirmation(order: Order.Ref, withFee: Boolean?): Boolean = withFee == true
}
