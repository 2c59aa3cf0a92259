/*
 * Updates a BubbleStateHolder on SharedInstance events: mode 0 sets hasActiveOrder from the order
 * extras and refreshes, and other modes clear all bubble state back to idle.
 */
package app.bubble

import app.api.OrderExtras
import app.rx.SharedInstance

class BubbleSettingsListener(
    private val owner: BubbleStateHolder,
    private val mode: Int,
) : p60.f_2<Any> {
    override fun accept(event: Any) {
        when (mode) {
            0 -> {
                event as SharedInstance
                val extras = owner.orderHolder?.payload as OrderExtras?
                val enabled = extras?.enabled == true
                owner.hasActiveOrder = enabled
                owner.refresh()
            }
            else -> {
                event as SharedInstance
                owner.reset()
                owner.state = BubbleState.IDLE
                owner.cache.entries.clear()
                owner.hasActiveOrder = false
                owner.activeOffer = null
                owner.driverStatus = null
            }
        }
    }
}
