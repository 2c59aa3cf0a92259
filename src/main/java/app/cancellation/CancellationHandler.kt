package app.cancellation

import app.api.OrderState
import app.checkout.CheckoutResult
import app.checkout.CheckoutResultCode
import app.orderstate.OrderStateProvider
import app.snapshots.CancellationSnapshot
import java.util.function.Consumer

/**
 * Finishes a cancellation once the driver has answered the reason dialog. The answer is kept in
 * snapshot; proceed reports pendingResult, with the snapshot, to resultCallback.
 */
class CancellationHandler(
    @JvmField val stateProvider: OrderStateProvider,
    @JvmField val resultCallback: Consumer<CheckoutResult>,
    @JvmField val pendingResult: CheckoutResultCode,
) {
    @JvmField
    var snapshot: CancellationSnapshot? = null

    /** state is the order state the answer was checked against. */
    fun proceed(state: OrderState) {
        resultCallback.accept(CheckoutResult(pendingResult, snapshot))
    }
}
