/*
 * Reacts to one of two event kinds for a BubbleStateHolder, chosen by mode, updating its state and
 * asking it to refresh.
 */
package app.bubble

import app.orders.Order

class ActiveOfferListener(
    private val owner: BubbleStateHolder,
    private val mode: Int,
) : p60.f_2<Any> {
    override fun accept(event: Any) {
        when (mode) {
            0 -> {
                owner.flag = event as Boolean
                owner.refresh()
            }
            else -> {
                val order = event as Order
                // Identity check: only the very instance being tracked clears it; an equal but
                // separate order does not.
                if (owner.activeOffer === order) {
                    owner.activeOffer = null
                    owner.refresh()
                }
            }
        }
    }
}
