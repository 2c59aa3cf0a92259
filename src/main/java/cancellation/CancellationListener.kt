package cancellation

import fees.FeeInfo

/**
 * Told what to show while the driver cancels an order: the reasons to pick from, the fee, an
 * error, a free-text reason, the too-many-cancellations notice, whether the driver is working,
 * and when the flow ends.
 */
interface CancellationListener {
    fun showCancellationReasons(reasons: List<*>)

    fun showCancellationFee(fee: FeeInfo)

    fun showCancellationError()

    fun showCustomReason()

    fun showManyCancellations()

    fun closeCancellation()

    fun setWorking(working: Boolean)
}
