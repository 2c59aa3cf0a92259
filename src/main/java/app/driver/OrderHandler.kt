package app.driver

/**
 * Takes over an order by its id once the order is finished or ready to be handled.
 */
fun interface OrderHandler {
    fun handleOrder(orderId: String)
}
