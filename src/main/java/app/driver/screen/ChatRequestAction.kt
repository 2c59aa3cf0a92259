package app.driver.screen

import java.util.function.Supplier

/**
 * Supplies what a chat presenter opens: kind 19 gives the custom integration request of the
 * current order.
 */
class ChatRequestAction(
    @JvmField val kind: Int,
    @JvmField val presenter: Any?,
    @JvmField val request: Any?
) : Supplier<Any?> {
    override fun get(): Any? = request
}
